/*
 * Inflates the welcome layout and returns its root, with no listeners or state of its own.
 */
package com.example.prueva_sos.view.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.prueva_sos.databinding.FragmentWelcomeBinding

class WelcomeFragment : Fragment() {
    lateinit var binding: FragmentWelcomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        binding = FragmentWelcomeBinding.inflate(layoutInflater, container, false)


        return binding.root
    }
}
