/*
 * Shows a full-screen walkthrough of five instruction pages that the user cannot cancel, driven by
 * the LiveData counter `section`. Each tap on the button raises the counter by one. The observer
 * maps the new value to an image and a text for that page. When the counter reaches 6, the
 * observer stores `first_init` as true in the "sesion" preferences and closes the dialog.
 */
package com.example.prueva_sos.view.Dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData

import com.example.prueva_sos.R
import com.example.prueva_sos.databinding.FragmentInstructionsToUseDialogBinding

class InstructionsToUseDialog : DialogFragment() {

    lateinit var binding : FragmentInstructionsToUseDialogBinding
    /**
     * Starts at 1, so the first observer callback shows page 1 before any click.
     */
    var section : MutableLiveData<Int> = MutableLiveData(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen theme with no title bar, so the pages fill the screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInstructionsToUseDialogBinding.inflate(inflater,container,false)
        // Back presses and outside taps are ignored, so only finishing all pages closes the
        // dialog.
        isCancelable = false
        binding.button2.setOnClickListener{
            // Relies on `section` never being null, which holds because it starts at 1 and is only
            // ever incremented.
            section.postValue(section.value!!+1)
        }
        // Once the lifecycle is started, the observer receives the current value straight away, so
        // page 1 appears without a tap. For example, the third tap moves the counter from 3 to 4
        // and shows section4 with the step-4 text.
        section.observe(this) {
            if(it != null && it == 1) {
                binding.imageView4.setImageResource(R.drawable.section1)
                binding.textView12.text = getString(R.string.instrucciones_paso_1)
            }
            if(it != null && it == 2) {
                binding.imageView4.setImageResource(R.drawable.section2)
                binding.textView12.text = getString(R.string.instrucciones_paso_2)
            }
            if(it != null && it == 3) {
                binding.imageView4.setImageResource(R.drawable.section3)
                binding.textView12.text = getString(R.string.instrucciones_paso_3)
            }
            if(it != null && it == 4) {
                binding.imageView4.setImageResource(R.drawable.section4)
                binding.textView12.text = getString(R.string.instrucciones_paso_4)
            }
            if(it != null && it == 5) {
                binding.imageView4.setImageResource(R.drawable.section5)
                binding.textView12.text = getString(R.string.instrucciones_paso_5)
            }
            // Values above 6 match no branch and change nothing.
            if(it != null && it == 6) { // CUANDO YA SE TERMINO
                // apply() writes the flag asynchronously before the dialog is dismissed.
                requireActivity().getSharedPreferences("sesion", Context.MODE_PRIVATE).edit().putBoolean("first_init",true).apply()
                dismiss()
            }
        }



        return binding.root
    }
}
