/*
 * Sends the user's credentials to the remote login endpoint through the Retrofit client and turns
 * the response into a Result. A successful response becomes Success holding a ModelLoginResult
 * copied field by field from the body. Status 101 becomes Error(101), any other status Error(102),
 * and a thrown HttpException Error(1000).
 */
package com.example.prueva_sos.view.data

import android.util.Log
import com.example.prueva_sos.model.ModelLoginResult
import com.example.prueva_sos.model.UserCredentials
import com.example.prueva_sos.network.ApiMarckySOS
import com.example.prueva_sos.network.retrofitBuilderMarckysos
import retrofit2.HttpException

class LoginDataSource {
    suspend fun login(username: String, password: String): Result<ModelLoginResult> {
        try {
            // A new Retrofit client is built on every login call; nothing is kept between calls.
            val client: ApiMarckySOS =
                retrofitBuilderMarckysos().create(ApiMarckySOS::class.java)
            val userCredential = UserCredentials(username, password)
            val resultCall = client.getUsers(
                "login",
                userCredential
            )
            return if (resultCall.isSuccessful) {
                val loggedInUser = ModelLoginResult(
                    resultCall.body()!!.id, resultCall.body()!!.userName,resultCall.body()!!.token,resultCall.body()!!.users_from_telegram_bot,resultCall.body()!!.bot_token,
                    resultCall.body()!!.phone
                )

                Result.Success(loggedInUser)
            }else if(resultCall.code() == 101){
                Result.Error( 101)

            } else {
                Result.Error( 102)

            }
        } catch (e: HttpException) {
            Log.e(
                "r",
                e.message.toString()
            ) // Get error message from exception if available
            // 1000 marks an exception rather than an HTTP status, the same code LoginRepository
            // returns for other exceptions.
            return Result.Error(
                1000
            )
        }

    }

    fun logout() {
    }
}
