/*
 * A bot user record; Gson maps the snake_case JSON keys onto these nullable properties, each
 * defaulting to null.
 */
package com.example.prueva_sos.model

import com.google.gson.annotations.SerializedName

data class ModelUserFromBot (
    @SerializedName("user_name"   ) var userName    : String? = null,
    @SerializedName("user_id"     ) var userId      : Long?   = null,
    @SerializedName("application" ) var application : String? = null
)
