/*
 * Runs a two-step welcome screen driven by the section counter, where each press of next adds one.
 * At 1 the policies fragment replaces the welcome area and the button reads "Aceptar". At 2 the
 * main screen opens and this activity closes. When the stored first_init flag is true, the
 * activity goes straight to the main screen.
 */
package com.example.prueva_sos.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.example.prueva_sos.R
import com.example.prueva_sos.databinding.ActivityWelcomeViewBinding
import com.example.prueva_sos.view.Fragments.PoliticsFragment

class WelcomeViewActivity: AppCompatActivity()
{
    lateinit var binding : ActivityWelcomeViewBinding
    private var firstInit = false
    private  var section= MutableLiveData(0)

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding=ActivityWelcomeViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing preference reads as false, so a fresh install shows the welcome steps.
        firstInit=
            getSharedPreferences("sesion", Context.MODE_PRIVATE).getBoolean("first_init", false)

        // The observer also receives the starting value 0, which matches neither branch, so the
        // initial layout stays.
        section.observe(this)
        {
            if (it!=null&& it==1)
            {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.welcome_fragment, PoliticsFragment())
                    .commit()

                binding.next.text="Aceptar"
            }

            if (it!=null&& it==2)
            {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        // This check runs after the observer is registered, and finish ends the activity before
        // the user can interact.
        if(firstInit)
        {
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }

        binding.next.setOnClickListener{
            // Example: first tap 0→1 shows the policies, second tap 1→2 opens the main screen.
            section.postValue(section.value!!+1)
        }
        binding.exit.setOnClickListener{
            finish()
        }
    }
}
