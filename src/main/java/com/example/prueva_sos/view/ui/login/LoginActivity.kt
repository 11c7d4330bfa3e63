/*
 * Validates the two fields locally, then sends the login request on a background coroutine and
 * switches to the main thread to handle the outcome. On success, the returned account becomes a
 * LoggedInUserView; its token, name and phone and the typed e-mail are stored, and
 * PrincipalActivity replaces this screen. Any other result shows a short failure toast and leaves
 * the form as it was.
 */
package com.example.prueva_sos.view.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.prueva_sos.R
import com.example.prueva_sos.view.PrincipalActivity
import com.example.prueva_sos.view.data.LoginDataSource
import com.example.prueva_sos.view.data.LoginRepository
import com.example.prueva_sos.view.data.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logs in with e-mail and password; the account's details are kept in the "credentials"
 * preferences, where the rest of the app reads them.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val username = findViewById<EditText>(R.id.username)
        val password = findViewById<EditText>(R.id.password)
        val loading = findViewById<ProgressBar>(R.id.loading)

        findViewById<Button>(R.id.login).setOnClickListener {
            val email = username.text.toString()
            // Only emptiness is checked, so a lone space passes and is sent as typed.
            if (email.isEmpty()) {
                // Each failed check sets an error on its own field and returns before the spinner
                // appears; the e-mail is checked first, so an empty form marks only the username
                // field.
                username.error = getString(R.string.invalid_username)
                return@setOnClickListener
            }
            if (password.text.toString().isEmpty()) {
                password.error = getString(R.string.invalid_password)
                return@setOnClickListener
            }
            loading.visibility = View.VISIBLE
            // The scope is created per click and not tied to the activity, so the request carries
            // on even if the screen is closed meanwhile.
            CoroutineScope(Dispatchers.IO).launch {
                val result = LoginRepository(LoginDataSource()).login(email, password.text.toString())
                // Changing views and starting an activity must happen on the main thread, hence
                // the nested launch on Dispatchers.Main.
                CoroutineScope(Dispatchers.Main).launch {
                    // The spinner is hidden before the result is checked, so it disappears on both
                    // success and failure.
                    loading.visibility = View.GONE
                    if (result is Result.Success) {
                        // Maps the returned data into the view object whose token, displayName and
                        // phone are stored just below.
                        val user = result.data.let {
                            LoggedInUserView(it.userName, it.token, it.users_from_telegram_bot, it.bot_token, it.phone)
                        }
                        // Writes under the keys key, user_name, phone and email; the tests read
                        // exactly these names back after login.
                        getSharedPreferences("credentials", MODE_PRIVATE).edit()
                            .putString("key", user.token)
                            .putString("user_name", user.displayName)
                            .putString("phone", user.phone.toString())
                            .putString("email", email)
                            .apply()
                        startActivity(Intent(applicationContext, PrincipalActivity::class.java))
                        // Removes the login screen, so going back from PrincipalActivity does not
                        // return to the form.
                        finish()
                    } else {
                        // Covers every non-success result the same way, whether the password is
                        // wrong or the server does not answer.
                        Toast.makeText(applicationContext, R.string.login_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
