/*
 * Hosts payment fragments in its fragment_pay container; back presses do not close the activity
 * from here, they only replace the container's content with a new PayMethodsFragment.
 */
package com.example.prueva_sos.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.prueva_sos.R
import com.example.prueva_sos.databinding.ActivityPayBinding
import com.example.prueva_sos.view.Fragments.PayMethodsFragment

class PayActivity  : AppCompatActivity() {

    lateinit var binding: ActivityPayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_pay, PayMethodsFragment()).commit()
    }
}
