package com.example.prueva_sos.view.data

import android.util.Log
import com.example.prueva_sos.model.ModelLoginResult
import kotlinx.coroutines.CancellationException

/**
 * Class that requests authentication and user information from the remote data source and
 * maintains an in-memory cache of login status and user credentials information.
 */

class LoginRepository(val dataSource: LoginDataSource) {

    // in-memory cache of the loggedInUser object
    var user: ModelLoginResult? = null
        private set

    /**
     * True only after a successful login and until logout() clears the cached user.
     */
    val isLoggedIn: Boolean
        get() = user != null

    fun logout() {
        user = null
        dataSource.logout()
    }

    suspend fun login(username: String, password: String): Result<ModelLoginResult> {
        try {
            // handle loggedInUser authentication
            val result = dataSource.login(username, password)

            // Only a success replaces the cached user. A failed login leaves any previously cached
            // user in place.
            if (result is Result.Success) {
                setLoggedInUser(result.data)
            }

                return result
            } catch (e: Exception) {
                // A cancelled caller is not a failed login: the cancellation goes on up.
                if (e is CancellationException) throw e
                Log.e(
                    "e",
                    e.message.toString()
                )
                return Result.Error(
                    1000

                )
            }
        }

    private fun setLoggedInUser(loggedInUser: ModelLoginResult) {
        this.user = loggedInUser
    }
}
