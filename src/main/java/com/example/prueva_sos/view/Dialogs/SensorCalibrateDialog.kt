/*
 * Lets the user adjust a sensor threshold with a SeekBar, seeded from the "SensorValue" string in
 * the "status" preferences (default "38"). Moving the bar mirrors its progress into a label.
 * Accept saves the label text back to the same key, stops `sosService`, and dismisses the dialog.
 */
package com.example.prueva_sos.view.Dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.example.prueva_sos.R
import com.example.prueva_sos.core.service.sosService

class SensorCalibrateDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val vista= inflater.inflate(R.layout.sensor_calibrate_dialog,container,false)

        val preferences = requireActivity().getSharedPreferences("status", Context.MODE_PRIVATE);
        // The value is stored as a String, so it is parsed with toInt(), which throws on a
        // non-numeric entry.
        val getTxt = preferences.getString("SensorValue", "38")
        val sensorValue = getTxt!!.toInt()

        // SeekBar keeps the progress within its own range, while the label below shows the raw
        // stored number.
        vista.findViewById<SeekBar>(R.id.calibrate_value).progress = sensorValue
        vista.findViewById<TextView>(R.id.value).text =sensorValue.toString()

        vista.findViewById<SeekBar>(R.id.calibrate_value).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label holds the chosen value until Accept, which reads it back from here.
                vista.findViewById<TextView>(R.id.value).text = "$progress"

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }


        })
        vista.findViewById<Button>(R.id.btn_accept).setOnClickListener{
            val editor = requireActivity().getSharedPreferences("status", Context.MODE_PRIVATE).edit();
            // The saved value is taken from the label rather than the bar, so it always matches
            // what the user sees.
            editor.putString("SensorValue", vista.findViewById<TextView>(R.id.value).text as String);
            editor.apply();
            val intent = Intent(context, sosService::class.java)

            // The service is stopped only after the new value has been queued for saving.
            context?.stopService(intent)
            dialog?.dismiss()
        }

        return vista
    }
    /**
     * Simply delegates to the default dialog creation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }
}
