/*
 * Registration payload with four required strings: name, email, password and phone.
 */
package com.example.prueva_sos.model

data class ModelRegisterUser(
    val user_name : String,
    val email : String,
    val password : String,
    val phone : String
)
