/*
 * Carries latitude, longitude and a token as the body of an SOS request.
 */
package com.example.prueva_sos.model

data class modelSendSOS(
    var lat: Double,
    var lng: Double,
    val token: String
    )
