/*
 * Shows a view with two buttons: the pay button sets the sendedReference flag in the credentials
 * preferences to false and swaps PayMethodsFragment into the fragment_pay container, while the
 * exit button finishes the host activity.
 */
package com.example.prueva_sos.view.Fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.prueva_sos.R
import com.example.prueva_sos.databinding.FragmentWaitValidationBinding

class WaitValidation : Fragment() {
    lateinit var binding: FragmentWaitValidationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWaitValidationBinding.inflate(layoutInflater)

        binding.btnToPay.setOnClickListener {
            Log.e("e", "testToPayBTN")
            val sharedPref =
                requireActivity().getSharedPreferences("credentials", Context.MODE_PRIVATE)
            // apply() writes to disk in the background, but the in-memory preferences already read
            // false when the transaction below runs.
            with(sharedPref.edit()) {
                putBoolean("sendedReference", false)
                apply()
            }
            val fragmentTransition = requireActivity().supportFragmentManager.beginTransaction()
            // The host activity's layout must contain fragment_pay; nothing is added to the back
            // stack.
            fragmentTransition.replace(R.id.fragment_pay, PayMethodsFragment())
            fragmentTransition.commit()
        }
        binding.btnExit.setOnClickListener {
            requireActivity().finish()
        }
        return binding.root
    }
}
