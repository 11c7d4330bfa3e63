package com.example.prueva_sos.model

/**
 * Request body for refresh_data; Gson writes the session token as {"token": ...}.
 */
data class ModelToken(
    val token: String
)
