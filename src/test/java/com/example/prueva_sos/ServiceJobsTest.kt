/*
 * Covers the SOS service end to end. The main screen's button asks for device admin and then
 * starts or stops sosService, a start is gated by location checks, and the running service locks
 * the screen and sends alerts with the device's position when the accelerometer reports a hard
 * enough shake. The service is run as Android would run it: Robolectric builds it after the app's
 * start request, once device admin, GPS, location permissions and an accelerometer are in place.
 * Shakes are fed in as sensor events. Alerts are read from the shared backend and filtered by each
 * test's own token, because that backend lives for the whole run.
 */
package com.example.prueva_sos

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.example.prueva_sos.core.DeviceAdmin
import com.example.prueva_sos.core.service.sosService
import com.example.prueva_sos.view.PrincipalActivity
import com.example.prueva_sos.view.Dialogs.SensorCalibrateDialog
import com.example.prueva_sos.view.notifications.ShakeSensorNotificationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

class ServiceJobsTest : AppTest() {

    /**
     * Getters, so each use reaches the current test's application.
     */
    private val dpm get() = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    private val admin get() = ComponentName(app, DeviceAdmin::class.java)

    /** The device: GPS on with a last fix, the location permissions granted. */
    private fun device(gps: Boolean = true, permission: Boolean = true) {
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.5; longitude = -66.9 })
    }

    /**
     * The drawable resource the button's background was created from.
     */
    private fun background(button: Button) = shadowOf(button.background).createdFromResId

    /**
     * The class of the last service stop the app requested, or null if there was none.
     */
    private fun stoppedService() = shadowOf(app).nextStoppedService?.component?.className

    @Test
    fun startAndStopTheService() {
        signIn(account())
        device()
        val principal = Robolectric.buildActivity(PrincipalActivity::class.java).setup().get()
        val button = principal.findViewById<Button>(R.id.btn_service)

        button.performClick()
        // The first tap only asks for device admin. No service starts until the result comes back.
        val prompt = shadowOf(principal).nextStartedActivityForResult.intent
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, prompt.action)
        assertNull(shadowOf(app).nextStartedService)
        // The admin is made active before the result arrives, as the system would do once the user
        // agreed.
        shadowOf(dpm).setActiveAdmin(admin)
        shadowOf(principal).receiveResult(prompt, Activity.RESULT_OK, null)

        val start = shadowOf(app).nextStartedService
        assertEquals(sosService::class.java.name, start.component!!.className)
        // The background turns green once the service has started and red once it has stopped.
        assertEquals(R.drawable.btn_service_style_green, background(button))
        // Runs the service from the very intent the app sent.
        Robolectric.buildService(sosService::class.java, start).create().startCommand(0, 1)

        button.performClick()
        assertEquals(sosService::class.java.name, stoppedService())
        assertEquals(R.drawable.btn_service_style_red, background(button))
        assertEquals("Servicio Detenido", toast())
    }

    @Test
    fun theRecreatedScreenStillStartsTheService() {
        signIn(account())
        device()
        // After recreate(), the new activity must still wire the button to the admin prompt.
        val controller = Robolectric.buildActivity(PrincipalActivity::class.java).setup().recreate()
        val principal = controller.get()
        principal.findViewById<Button>(R.id.btn_service).performClick()
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(principal).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun serviceNeedsLocationOnAndPermitted() {
        signIn(account())
        shadowOf(dpm).setActiveAdmin(admin)
        device(gps = false)
        val off = Robolectric.buildActivity(PrincipalActivity::class.java).setup().get()
        // btn_users also starts the service, so it makes the same GPS check.
        off.findViewById<Button>(R.id.btn_users).performClick()
        assertEquals("Por favor activar la ubicacion", toast())
        ShadowToast.reset()
        off.findViewById<Button>(R.id.btn_service).performClick()
        assertEquals("Por favor activar la ubicacion", toast())

        // Permissions are denied explicitly, because the earlier device() call granted them.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        device(permission = false)
        val denied = Robolectric.buildActivity(PrincipalActivity::class.java).setup().get()
        denied.findViewById<Button>(R.id.btn_service).performClick()
        assertEquals("Por favor aceptar permisos de ubicacion en los ajustes de la app", toast())
        assertNull(shadowOf(app).nextStartedService)

        // With GPS and permissions restored, the existing screen starts the service without being
        // rebuilt.
        device()
        denied.findViewById<Button>(R.id.btn_users).performClick()
        assertEquals(sosService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    /** The running service, as Android runs it once the app has started it. */
    private fun runningService(notifications: Boolean = true): sosService {
        // POST_NOTIFICATIONS can be left out to test a service running without it.
        if (notifications) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        device()
        shadowOf(dpm).setActiveAdmin(admin)
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // shake() looks up this default accelerometer to deliver its events.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // startCommand(0, 1) plays the system's first start, with startId 1.
        return Robolectric.buildService(sosService::class.java).create().startCommand(0, 1).get()
    }

    private fun shake(x: Float, y: Float, z: Float) {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Delivered to every registered listener, as the hardware would deliver it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, z)).build())
    }

    @Test
    fun sosOnAHardShake() {
        val account = account("ana_t")
        signIn(account)
        val service = runningService()
        val notification = shadowOf(service).lastForegroundNotification
        // The foreground notification offers the stop action first.
        assertEquals("Detener Servicio", notification.actions[0].title.toString())
        val keyguard = app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The screen is unlocked before the shake, so a lock afterwards comes from the service.
        assertFalse(keyguard.isKeyguardLocked)

        // The vector (0, 0, 60) passes the default threshold: the screen locks, a toast shows and
        // an alert follows.
        shake(0f, 0f, 60f)
        assertTrue(keyguard.isKeyguardLocked)
        assertEquals("Marcky SOS Funcionando", toast())
        waitFor { backend.alerts.any { it.token == account.token } }
        val alert = backend.alerts.first { it.token == account.token }
        // The alert carries the fix that device() set.
        assertEquals(10.5, alert.lat, 0.0)
        assertEquals(-66.9, alert.lng, 0.0)
    }

    @Test
    fun theSosCarriesTheTokenWithoutNotificationsAndFollowsTheDevice() {
        val account = account()
        signIn(account)
        // No notification permission, yet the alert still goes out with the token.
        runningService(notifications = false)
        shake(0f, 0f, 60f)
        waitFor { backend.alerts.any { it.token == account.token } }
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The device moves after the first alert.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.6; longitude = -67.0 })
        // Waits well past waitFor's 12-second limit, giving the loop time for its next send.
        Thread.sleep(20000)
        waitFor { backend.alerts.count { it.token == account.token } == 2 }
        // The second send reads the new fix at 10.6, so the loop follows the device rather than
        // reusing the first position.
        assertEquals(listOf(10.5, 10.6), backend.alerts.filter { it.token == account.token }.map { it.lat })
    }

    @Test
    fun theNotificationBarPostsOnItsChannel() {
        val notification = ShakeSensorNotificationBar(app, app.packageName).getNotification()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Building the notification registers its channel with the system.
        assertNotNull(manager.getNotificationChannel(notification.channelId))
    }

    @Test
    fun theSavedThresholdDecidesWhenTheScreenLocks() {
        // A threshold of 70, saved as a string in the same form the calibration dialog writes.
        prefs("status").edit().putString("SensorValue", "70").commit()
        signIn(account())
        runningService()
        val keyguard = app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        shake(0f, 0f, 60f)
        // 60 is below the saved 70, so there is no lock and no toast. The shake of 100 below is
        // above it and locks the screen.
        assertFalse(keyguard.isKeyguardLocked)
        assertNull(toast())
        shake(0f, 0f, 100f)
        assertTrue(keyguard.isKeyguardLocked)
    }

    @Test
    fun aLostConnectionIsReported() {
        signIn(account())
        runningService()
        noServer()
        shake(0f, 0f, 60f)
        // The send fails against a closed port, and the service reports the failure with this
        // toast.
        waitFor { toast() == "Conexion perdida" }
    }

    @Test
    fun stopFromTheNotification() {
        signIn(account())
        val service = runningService()
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // A second start, with startId 2, must not register a second sensor listener.
        service.onStartCommand(null, 0, 2)
        assertEquals(1, sensors.listeners.size)
        // Fires the notification's stop action as a tap would.
        shadowOf(service).lastForegroundNotification.actions[0].actionIntent.send()
        shadowOf(app.mainLooper).idle()
        assertEquals(sosService::class.java.name, stoppedService())
        assertEquals("Servicio Detenido", toast())
        // Destroyed as the system would after the stop. A later shake must then reach nothing that
        // locks the screen.
        service.onDestroy()
        shake(0f, 0f, 60f)
        assertFalse((app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked)
    }

    @Test
    fun calibrateTheShakeThreshold() {
        signIn(account())
        val principal = Robolectric.buildActivity(PrincipalActivity::class.java).setup().get()
        principal.findViewById<Button>(R.id.btn_sensor_calibrate).performClick()
        shadowOf(principal.mainLooper).idle()
        val view = (principal.supportFragmentManager.findFragmentByTag("dialog") as SensorCalibrateDialog).requireView()
        val label = view.findViewById<TextView>(R.id.value)
        // With nothing saved, the dialog starts at 38.
        assertEquals("38", label.text.toString())

        // Moving the bar updates the label at once.
        view.findViewById<SeekBar>(R.id.calibrate_value).progress = 50
        assertEquals("50", label.text.toString())
        view.findViewById<Button>(R.id.btn_accept).performClick()
        assertEquals("50", prefs("status").getString("SensorValue", null))
        // Accepting stores 50 as a string under "SensorValue" and also requests a stop of
        // sosService.
        assertEquals(sosService::class.java.name, stoppedService())
    }
}
