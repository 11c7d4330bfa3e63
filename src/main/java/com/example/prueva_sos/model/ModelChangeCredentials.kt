/*
 * Credential change payload; every field is nullable, so any of them may be left out.
 */
package com.example.prueva_sos.model

data class ModelChangeCredentials(
    val code: Int?,
    val email: String?,
    val user_name: String?,
    val password: String?,
    val phone: String?,
    val token: String?,
)
