/*
 * Walks the first-run screens: the launcher's policy screen, the welcome walkthrough and the
 * instructions dialog on the main screen. Each test builds activities directly and reads the next
 * started activity from the shadow application to see where a button leads. The "sesion"
 * preference "first_init" ties them together. The instructions dialog sets it after its last step,
 * and once it is set the welcome screen skips straight to MainActivity.
 */
package com.example.prueva_sos

import android.Manifest
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.example.prueva_sos.view.MainActivity
import com.example.prueva_sos.view.PoliticasDeUso
import com.example.prueva_sos.view.WelcomeViewActivity
import com.example.prueva_sos.view.Dialogs.InstructionsToUseDialog
import com.example.prueva_sos.view.Fragments.PoliticsFragment
import com.example.prueva_sos.view.Fragments.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OnboardingJobsTest : AppTest() {

    @Test
    fun acceptThePolicies() {
        // The launcher is taken from the manifest rather than named. It must be a PoliticasDeUso
        // subclass, or asSubclass throws.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(PoliticasDeUso::class.java)
        val policies = Robolectric.buildActivity(launcher, launch).setup().get()
        // Creating the screen alone requests fine location, before any button is pressed.
        assertTrue(shadowOf(policies).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.ACCESS_FINE_LOCATION))

        policies.findViewById<Button>(R.id.btn_aceptar).performClick()
        assertEquals(WelcomeViewActivity::class.java.name, nextActivity()!!.component!!.className)
        assertTrue(policies.isFinishing)

        // A second, separate launch to test the decline path.
        val declined = Robolectric.buildActivity(launcher, launch).setup().get()
        declined.findViewById<Button>(R.id.btn_rechazar).performClick()
        assertTrue(declined.isFinishing)
        // generateSequence drains every queued start until it reaches null, and none of them may
        // be the welcome screen.
        assertTrue(generateSequence { nextActivity() }.none { it.component?.className == WelcomeViewActivity::class.java.name })
    }

    @Test
    fun welcomeWalkthrough() {
        val welcome = Robolectric.buildActivity(WelcomeViewActivity::class.java).setup().get()
        val fragments = welcome.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.welcome_fragment) is WelcomeFragment)
        val next = welcome.findViewById<Button>(R.id.next)

        next.performClick()
        // The fragment swap is not immediate, so this waits until the policies page replaces the
        // welcome page.
        waitFor { fragments.findFragmentById(R.id.welcome_fragment) is PoliticsFragment }
        assertEquals("Aceptar", next.text.toString())
        // A LinkMovementMethod is what makes the links in the policies text respond to taps.
        assertTrue(welcome.findViewById<TextView>(R.id.textView5).movementMethod is LinkMovementMethod)

        next.performClick()
        waitFor { welcome.isFinishing }
        // The second tap, now labelled Aceptar, closes the walkthrough and opens MainActivity.
        assertEquals(MainActivity::class.java.name, nextActivity()!!.component!!.className)
    }

    @Test
    fun welcomeExitClosesAndAFinishedGuideSkipsIt() {
        val welcome = Robolectric.buildActivity(WelcomeViewActivity::class.java).setup().get()
        welcome.findViewById<Button>(R.id.exit).performClick()
        assertTrue(welcome.isFinishing)
        // Exit closes the screen without opening anything.
        assertNull(nextActivity())

        prefs("sesion").edit().putBoolean("first_init", true).commit()
        val skipped = Robolectric.buildActivity(WelcomeViewActivity::class.java).setup().get()
        // With the flag set, the screen finishes during setup without waiting for any tap.
        assertTrue(skipped.isFinishing)
        assertEquals(MainActivity::class.java.name, nextActivity()!!.component!!.className)
    }

    @Test
    fun instructionsGuide() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog is shown through a transaction that commits only once the main looper runs.
        shadowOf(main.mainLooper).idle()
        val guide = main.supportFragmentManager.findFragmentByTag("dialog") as InstructionsToUseDialog
        val steps = listOf(R.drawable.section1, R.drawable.section2, R.drawable.section3, R.drawable.section4, R.drawable.section5)
        val texts = listOf(R.string.instrucciones_paso_1, R.string.instrucciones_paso_2, R.string.instrucciones_paso_3,
            R.string.instrucciones_paso_4, R.string.instrucciones_paso_5)
        val view = guide.requireView()
        for (step in 0..4) {
            assertEquals(steps[step], shadowOf(view.findViewById<ImageView>(R.id.imageView4).drawable).createdFromResId)
            assertEquals(main.getString(texts[step]), view.findViewById<TextView>(R.id.textView12).text.toString())
            // Checked before each of the five taps, so the flag stays false even just before the
            // last one.
            assertFalse(prefs("sesion").getBoolean("first_init", false))
            view.findViewById<Button>(R.id.button2).performClick()
            shadowOf(main.mainLooper).idle()
        }
        // After the fifth tap the guide is done: the flag is set and the dialog has been removed.
        assertTrue(prefs("sesion").getBoolean("first_init", false))
        assertNull(main.supportFragmentManager.findFragmentByTag("dialog"))
    }
}
