package com.example.prueva_sos.view.ui.login

/**
 * User details post-authentication that is exposed to the UI
 */
data class LoggedInUserView(
    val displayName: String,
    val token: String,
   val users_from_telegram_bot:String,
    val bot_token:String,
    val phone:String?,
)
