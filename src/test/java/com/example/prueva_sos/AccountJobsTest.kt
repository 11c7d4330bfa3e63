/*
 * Drives the account screens under Robolectric: resuming a saved session, logging in, registering,
 * editing the profile and logging out. Each test builds real activities, types into their fields
 * and clicks their buttons, and uses waitFor for the asynchronous replies. Each then checks which
 * activity was started next, which toast appeared, what the "credentials" preferences hold, and
 * what the backend's account records contain. Failure paths are set up by calling noServer first,
 * after which the tests expect the connection-failure messages.
 */
package com.example.prueva_sos

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.example.prueva_sos.view.MainActivity
import com.example.prueva_sos.view.PrincipalActivity
import com.example.prueva_sos.view.ProfileActivity
import com.example.prueva_sos.view.RegisterActivity
import com.example.prueva_sos.view.WelcomeViewActivity
import com.example.prueva_sos.view.ui.login.LoginActivity
import com.fredporciuncula.phonemoji.PhonemojiTextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class AccountJobsTest : AppTest() {

    /**
     * Class name of the next started intent that nextActivity returns, or null if it returns none.
     */
    private fun startedName() = nextActivity()?.component?.className

    @Test
    fun resumeASavedSession() {
        val account = account()
        // Seeds the state the resume path reads: a token in "credentials" and first_init in
        // "sesion". commit writes synchronously, so MainActivity sees both at setup.
        prefs("credentials").edit().putString("key", account.token).commit()
        prefs("sesion").edit().putBoolean("first_init", true).commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity finishing marks the saved-session answer; only the token was seeded, yet
        // name and phone must now match the backend's account.
        waitFor { main.isFinishing }
        assertEquals(PrincipalActivity::class.java.name, startedName())
        assertEquals(account.token, prefs("credentials").getString("key", null))
        assertEquals(account.user_name, prefs("credentials").getString("user_name", null))
        assertEquals(account.phone, prefs("credentials").getString("phone", null))
    }

    @Test
    fun savedSessionWithoutAnAnswerStaysConnecting() {
        prefs("credentials").edit().putString("key", "a-token").commit()
        prefs("sesion").edit().putBoolean("first_init", true).commit()
        // With noServer in effect the session check gets no answer: MainActivity must stay open,
        // toast "Conectando" and keep the token rather than clearing it.
        noServer()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { toast() == "Conectando" }
        assertFalse(main.isFinishing)
        assertEquals("a-token", prefs("credentials").getString("key", null))
    }

    /**
     * Returns as soon as the click is made; callers wait for the asynchronous outcome themselves.
     */
    private fun logIn(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.username).setText(email)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<Button>(R.id.login).performClick()
        return login
    }

    @Test
    fun logInWithAnAccount() {
        prefs("sesion").edit().putBoolean("first_init", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The click only records a start of LoginActivity; the test then builds its own
        // LoginActivity instead of following that intent.
        main.findViewById<Button>(R.id.login).performClick()
        assertEquals(LoginActivity::class.java.name, startedName())

        val account = account()
        val login = logIn(account.email, account.password)
        waitFor { login.isFinishing }
        assertEquals(PrincipalActivity::class.java.name, startedName())
        val credentials = prefs("credentials")
        assertEquals(account.token, credentials.getString("key", null))
        assertEquals(account.user_name, credentials.getString("user_name", null))
        assertEquals(account.phone, credentials.getString("phone", null))
        assertEquals(account.email, credentials.getString("email", null))
    }

    @Test
    fun loginRefusesWrongOrMissingCredentials() {
        val account = account()
        val wrong = logIn(account.email, "not-the-password")
        // A wrong password must toast login_failed and leave the screen open.
        waitFor { toast() == wrong.getString(R.string.login_failed) }
        assertFalse(wrong.isFinishing)

        // Empty fields fail before any request, so their errors can be checked at once without
        // waiting.
        val empty = logIn(account.email, "")
        assertEquals(empty.getString(R.string.invalid_password), empty.findViewById<EditText>(R.id.password).error)
        val noEmail = logIn("", "secret")
        assertEquals(noEmail.getString(R.string.invalid_username), noEmail.findViewById<EditText>(R.id.username).error)
        // None of the failed attempts may have stored a token.
        assertNull(prefs("credentials").getString("key", null))

        noServer()
        // Clears the earlier toast so the wait below cannot match the wrong-password one.
        ShadowToast.reset()
        val offline = logIn(account.email, account.password)
        waitFor { toast() == offline.getString(R.string.login_failed) && !offline.isFinishing }
    }

    /**
     * repeated defaults to password, so only callers testing a mismatch pass a second value; every
     * call enters the same phone, "+58 412 7654321".
     */
    private fun register(userName: String, email: String, password: String, repeated: String = password): RegisterActivity {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.findViewById<EditText>(R.id.user_name).setText(userName)
        register.findViewById<EditText>(R.id.email).setText(email)
        register.findViewById<PhonemojiTextInputEditText>(R.id.phone_number).setInternationalPhoneNumber("+58 412 7654321")
        register.findViewById<EditText>(R.id.Password1).setText(password)
        register.findViewById<EditText>(R.id.Password2).setText(repeated)
        register.findViewById<Button>(R.id.register_btn).performClick()
        return register
    }

    @Test
    fun registerAnAccount() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<Button>(R.id.register_btn).performClick()
        assertEquals(RegisterActivity::class.java.name, startedName())

        val register = register("new_person", "new.person@mail.com", "secret")
        waitFor { register.isFinishing }
        // Success shows this toast, finishes the form and starts WelcomeViewActivity rather than
        // logging in.
        assertEquals("Usuario Creado, por favor proceda a Iniciar Sesion", toast())
        assertEquals(WelcomeViewActivity::class.java.name, startedName())
        // The backend receives the phone in compact form: "+58 412 7654321" is stored as
        // "+584127654321".
        val created = backend.accounts.first { it.email == "new.person@mail.com" }
        assertEquals("new_person", created.user_name)
        assertEquals("+584127654321", created.phone)

        // Logging in with the new account confirms the backend issued a token and LoginActivity
        // saved it.
        val login = logIn("new.person@mail.com", "secret")
        waitFor { login.isFinishing }
        assertEquals(created.token, prefs("credentials").getString("key", null))
    }

    @Test
    fun registerAnswersTakenAccountNoServerAndBack() {
        val account = account()
        // Reuses an existing user name with an unused e-mail, so the refusal comes from the name
        // clash alone.
        val taken = register(account.user_name, "other.address@mail.com", "secret")
        waitFor { toast() == "Este usuario ya se encuentra registrado" }
        assertFalse(taken.isFinishing)

        noServer()
        register("someone_else", "someone.else@mail.com", "secret")
        waitFor { toast() == "Error de Conexion" }

        val back = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Back must finish RegisterActivity and start WelcomeViewActivity.
        back.onBackPressed()
        assertTrue(back.isFinishing)
        assertEquals(WelcomeViewActivity::class.java.name, generateSequence { nextActivity() }.first().component!!.className)
    }

    @Test
    fun editTheProfile() {
        val account = account()
        signIn(account)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals(account.user_name, profile.findViewById<TextView>(R.id.user_name).text.toString())
        val phone = profile.findViewById<PhonemojiTextInputEditText>(R.id.phone_number)
        // Compares digits only, since the field's text may be formatted differently from the
        // stored compact number.
        assertEquals(account.phone!!.filter { it.isDigit() }, phone.text.toString().filter { it.isDigit() })

        profile.findViewById<EditText>(R.id.user_name_input).setText("renamed_person")
        phone.setInternationalPhoneNumber("+58 414 1112233")
        // After the click, the backend's account object and the "credentials" file must both carry
        // the new name and the compact phone.
        profile.findViewById<Button>(R.id.btn_change_data).performClick()
        waitFor { profile.isFinishing }
        assertEquals("Datos Cambiados", toast())
        assertEquals("renamed_person", account.user_name)
        assertEquals("+584141112233", account.phone)
        assertEquals("renamed_person", prefs("credentials").getString("user_name", null))
        assertEquals("+584141112233", prefs("credentials").getString("phone", null))
    }

    @Test
    fun profileKeepsAnEmptyNameAndReportsNoServer() {
        val account = account()
        signIn(account)
        val name = account.user_name
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // user_name_input is left empty: the old name must survive on the backend and in
        // preferences while the screen still finishes.
        profile.findViewById<Button>(R.id.btn_change_data).performClick()
        waitFor { profile.isFinishing }
        assertEquals(name, account.user_name)
        assertEquals(name, prefs("credentials").getString("user_name", null))

        // Offline, the profile toasts "Error de conexion" with a lowercase c, unlike the register
        // screen's "Error de Conexion", and stays open.
        noServer()
        val offline = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        offline.findViewById<Button>(R.id.btn_change_data).performClick()
        waitFor { toast() == "Error de conexion" }
        assertFalse(offline.isFinishing)
    }

    @Test
    fun logOut() {
        signIn(account())
        val principal = Robolectric.buildActivity(PrincipalActivity::class.java).setup().get()
        // Logout must empty every key in "credentials", not just the token, finish the principal
        // screen and start WelcomeViewActivity.
        principal.findViewById<Button>(R.id.btn_logout).performClick()
        assertTrue(prefs("credentials").all.isEmpty())
        assertTrue(principal.isFinishing)
        assertEquals(WelcomeViewActivity::class.java.name, startedName())
    }
}
