/*
 * Main screen after login: it hosts PrincipalFragment under a toolbar and wires the buttons for
 * SOS, calibration, instructions, profile and logout. The SOS button checks device-admin status
 * first: an inactive admin opens the system consent screen through
 * resultAcceptPermissionSOSService, whose OK result feeds activateService, while an active admin
 * goes straight to activateService. That method starts sosService in the foreground only if it is
 * not already running, GPS is on, a location permission is held and a last known location exists.
 * dpm and deviceAdmin must be set before super.onCreate, because the fragment factory reads them.
 */
package com.example.prueva_sos.view

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.example.prueva_sos.R
import com.example.prueva_sos.core.DeviceAdmin
import com.example.prueva_sos.core.service.sosService
import com.example.prueva_sos.databinding.ActivityPrincipalBinding
import com.example.prueva_sos.view.Dialogs.InstructionsToUseDialog
import com.example.prueva_sos.view.Dialogs.SensorCalibrateDialog
import com.example.prueva_sos.view.Fragments.PrincipalFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class PrincipalActivity : AppCompatActivity() {

    lateinit var binding: ActivityPrincipalBinding
    lateinit var dpm: DevicePolicyManager
    lateinit var deviceAdmin: ComponentName
    lateinit var mfusedLocation: FusedLocationProviderClient

    /**
     * Registered as a field initializer so it exists before the activity starts. Only RESULT_OK
     * continues to activateService; a cancelled admin request does nothing and shows no message.
     */
    var resultAcceptPermissionSOSService: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                activateService()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These two assignments must stay above super.onCreate. When the activity is recreated,
        // super.onCreate rebuilds PrincipalFragment through the factory, and reading an unset
        // lateinit there would throw.
        dpm = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        deviceAdmin = ComponentName(this, DeviceAdmin::class.java)
        // PrincipalFragment has no no-arg constructor, so this factory builds it with this screen's
        // values, both for the first screen below and when super.onCreate restores it.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == PrincipalFragment::class.java.name) PrincipalFragment(dpm, deviceAdmin, comproveLocationService())
                else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityPrincipalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mfusedLocation = LocationServices.getFusedLocationProviderClient(this)
        val customToolbar = findViewById<Toolbar>(R.id.my_toolbar)
        setSupportActionBar(customToolbar)
        // Added only on a fresh start. After recreation the fragment manager has already restored
        // the fragment, so the restored instance is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, PrincipalFragment::class.java, null)
                .commit()
        }
        binding.btnUsers.setOnClickListener {
            activateSOSService()
        }
        binding.btnMenu.setOnClickListener {
        }
        binding.btnSensorCalibrate.setOnClickListener {
            val dialog = SensorCalibrateDialog()
            dialog.show(supportFragmentManager, "dialog")
        }

        binding.btnInstructions.setOnClickListener {
            val dialog = InstructionsToUseDialog()
            dialog.show(supportFragmentManager, "dialog")
        }

        binding.btnLogout.setOnClickListener {
            // para borrar los datos de usuario
            val sharedPrefs = getSharedPreferences("credentials", Context.MODE_PRIVATE)
            val editor = sharedPrefs.edit()
            editor.clear()
            editor.apply()
            // va a la página de bienvenida
            val intent = Intent(this, WelcomeViewActivity::class.java)
            startActivity(intent)
            // finish removes this screen from the back stack, so Back from the welcome page cannot
            // return to it after the credentials are cleared.
            finish()
        }
        binding.btnPerfil.setOnClickListener{
            val intent = Intent(this, ProfileActivity::class.java)
            startActivity(intent)
        }
    }
    private fun activateSOSService() {
        if (!isActiveAdmin()) {
            val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin)
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "permisos")
            resultAcceptPermissionSOSService.launch(intent)
        } else {
            activateService()
        }
    }

    private fun isActiveAdmin(): Boolean {
        return dpm.isAdminActive(deviceAdmin)
    }

    private fun activateService() {
        // If the service flag is already set, a tap does nothing and shows no message.
        if (!sosService.isServiceStarted) {
            if (comproveLocationService()) {

                // The toast appears only when both fine and coarse location are denied; either
                // grant alone is enough to continue.
                if (
                    ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    &&
                    ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED

                ) {
                    Toast.makeText(
                        this,
                        "Por favor aceptar permisos de ubicacion en los ajustes de la app",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The listener runs asynchronously. A null last location, for example when
                    // there is no recent fix, starts no service and shows no message.
                    mfusedLocation.lastLocation.addOnSuccessListener { location: Location? ->
                        if (location != null) {
                            val serviceIntent = Intent(this, sosService::class.java)
                            applicationContext.startForegroundService(serviceIntent)
                        }
                    }
                }
            } else {
                Toast.makeText(this, "Por favor activar la ubicacion", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun comproveLocationService(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with only network location enabled counts
        // as having location off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
