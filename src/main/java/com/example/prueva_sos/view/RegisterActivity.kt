package com.example.prueva_sos.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.prueva_sos.databinding.ActivityRegisterBinding
import com.example.prueva_sos.model.ModelRegisterUser
import com.example.prueva_sos.network.ApiMarckySOS
import com.example.prueva_sos.network.retrofitBuilderMarckysos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registration screen. A successful sign-up and the back button both lead to WelcomeViewActivity
 * and close this screen.
 */
class RegisterActivity : AppCompatActivity() {

    /* ViewBinding de RegisterActivity */
    lateinit var binding: ActivityRegisterBinding

    /* Funcion principal, cuando se crea la vista del Activity*/
    override fun onCreate(savedInstanceState: Bundle?) {
        /* Funciones heredadas */

        super.onCreate(savedInstanceState)

        /* Inflando el ViewBinding en el Activity */
        binding = ActivityRegisterBinding.inflate(layoutInflater)

        /* Pintando la vista del Activity */
        setContentView(binding.root)

        /* El click en el campo de telefono no realiza ninguna accion */
        binding.phoneNumber.setOnClickListener {
        }

        /* Accion cuando se hace un onClick en el boton de registro */
        binding.registerBtn.setOnClickListener {

            /* Comprobando que las credenciales estas todas llenas */
            if (checkCredentials()) {

                /* Para conmunicarse con la conexion del backend*/
                CoroutineScope(Dispatchers.IO).launch{
                    // Any exception while building the client or calling the endpoint ends in the
                    // connection-error toast. Response codes other than 200 and 101 show nothing.
                    // UI work is posted to the main dispatcher because this block runs on IO.
                    try {

                        /* Api del backend para hacer los registros al backend */
                        val api = retrofitBuilderMarckysos().create(ApiMarckySOS::class.java)

                        /* Creacion de los datos */
                        val data = ModelRegisterUser(binding.userName.text.toString(),
                            binding.email.text.toString(),
                            binding.Password1.text.toString(),
                            binding.phoneNumber.text.toString().replace(" ",""))

                        /* Comunicacion con el endpoint */
                        val response = api.registerUser("register", data)

                        /* Comprobando que la respuesta sea igual a 200 (codigo 200 respuesta satisfactoria) */
                        if (response.code() == 200) {

                            /* Cuando se conecte a un hilo principal */
                            CoroutineScope(Dispatchers.Main).launch {

                                /* Toast para mostrar un mensaje */
                                Toast.makeText(applicationContext, "Usuario Creado, por favor proceda a Iniciar Sesion",
                                    Toast.LENGTH_LONG).show()

                                // After a successful registration the "sendedReference" flag in
                                // the "credentials" preferences is reset to false. apply() writes
                                // it asynchronously.
                                var editor = getSharedPreferences("credentials", MODE_PRIVATE).edit()
                                editor.putBoolean("sendedReference",false)
                                editor.apply()

                                /* Inflando un Intent para abrir una ventana */
                                val newIntent = Intent(applicationContext, WelcomeViewActivity::class.java)

                                /* Abriendo una ventana */
                                startActivity(newIntent)

                                /* Cerrando Activity */
                                finish()
                            }
                        }

                        /* Si el usuario ya esta registrado muestra un mensaje */
                        if (response.code() == 101) {
                            /* Cuando se conecte a un hilo principal */
                            CoroutineScope(Dispatchers.Main).launch {

                                /* Toast para mostrar un mensaje */
                                Toast.makeText(applicationContext, "Este usuario ya se encuentra registrado",
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e: Exception) {

                        /* Cuando se conecte a un hilo principal */
                        CoroutineScope(Dispatchers.Main).launch {

                            /* Toast para mostrar un mensaje */
                            Toast.makeText(applicationContext, "Error de Conexion",
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /* Funcion que comprueba las credenciales */
    private fun checkCredentials():Boolean {
        // Rules are checked in order, and only the first failing one shows a toast. True is
        // returned only when all pass. The phone number is not validated here.
        if (!binding.Password1.text.toString().isEmpty() &&
            !binding.email.text.toString().isEmpty() &&
                !binding.userName.text.toString().isEmpty()
        ) {
            // Needs at least 7 characters, counted untrimmed: "abcdef" fails and "abcdefg" passes.
            if(binding.userName.text.length>6){
                if(binding.email.text.contains("@") && binding.email.text.length>=8){
                    // Password2 is only compared, so it is non-empty only because Password1
                    // already is.
                    if (binding.Password1.text.toString()==binding.Password2.text.toString()){
                        return true
                    }else{
                        Toast.makeText(this,"Las contraseñas no coinciden",Toast.LENGTH_SHORT).show()
                    }
                }else{
                    Toast.makeText(this,"Formato de correo invalido",Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(this,"El campo usuario debe ser mayor a 6 caracteres",Toast.LENGTH_SHORT).show()
            }
        } else {

            Toast.makeText(this, "Algunos de los campos esta vacio ", Toast.LENGTH_SHORT).show()
        }
        return false
    }

    /**
     * Replaces default back navigation so the user always returns to WelcomeViewActivity.
     */
    override fun onBackPressed() {
        val newIntent = Intent(this, WelcomeViewActivity::class.java)

        /* Abriendo una ventana */
        startActivity(newIntent)

        /* Cerrando Activity */
        finish()
    }

}
