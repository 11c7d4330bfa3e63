/*
 * updateView sends the stored token to the refresh_data endpoint and posts the result to userData.
 * It then parses that result's users_from_telegram_bot JSON text into bot users and posts them to
 * botUsersLiveData. token must be set before the first call, and postValue lets this run off the
 * main thread.
 */
package com.example.prueva_sos.view.Fragments.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.example.prueva_sos.model.ModelLoginResult
import com.example.prueva_sos.model.ModelToken
import com.example.prueva_sos.model.ModelUserFromBot
import com.example.prueva_sos.network.ApiMarckySOS
import com.example.prueva_sos.network.retrofitBuilderMarckysos
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MainViewModel : ViewModel() {
    lateinit var token: String
    var botUsersLiveData = MutableLiveData<List<ModelUserFromBot>>()
    var userData = MutableLiveData<ModelLoginResult>()
    var usersRecyclerView: RecyclerView? = null


    /**
     * If the request fails, userData receives null first, then the !! below throws
     * NullPointerException.
     */
    suspend fun updateView() {
        val modelLoginResult = getUsersPetition(token)
        userData.postValue(modelLoginResult)
        val userList = getUsers(modelLoginResult!!.users_from_telegram_bot)
        botUsersLiveData.postValue(userList)
    }

    /**
     * Aqui Hacemos el request del user, por medio de el jwt.
     */
    private suspend fun getUsersPetition(token: String): ModelLoginResult? {
        val api: ApiMarckySOS = retrofitBuilderMarckysos()
            .create(ApiMarckySOS::class.java)
        val data = ModelToken(token)
        val result = api.getUsersfromToken("refresh_data", data)
        // Any non-2xx response becomes null and its error body is dropped.
        return if (result.isSuccessful) {
            result.body()
        } else null
    }

    private fun getUsers(listusersString: String): List<ModelUserFromBot> {
        val listType = object : TypeToken<List<ModelUserFromBot>>() {
        }.type
        // The TypeToken keeps the generic element type, so Gson builds ModelUserFromBot objects
        // instead of maps.
        return Gson().fromJson(listusersString, listType)
    }
}
