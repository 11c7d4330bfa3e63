/*
 * Usage-policy screen that asks for fine location when it opens; accepting opens
 * WelcomeViewActivity and closes this screen, and rejecting just closes it.
 */
package com.example.prueva_sos.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.example.prueva_sos.databinding.ActivityPoliticasDeUsoBinding

class PoliticasDeUso : AppCompatActivity() {

    lateinit var binding : ActivityPoliticasDeUsoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPoliticasDeUsoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestPermission()

        binding.btnAceptar.setOnClickListener {
            startActivity(Intent(this, WelcomeViewActivity::class.java))
            finish()
        }
        binding.btnRechazar.setOnClickListener {
            finish()
        }
    }

    /**
     * Requests only when no rationale is due, which holds on the first request and after a
     * permanent denial; after a single denial nothing is requested. Request code 1 identifies the
     * result.
     */
    private fun requestPermission(){
        if(!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)){
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }
}
