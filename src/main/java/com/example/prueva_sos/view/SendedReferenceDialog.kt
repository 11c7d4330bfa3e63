/*
 * Building this class shows a modal untitled dialog right away; both of its buttons only dismiss
 * it.
 */
package com.example.prueva_sos.view

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.TextView
import com.example.prueva_sos.R

class SendedReferenceDialog(val requireActivity: Activity) {
    val dialog: Dialog = Dialog(requireActivity)

    init {
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps cannot close it, so the two buttons are the only way
            // out.
            setCancelable(false)
            setContentView(R.layout.sended_reference_dialog)

            findViewById<TextView>(R.id.aceptar).setOnClickListener {
                dialog.dismiss()
            }

            findViewById<TextView>(R.id.another_reference).setOnClickListener {
                dialog.dismiss()
            }

            show()
        }
    }
}
