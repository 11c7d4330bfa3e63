package com.example.prueva_sos

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.example.prueva_sos.network.ipaPublic
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start under Robolectric, its host (README: Start). It starts the launcher activity the
 * manifest names, as a launcher does, with ipaPublic pointed at the backend stand-in, and prints
 * the texts and buttons on the screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        ipaPublic = System.getProperty("ipaPublic", "http://127.0.0.1:5100/dev/protected/")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.prueva_sos.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className)
            .asSubclass(android.app.Activity::class.java), launch).setup().get()
        println("== ${activity.javaClass.simpleName} (backend: $ipaPublic)")
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is Button -> println("[button] ${view.text}")
            is TextView -> if (view.text.isNotEmpty()) println(view.text)
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
