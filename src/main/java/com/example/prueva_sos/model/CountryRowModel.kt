/*
 * Pairs a country's icon string with its name for one row.
 */
package com.example.prueva_sos.model

data class CountryRowModel(
    val icon: String,
    val name: String
)
