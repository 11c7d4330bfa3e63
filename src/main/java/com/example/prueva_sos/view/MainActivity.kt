/*
 * Startup screen that decides whether a saved session can be resumed. It reads the token from the
 * "credentials" preferences; when one exists, it posts it to the refresh endpoint on an IO
 * coroutine. On success it stores the returned token, user name and phone, opens PrincipalActivity
 * and finishes itself. Without a token, or when the refresh fails, it stays and offers login and
 * register buttons. The usage instructions dialog appears whenever the "sesion" flag "first_init"
 * is false or absent.
 */
package com.example.prueva_sos.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.prueva_sos.databinding.ActivityMainBinding
import com.example.prueva_sos.model.ModelLoginResult
import com.example.prueva_sos.model.ModelToken
import com.example.prueva_sos.model.ModelUserFromBot
import com.example.prueva_sos.network.ApiMarckySOS
import com.example.prueva_sos.network.retrofitBuilderMarckysos
import com.example.prueva_sos.view.Dialogs.InstructionsToUseDialog
import com.example.prueva_sos.view.ui.login.LoginActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    /**
     * Set in onCreate before any network call; getUsersPetition sends it as the body of the
     * refresh request.
     */
    lateinit var token: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val sharedPreferences = getSharedPreferences("credentials", MODE_PRIVATE)
        // A missing key yields an empty string, which the check below treats as no saved session.
        token = sharedPreferences.getString("key", "") ?: ""
        binding.loading2.visibility = View.VISIBLE

        val sharedPreferencesPolitics = getSharedPreferences("sesion", MODE_PRIVATE)
        val politics = sharedPreferencesPolitics.getBoolean("first_init", false)

        if(!politics){
            InstructionsToUseDialog().show(supportFragmentManager, "dialog")
        }

        if(token != "") {
            // The request runs on an IO thread; each view or Toast change is posted back to
            // Dispatchers.Main because views may only be touched on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                val response = getUsersPetition()
                CoroutineScope(Dispatchers.Main).launch { binding.loading2.visibility = View.INVISIBLE }
                if (response != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        val myEdit = sharedPreferences.edit()
                        // Overwrites the stored token with the refreshed one, so the next launch
                        // sends the new value.
                        myEdit.putString("key", response.token)
                        myEdit.putString("user_name", response.userName)
                        myEdit.putString("phone", response.phone.toString())
                        myEdit.apply()

                        val intent = Intent(applicationContext, PrincipalActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    // Reached on any failure, so the user stays on this screen with a short toast
                    // and can still log in or register.
                    CoroutineScope(Dispatchers.Main).launch {

                        Toast.makeText(applicationContext, "Conectando", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }else{binding.loading2.visibility = View.INVISIBLE}

        binding.login.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
        binding.registerBtn.setOnClickListener{
            val intent = Intent(this, RegisterActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
    /**
     * Collapses every failure into null: a non-2xx response and any thrown exception, such as a
     * network error, both return null, while a successful response returns its body.
     */
    private suspend fun getUsersPetition(): ModelLoginResult?{
        try{
            val retrofit = retrofitBuilderMarckysos().create(ApiMarckySOS::class.java).getUsersfromToken(local = "refresh_data", ModelToken(token))
            if(retrofit.isSuccessful) return retrofit.body()
            else return null
        }catch (e: Exception){
            return null
        }
    }

    private fun getUsers(listusersString: String): List<ModelUserFromBot>{
        val listType = object : TypeToken<List<ModelUserFromBot>>() {}.type
        return Gson().fromJson<List<ModelUserFromBot>>(listusersString, listType)
    }

}
