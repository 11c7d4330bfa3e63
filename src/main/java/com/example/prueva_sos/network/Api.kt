/*
 * Builds the Retrofit client for the API, with Gson converting request and response bodies to and
 * from JSON.
 */
package com.example.prueva_sos.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

var ipDebug: String = "http://192.168.1.9:5100/dev/protected/"
var ipaPublic: String = "https://www.alert-service.example/dev/protected/"
fun retrofitBuilderMarckysos(): Retrofit {
    return Retrofit.Builder()
        .baseUrl(ipaPublic)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
