/*
 * Watches the accelerometer and, when a smoothed change in acceleration magnitude exceeds
 * sensorValue, locks the screen and starts a loop that posts the device location with the token.
 * shakeSensorEvent must run before stopShakeSensorEvent, because it creates the listener that the
 * latter unregisters. The loop runs on an IO coroutine while sosService.isServiceStarted is true.
 * Each pass sends one request, waits 20 seconds and then asks for a newer location. Failures show
 * up only as toasts.
 */
package com.example.prueva_sos.core

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.widget.Toast

import com.example.prueva_sos.core.service.sosService
import com.example.prueva_sos.model.modelSendSOS
import com.example.prueva_sos.network.ApiMarckySOS
import com.example.prueva_sos.network.retrofitBuilderMarckysos

import com.google.android.gms.location.FusedLocationProviderClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.sqrt

class ShakeSensor(var applicationContext: Context,
                  var deviceManger: DevicePolicyManager,
                  var sensorManager: SensorManager?,
                  var mlocation:FusedLocationProviderClient,
                  var token:String,var sensorValue:Int) {



    /**
     * Smoothed shake measure that shrinks by a factor of 0.9 on each reading, grows by each change
     * in magnitude and is compared with sensorValue.
     */
    var acceleration = 0f
    var currentAcceleration = 0f
    var lastAcceleration = 0f
    /**
     * Set on the first trigger and never cleared here, so the sending loop starts at most once per
     * instance.
     */
    var call = false
    // The registered accelerometer listener, kept so that it can be unregistered.
    lateinit var sensorListener: SensorEventListener

    fun shakeSensorEvent() {
        this.acceleration = 10f
        // Both readings start at gravity, so the first delta measures change from a resting device
        // rather than the jump from zero to about 9.81.
        this.currentAcceleration = SensorManager.GRAVITY_EARTH
        lastAcceleration = SensorManager.GRAVITY_EARTH
        sensorListener = object : SensorEventListener {
            override fun onSensorChanged(se: SensorEvent) {
                val x = se.values[0]
                val y = se.values[1]
                val z = se.values[2]

                lastAcceleration = currentAcceleration
                currentAcceleration = sqrt((x*x + y*y + z*z).toDouble()).toFloat()


                val delta = currentAcceleration - lastAcceleration
                // Example: at rest delta is 0, so 10 decays to 9, then 8.1; a jump of 15 from 8.1
                // gives 0.9*8.1+15 = 22.29.
                acceleration = acceleration * 0.9f + delta

                if (acceleration > sensorValue) {
                    // Runs on every reading above the threshold, not only the first, so the screen
                    // is locked again while shaking continues.
                    deviceManger.lockNow()

                    if (call==false){
                        call = true
                        Toast.makeText(applicationContext, "Marcky SOS Funcionando",
                            Toast.LENGTH_SHORT).show()
                        this@ShakeSensor.loop()
                    }

                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }

        sensorManager!!.registerListener(
            sensorListener,
            sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )

    }


    fun stopShakeSensorEvent() {
        // Throws if shakeSensorEvent has not yet set sensorListener, and does nothing if
        // sensorManager is null.
        sensorManager?.unregisterListener(sensorListener)
    }

    private  fun loop(){

        // The first fix starts the loop; each wait ends by fetching the latest one for the next send.
        val lastLocation = mlocation.lastLocation
        // A null location means no fix is available, so a toast asks the user to enable location
        // and no loop starts.
        lastLocation.addOnSuccessListener { location ->
            if (location != null) {

                // Send the location every 20 seconds while the service is running
                CoroutineScope(Dispatchers.IO).launch {
                    var current: Location = location
                    // The flag is read again on each pass, so clearing it ends the loop at the
                    // next check, up to 20 seconds later.
                    while (sosService.isServiceStarted){
                        try {
                            val apiclient = retrofitBuilderMarckysos().create(ApiMarckySOS::class.java)
                            val body = modelSendSOS(current.latitude,current.longitude,token)
                            val response = apiclient.sendSOS("sendSOS",body)
                        }catch (e: Exception){
                            // The loop runs on IO, so toasts are posted through the main
                            // dispatcher.
                            CoroutineScope(Dispatchers.Main).launch {
                                Toast.makeText(applicationContext,
                                    "Conexion perdida", Toast.LENGTH_SHORT).show()
                            }
                        }
                        delay(20000)
                        // The listener updates current asynchronously, so the next send uses
                        // whichever fix has arrived by then, possibly the previous one.
                        mlocation.lastLocation.addOnSuccessListener { it?.let { current = it } }
                    }
                }
            }else {
                CoroutineScope(Dispatchers.Main).launch {
                    Toast.makeText(applicationContext,
                        "Servicio de ubicacion desactivado, por favor activar", Toast.LENGTH_SHORT).show()
                }

            }
        }


    }


}
