/*
 * Runs a foreground service that keeps one ShakeSensor registered, with a notification whose
 * action sends a broadcast to NotificationClickEvents. onCreate sets the running flag, gets the
 * location client and notification manager, posts the foreground notification and reads the saved
 * token. onStartCommand then builds a ShakeSensor from those values and a number stored in
 * preferences, so onCreate must run first. onDestroy clears the flag and stops the sensor.
 */
package com.example.prueva_sos.core.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.os.IBinder

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.loader.R

import com.example.prueva_sos.core.NotificationClickEvents
import com.example.prueva_sos.core.ShakeSensor
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class sosService : Service() {
    private lateinit var mlocation: FusedLocationProviderClient
    val CHANNEL_ID = "MarckySOS_channel_01"
    private val ONGOING_NOTIFICATION_ID = 101
    private lateinit var notificationManager: NotificationManager
    /**
     * Stays empty until onCreate reads it, and is then passed to every ShakeSensor built later.
     */
    private var token = ""
    lateinit var deviceManger: DevicePolicyManager
    var sensorManager: SensorManager? = null
    /**
     * Kept so the next start command or onDestroy can unregister the listener that is currently
     * active.
     */
    private var shakeSensor: ShakeSensor? = null

    override fun onBind(intent: Intent?): IBinder? =null
    override fun onUnbind(intent: Intent): Boolean = false

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so the flag reads true as soon as the service exists.
        isServiceStarted = true
        mlocation = LocationServices.getFusedLocationProviderClient(this)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs in onCreate so the service is in the foreground before any start command is
        // handled.
        starrForegroundNotification()

        // The saved token is read whether or not notification permission is granted.
        val sh = getSharedPreferences("credentials", MODE_PRIVATE)
        // A missing key gives an empty string, so the token is never null.
        token = sh.getString("key", "") ?: ""
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
    }

    /**
     * Metodo que crea la notificación del servicio
     */
    private fun starrForegroundNotification() {
        createServiceNotificationChannel()
        // The action button sends this broadcast with the extra "action" set to "test", using
        // request code 0.
        val i = Intent(applicationContext, NotificationClickEvents::class.java)
        i.putExtra("action", "test")
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, i, PendingIntent.FLAG_IMMUTABLE)

        val notification: Notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle("Servicio Iniciado")
            .setContentText("Servicio SOS Funcionando")
            .setSmallIcon(R.drawable.notification_icon_background)
            .addAction(com.example.prueva_sos.R.drawable.ic_launcher_foreground, "Detener Servicio", pendingIntent)
            .build()
        // Id 101 ties this notification to the foreground state for as long as the service runs.
        startForeground(ONGOING_NOTIFICATION_ID, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        deviceManger = getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        val shared = application.getSharedPreferences("status", MODE_PRIVATE)
        // With no stored value this falls back to "38"; a stored string that is not an integer
        // makes toInt throw.
        val value_shared = shared.getString("SensorValue", "38")
        val number = value_shared?.toInt()
        // Each start command unregisters the previous ShakeSensor, then builds and registers a new one.
        shakeSensor?.stopShakeSensorEvent()
        // Falls back to 38 when the number is null; sensorManager was assigned just above, so the
        // !! does not fail here.
        shakeSensor = number?.let{ ShakeSensor(this, deviceManger, sensorManager!!, mlocation, token, it)} ?: kotlin.run {
            ShakeSensor(this, deviceManger, sensorManager!!, mlocation, token, 38)
        }
        shakeSensor?.shakeSensorEvent()
        // START_STICKY asks the system to recreate the service after it is killed and call this
        // method again, possibly with a null intent, which this code does not read.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        isServiceStarted = false
        shakeSensor?.stopShakeSensorEvent()
    }

    /**
     * Metodo que crea el canal del servicio en tiempo real
     */
    private fun createServiceNotificationChannel() {
        val serviceChannel = NotificationChannel(CHANNEL_ID, "Foreground Service channel",
            NotificationManager.IMPORTANCE_DEFAULT)
        // On a secure lock screen the notification appears with its content hidden.
        serviceChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(serviceChannel)
    }

    /**
     * A process-wide flag: true from onCreate until onDestroy, and not stored anywhere.
     */
    companion object {
        /**
         * Variable para monitoriar el estado del servicio, si esta corriendo o no en la applicación
         */
        var isServiceStarted = false
    }



}
