/*
 * Lets the user edit the name and phone stored in the "credentials" preferences and opens the SMS
 * contacts dialog. On save, a background coroutine sends the values and the stored "key" to the
 * ChangeCredentials endpoint. When the call returns, it switches to the main thread, writes the
 * new values back to preferences and closes the screen. Any exception during the request instead
 * shows a connection-error toast and leaves the screen open.
 */
package com.example.prueva_sos.view

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import com.example.prueva_sos.databinding.ActivityProfileBinding
import com.example.prueva_sos.model.ModelChangeCredentials
import com.example.prueva_sos.network.ApiMarckySOS
import com.example.prueva_sos.network.retrofitBuilderMarckysos
import com.example.prueva_sos.view.Dialogs.ContactsSMSDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sharedPrefs = getSharedPreferences("credentials", Context.MODE_PRIVATE)
        // Missing keys default to an empty string, so a fresh install shows empty fields.
        var name = sharedPrefs.getString("user_name","")
        var phone = sharedPrefs.getString("phone","")

        binding.userName.setText(name)
        // The current name is shown both as the label and as the input's hint, so the input itself
        // starts empty.
        binding.userNameInput.hint = name

        binding.phoneNumber.setInternationalPhoneNumber(phone.toString())

        binding.btnChangeData.setOnClickListener{
            //logica para cambiar datos en la bd
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val api = retrofitBuilderMarckysos().create(ApiMarckySOS::class.java)
                    val device_key = sharedPrefs.getString("key","")
                    // Spaces are stripped before sending, e.g. "+1 555 0100" becomes "+15550100".
                    var mobile = binding.phoneNumber.text.toString().replace(" ","")

                    // Only an exactly empty field becomes null. Whitespace-only text is not empty
                    // and is sent as the name.
                    var userName = if (binding.userNameInput.text.toString() != "") {
                        binding.userNameInput.text.toString()
                    }else{
                        null
                    }

                    val bodyChangeCredentials = ModelChangeCredentials(
                        code = null,
                        email = null,
                        userName,
                        null,
                        mobile,
                        device_key,
                    )
                    // The success branch runs whenever this call returns without throwing. Only an
                    // exception reaches the catch block.
                    val responsePost = api.ChangeCredentials("change_credentials",bodyChangeCredentials)
                    CoroutineScope(Dispatchers.Main).launch {
                        val sharedPrefsEdit = sharedPrefs.edit()
                        // un nombre vacío significa que no se cambia
                        if (binding.userNameInput.text.toString() != "") {
                            sharedPrefsEdit.putString("user_name",binding.userNameInput.text.toString())
                        }
                        // The phone is stored in the same space-free form that was sent, so the
                        // next visit loads that form.
                        sharedPrefsEdit.putString("phone", binding.phoneNumber.text.toString().replace(" ",""))
                        sharedPrefsEdit.apply()
                        Toast.makeText(applicationContext, "Datos Cambiados", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }catch (e: Exception){
                    Log.e("e",e.message.toString())
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(
                            applicationContext,
                            "Error de conexion",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        binding.btnContactos.setOnClickListener{
            val dialog = ContactsSMSDialog()
            dialog.show(supportFragmentManager, "dialog")
        }
    }
}
