/*
 * Declares the HTTP calls the app makes: login by credentials or token, registration, credential
 * changes, bot removal, image upload and sending an SOS. Every method is a suspend POST whose path
 * comes from its @Url argument, resolved against the base URL of the Retrofit client built in
 * Api.kt. Results are wrapped in Response, so a non-success HTTP status comes back as a value the
 * caller must check rather than an exception. Most calls return a list of strings.
 */
package com.example.prueva_sos.network

import com.example.prueva_sos.model.ModelChangeCredentials
import com.example.prueva_sos.model.ModelEmail
import com.example.prueva_sos.model.ModelLoginResult
import com.example.prueva_sos.model.ModelRegisterUser
import com.example.prueva_sos.model.ModelToken
import com.example.prueva_sos.model.UserCredentials
import com.example.prueva_sos.model.modelSendSOS

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ApiMarckySOS {
    /**
     * The JSON and the file travel as separate multipart parts, and Retrofit leaves out a null
     * file part.
     */
    @Multipart
    @POST
    suspend fun postImageReference(
        @Url local:String,
        @Part json: MultipartBody.Part,
        @Part file: MultipartBody.Part?
    ): Response<List<String>>
    @POST
    @Headers("Content-Type:application/json")
    suspend fun getUsers(@Url local:String, @Body userCredentials: UserCredentials): Response<ModelLoginResult>

    @POST
    @Headers("Content-Type:application/json")
    suspend fun getUsersfromToken(@Url local:String, @Body token: ModelToken): Response<ModelLoginResult>

    /**
     * Gson sends this list as a plain JSON array of strings.
     */
    @POST
    @Headers("Content-Type:application/json")
    suspend fun delUserFromBot(@Url local:String, @Body token: ArrayList<String>): Response<List<String>>

    @POST
    @Headers("Content-Type:application/json")
    suspend fun registerUser(@Url local:String, @Body modelRegisterUser: ModelRegisterUser): Response<List<String>>

    @POST
    @Headers("Content-Type:application/json")
    suspend fun ChangeCredentials(@Url local:String, @Body data: ModelChangeCredentials): Response<List<String>>

    @POST
    @Headers("Content-Type:application/json")
    suspend fun sendPetitionChangeCredentials(@Url local:String, @Body data: ModelEmail): Response<List<String>>

    /**
     * Gson turns the body into a JSON object with lat, lng and token fields, named after the
     * properties.
     */
    @POST
    @Headers("Content-Type:application/json")
    suspend fun sendSOS(@Url local:String, @Body modelSendSOS: modelSendSOS): Response<List<String>>
}
