/*
 * Builds the notification for a foreground service. It first registers a high-importance channel,
 * then builds a notification on that channel. The notification's "Test" action sends a broadcast
 * to NotificationClickEvents with the extra action=test. getNotification can be called repeatedly,
 * because creating a channel with an id that already exists updates that channel instead of adding
 * a second one.
 */
package com.example.prueva_sos.view.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.loader.R
import com.example.prueva_sos.core.NotificationClickEvents

class ShakeSensorNotificationBar(
    var applicationContext: Context,
    val packageName:String
) {
    val CHANNEL_ID = "my_channel_01"
    //notificacion del servicio con una accion "Test" que envia un broadcast
    fun getNotification(): Notification {
        val channel =
            NotificationChannel(CHANNEL_ID, "PennSkanvTicChannel", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "PennSkanvTic channel for foreground service notification"
        // The channel must be registered, and the notification must name it, to be posted on API 26+.
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        val notificationIntent = Intent(applicationContext, NotificationClickEvents::class.java)
        notificationIntent.putExtra("action", "test")
        // Request code 0 and FLAG_IMMUTABLE mean the receiver gets the intent exactly as built
        // here. Matching intents with code 0 share one PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
        builder.setContentTitle("Servicio Iniciado")
        builder.setContentText("Servicio SOS Funcionando")
        // The small icon comes from the imported androidx.loader R class, while the action icon
        // below uses the app's own R.
        builder.setSmallIcon(R.drawable.notification_icon_background)
        builder.addAction(com.example.prueva_sos.R.drawable.ic_launcher_foreground, "Test", pendingIntent)
        return builder.build()
    }

    private fun alerta() {
        Toast.makeText(applicationContext, "boton pulsado", Toast.LENGTH_SHORT).show()
    }
}
