/*
 * Login result: id, user name, tokens, bot users, and an optional phone.
 */
package com.example.prueva_sos.model

data class ModelLoginResult(
      val id : Int,
      val userName : String,
      val token : String,
      val users_from_telegram_bot : String,
      val bot_token : String,
      val phone : String?
)
