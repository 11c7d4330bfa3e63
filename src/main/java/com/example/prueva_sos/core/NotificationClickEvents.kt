/*
 * Stops sosService and shows a toast when a broadcast arrives whose "action" extra equals "test";
 * any other action is ignored.
 */
package com.example.prueva_sos.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.example.prueva_sos.core.service.sosService

class NotificationClickEvents: BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.getStringExtra("action")

        // A null intent yields a null action, which fails this check.
        if (action == "test") {
            val intent = Intent(context, sosService::class.java)
            context?.stopService(intent)
            Toast.makeText(context, "Servicio Detenido", Toast.LENGTH_SHORT).show()
        }
    }
}
