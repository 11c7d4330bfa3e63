/*
 * Shows a screen built from its layout binding, with one text view set so that links inside its
 * text open when tapped.
 */
package com.example.prueva_sos.view.Fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.prueva_sos.databinding.FragmentPoliticsBinding

class PoliticsFragment: Fragment() {
lateinit var binding: FragmentPoliticsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPoliticsBinding.inflate(layoutInflater)
        // LinkMovementMethod makes link spans in textView5 respond to taps; without it they are
        // drawn but ignore clicks.
        binding.textView5.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }
}
