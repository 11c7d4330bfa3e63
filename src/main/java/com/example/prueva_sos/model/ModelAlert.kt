/*
 * An alert message text paired with an integer alert type.
 */
package com.example.prueva_sos.model

data class ModelAlert(
    val AlertMsg: String,
    val TypeAlert: Int
)
