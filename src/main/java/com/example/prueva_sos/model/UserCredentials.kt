package com.example.prueva_sos.model

/**
 * Request body for login; username holds the typed e-mail.
 */
data class UserCredentials(
    val username: String,
    val password: String
)
