package com.example.prueva_sos.core

import android.app.admin.DeviceAdminReceiver

/**
 * Device-admin receiver declared in the manifest with the force-lock policy, so that ShakeSensor
 * may call lockNow.
 */
class DeviceAdmin : DeviceAdminReceiver()
