package com.example.prueva_sos

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.example.prueva_sos.backend.Backend
import com.example.prueva_sos.core.service.sosService
import com.example.prueva_sos.network.ipaPublic
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * The host's part around each test: the backend stand-in on loopback with ipaPublic pointed at it,
 * phonemoji's startup provider (Android starts it with the process, Robolectric does not), and
 * waiting for the app's background calls.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** One backend for the whole run: calls the app left running never meet a stopped one. */
        val backend: Backend by lazy { Backend().start(0) }
        private var accounts = 0
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        ipaPublic = backend.url()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.prueva_sos.androidx-startup")
    }

    @After
    fun endLoops() {
        // The SOS loop checks this flag before each send.
        sosService.isServiceStarted = false
    }

    /** Points the app at a port where nothing answers. */
    fun noServer() {
        val closed = Backend().start(0)
        closed.stop()
        ipaPublic = closed.url()
    }

    fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 12000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            if (System.currentTimeMillis() > end) fail("the app did not get there in time")
            Thread.sleep(20)
        }
    }

    /** The rows a list shows, each as the texts of its views. */
    fun rows(list: RecyclerView): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(R.id.name, R.id.user_name, R.id.application, R.id.telefono).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun nextActivity(): Intent? = shadowOf(app).nextStartedActivity

    fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun post(endpoint: String, json: String): Int {
        val connection = URL(backend.url() + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.responseCode
    }

    /** An account registered on the backend, its Telegram users linked as the bot links them. */
    fun account(vararg telegramUsers: String): Backend.Account {
        val email = "person${++accounts}@mail.com"
        post("register", """{"user_name":"person_number_$accounts","email":"$email","password":"secret$accounts","phone":"+584121234567"}""")
        val account = backend.accounts.first { it.email == email }
        telegramUsers.forEachIndexed { i, name ->
            post("linkTelegramUser", """{"bot_token":"${account.bot_token}","user_name":"$name","user_id":$i,"application":"Telegram"}""")
        }
        return account
    }

    /** The state a login leaves behind. */
    fun signIn(account: Backend.Account) {
        prefs("credentials").edit().putString("key", account.token).putString("user_name", account.user_name)
            .putString("phone", account.phone).putString("email", account.email).commit()
    }
}

/** The system's contacts provider, as the phone-number picker's result points into it. */
class PickedContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
