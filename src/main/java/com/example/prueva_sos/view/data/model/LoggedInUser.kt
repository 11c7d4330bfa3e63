package com.example.prueva_sos.view.data.model

/**
 * Data class that captures user information for logged in users
 */
data class LoggedInUser(
    val userId: String,
    val displayName: String,
    val token: String
)
