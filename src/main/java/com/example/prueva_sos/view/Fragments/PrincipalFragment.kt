/*
 * Drives the main screen. It reads the stored credential key into MainViewModel, refreshes the
 * view model up to three times in the background, and lists users in a recycler. It also shows a
 * token that a tap copies and shares; the userData observer fills tokenCode, which the copy
 * handler reads. The service button first checks that the app is an active device admin, and if
 * not, asks through a system screen whose OK result comes back through the launcher registered in
 * init. activateService then stops a running sosService, or starts one once location is enabled,
 * permitted and known.
 */
package com.example.prueva_sos.view.Fragments

import android.Manifest
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.prueva_sos.R
import com.example.prueva_sos.core.service.sosService
import com.example.prueva_sos.databinding.FragmentPrincipalBinding
import com.example.prueva_sos.view.Fragments.main.MainViewModel
import com.example.prueva_sos.view.UsersRecyclerView
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * dpm and deviceAdmin tell whether the app is an active device admin and name it in the admin
 * request. comproveLocationService decides whether activateService may try to start the service or
 * only asks the user to turn location on.
 */
class PrincipalFragment(val dpm: DevicePolicyManager,val deviceAdmin: ComponentName,val comproveLocationService: Boolean): Fragment() {
lateinit var binding: FragmentPrincipalBinding
    /**
     * Stays empty until userData emits non-null data, so tapping the token view before that copies
     * and shares an empty string.
     */
    var tokenCode: String = ""
    var resultAcceptPermissionSOSService: ActivityResultLauncher<Intent>
    private lateinit var viewModel : MainViewModel
    private var updateJob: Job? = null

    init {
        // Registered during construction because activity result launchers must be registered
        // before the fragment is created. The callback calls activateService only when the admin
        // request returns RESULT_OK, so a declined request does nothing.
        resultAcceptPermissionSOSService =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK){
                    activateService()
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]

        // Calls updateView up to three times (i = 0, 1, 2), three seconds apart, and stops early
        // once the fragment has no context or is destroyed. A failed attempt shows a toast on the
        // main thread.
        updateJob = CoroutineScope(Dispatchers.IO).launch {
            for (i in 0..2){
                if (context != null){
                    try {
                        viewModel.updateView()
                    }catch (e:Exception){
                        launch(Dispatchers.Main){
                            Toast.makeText(context, "Conectando", Toast.LENGTH_SHORT).show()
                        }
                    }
                    delay(3000)
                } else break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancellation takes effect at the loop's next suspension point, normally the three-second
        // delay, so no further updateView attempt starts.
        updateJob?.cancel()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrincipalBinding.inflate(inflater,container,false)

            //List recycler
            binding.usersBotRecicler.layoutManager = LinearLayoutManager(requireActivity())

            val sharedPreferences = requireActivity().getSharedPreferences("credentials", Context.MODE_PRIVATE)
            val key = sharedPreferences.getString("key","")
            // A missing key leaves the token empty rather than null.
            viewModel.token = key ?: ""

            binding.apply {
                //loading view while the list is loading
                loading.visibility = View.VISIBLE

                // LiveData delivers only once the view lifecycle is started, which is after
                // usersRecyclerView is assigned below. Each emission builds a fresh adapter from
                // the current list.
                viewModel.botUsersLiveData.observe(viewLifecycleOwner, Observer {
                    val adapter = UsersRecyclerView(requireContext(), viewModel.botUsersLiveData.value, viewModel.token, viewModel.botUsersLiveData)
                    viewModel.usersRecyclerView!!.adapter = adapter

                })
                viewModel.usersRecyclerView = usersBotRecicler
                viewModel.usersRecyclerView!!.layoutManager = LinearLayoutManager(context)

                viewModel.userData.observe(viewLifecycleOwner, Observer{
                    it?.let {
                        // The loading indicator is hidden only when non-null user data arrives, so
                        // it stays visible while userData stays null.
                        this@PrincipalFragment.tokenCode = it.bot_token

                        loading.visibility = View.INVISIBLE
                    }
                })


                btnService.setOnClickListener { activateSOSService() }

                // Copies the token to the clipboard and also offers it as plain text through a chooser.
                tokenCode.setOnClickListener {
                    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Inside binding.apply the bare name tokenCode means the binding's view, so
                    // the fragment's String field is reached through this@PrincipalFragment.
                    val clip = ClipData.newPlainText( "text" ,this@PrincipalFragment.tokenCode)
                    clipboard.setPrimaryClip(clip)
                    val toast = Toast.makeText(context, "Codigo copiado", Toast.LENGTH_SHORT)
                    toast.show()
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, this@PrincipalFragment.tokenCode)
                        type = "text/plain"
                    }

                    //Creamos el selector
                    startActivity(Intent.createChooser(sendIntent, null))

                }
            }
        return binding.root
    }

    /**
     * Without admin rights the request goes through the launcher, and activateService runs later
     * from its callback. With them it runs at once.
     */
    private fun activateSOSService() {
        if (!isActiveAdmin()) {
            val intentPermission: Intent = Intent(
                DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN
            ).apply {
                putExtra(
                    DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                    deviceAdmin
                )
                putExtra(
                    DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    "permisos"
                )
            }
            resultAcceptPermissionSOSService.launch(intentPermission)
        } else {
            activateService()
        }
    }

    private fun isActiveAdmin(): Boolean{
        return dpm.isAdminActive(deviceAdmin)
    }
    /**
     * Toggles the service using sosService.isServiceStarted. A started service is stopped and the
     * button turned red. Otherwise, starting needs comproveLocationService, a granted location
     * permission and a non-null last location, and only then is the button turned green.
     */
    private fun activateService(){
        if (!sosService.isServiceStarted) {
            if (comproveLocationService) {
                // Only both permissions being denied blocks the start; for example, fine denied
                // but coarse granted passes.
                if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                val toast = Toast.makeText(context, "Por favor aceptar permisos de ubicacion en los ajustes de la app", Toast.LENGTH_SHORT)
                toast.show()
                    return
                }
                LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation.addOnSuccessListener { loc ->
                        if (loc != null) {
                            val serviceIntent = Intent(context, sosService::class.java)
                            // context is null if the fragment was detached before the location
                            // callback ran, and then the service start is skipped.
                            context?.startForegroundService(serviceIntent)
                            binding.btnService.setBackgroundResource(R.drawable.btn_service_style_green)
                        }
                    }
            } else {
                val toast = Toast.makeText(
                    context,
                    "Por favor activar la ubicacion",
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
        } else {
            val stopIntent = Intent(requireContext(), sosService::class.java)
            requireContext().stopService(stopIntent)
            binding.btnService.setBackgroundResource(R.drawable.btn_service_style_red)
            val t = Toast.makeText(context, "Servicio Detenido", Toast.LENGTH_SHORT)
            t.show()
        }
    }
}
