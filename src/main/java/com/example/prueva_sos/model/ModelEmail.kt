package com.example.prueva_sos.model

/**
 * Request body of the change-password petition: only the account's e-mail.
 */
data class ModelEmail(
    val email: String
)
