/*
 * Drives the signed-in main screen and the profile's contact dialog against the loopback backend.
 * It checks that linked Telegram users load into the list, that a failed load keeps the spinner
 * up, that the link code is copied and shared, and that unlinking removes a user both on screen
 * and on the backend. Each test signs in through stored credentials before building the activity,
 * because the screen reads that session when it is created. Emergency contacts go through
 * PickedContacts, so the last segment of a picked URI is the number the app reads back.
 */
package com.example.prueva_sos

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.prueva_sos.model.ModelUserFromBot
import com.example.prueva_sos.view.PrincipalActivity
import com.example.prueva_sos.view.ProfileActivity
import com.example.prueva_sos.view.Dialogs.ContactsSMSDialog
import com.example.prueva_sos.view.Fragments.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ContactsJobsTest : AppTest() {

    /**
     * Built fresh for each test. setup() runs the activity through resume, so its first load of
     * users starts here.
     */
    private fun principal(): PrincipalActivity = Robolectric.buildActivity(PrincipalActivity::class.java).setup().get()

    @Test
    fun seeLinkedContacts() {
        // Two linked users, so the list must settle at exactly two rows.
        signIn(account("ana_t", "luis_t"))
        val activity = principal()
        val loading = activity.findViewById<View>(R.id.loading)
        // Checked before any waiting, while the first request is still in flight.
        assertEquals(View.VISIBLE, loading.visibility)
        val list = activity.findViewById<RecyclerView>(R.id.users_bot_recicler)
        waitFor { loading.visibility == View.INVISIBLE && rows(list).size == 2 }
        // Each row gives two texts, the user name and then the application.
        assertEquals(listOf(listOf("ana_t", "Telegram"), listOf("luis_t", "Telegram")), rows(list))
    }

    @Test
    fun contactsWithoutAServerKeepLoading() {
        signIn(account("ana_t"))
        noServer()
        val activity = principal()
        // With nothing listening, the load fails and the screen shows this toast instead of hiding
        // the spinner.
        waitFor { toast() == "Conectando" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading).visibility)
    }

    @Test
    fun shareTheLinkCode() {
        val account = account()
        signIn(account)
        val activity = principal()
        waitFor { activity.findViewById<View>(R.id.loading).visibility == View.INVISIBLE }
        // Drains every activity started so far, so the next one read after the click is the
        // chooser.
        while (nextActivity() != null) Unit
        // One tap both copies the bot token and opens a share chooser.
        activity.findViewById<TextView>(R.id.token_code).performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(account.bot_token, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Codigo copiado", toast())
        val chooser = nextActivity()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent, whose text must be the same token that went to
        // the clipboard.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals(account.bot_token, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aRemovedListTakesNoLaterUsers() {
        signIn(account("ana_t"))
        val activity = principal()
        waitFor { activity.findViewById<View>(R.id.loading).visibility == View.INVISIBLE }
        // The main fragment and its view model, taken before the fragment is removed.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        val model = ViewModelProvider(fragment)[MainViewModel::class.java]
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // The test has no assertion, so it passes only if this set completes without an exception
        // after the fragment is gone.
        model.botUsersLiveData.value = listOf(ModelUserFromBot("luis_t", 1, "Telegram"))
    }

    @Test
    fun unlinkAContact() {
        val account = account("ana_t", "luis_t")
        signIn(account)
        val list = principal().findViewById<RecyclerView>(R.id.users_bot_recicler)
        waitFor { rows(list).size == 2 }
        // Deletes the first row, ana_t.
        list.getChildAt(0).findViewById<ImageView>(R.id.btn_del).performClick()
        waitFor { rows(list) == listOf(listOf("luis_t", "Telegram")) }
        // The backend's own record is checked too, so the removal reached the server and not just
        // the adapter.
        assertEquals(listOf("luis_t"), account.telegramUsers.map { it.user_name })
    }

    @Test
    fun emergencyContacts() {
        // Registered under the contacts authority, so a picked URI is answered with a cursor whose
        // number is that URI's last segment.
        Robolectric.setupContentProvider(PickedContacts::class.java, ContactsContract.AUTHORITY)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        // Opens the dialog on each call. Idling lets the fragment transaction commit, so the tag
        // lookup finds the dialog.
        fun open(): ContactsSMSDialog {
            profile.findViewById<Button>(R.id.btn_contactos).performClick()
            shadowOf(profile.mainLooper).idle()
            return profile.supportFragmentManager.findFragmentByTag("dialog") as ContactsSMSDialog
        }
        val dialog = open()
        for (number in listOf("+584121111111", "+584142222222")) {
            dialog.requireView().findViewById<TextView>(R.id.textView).performClick()
            val pick = shadowOf(profile).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.data)
            // Phone.CONTENT_URI with /+584121111111 appended. PickedContacts hands that last
            // segment back as the number.
            val picked = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, number)
            shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
            shadowOf(profile.mainLooper).idle()
        }
        val shown = listOf(listOf("+584121111111"), listOf("+584142222222"))
        assertEquals(shown, rows(dialog.requireView().findViewById(R.id.recicler_contacts)))

        // After dismissing and reopening, the dialog must show the same two numbers, so the list
        // outlives the dialog.
        dialog.dismiss()
        shadowOf(profile.mainLooper).idle()
        assertEquals(shown, rows(open().requireView().findViewById(R.id.recicler_contacts)))
    }
}
