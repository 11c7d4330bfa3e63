/*
 * Checks rules below the screens: the registration form's validation order, how LoginDataSource
 * and LoginRepository turn backend answers into results, MainViewModel's refresh with a bad token,
 * and contact deletion in the users adapter. The login results map to fixed cases. Rejected
 * credentials give 101, and a server answering at the wrong path gives 102. With no server at all,
 * the data source throws an IOException, which the repository reports as 1000. Each test registers
 * its own account, so the shared backend's other records do not affect it.
 */
package com.example.prueva_sos

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.example.prueva_sos.model.ModelLoginResult
import com.example.prueva_sos.model.ModelUserFromBot
import com.example.prueva_sos.network.ipaPublic
import com.example.prueva_sos.view.RegisterActivity
import com.example.prueva_sos.view.UsersRecyclerView
import com.example.prueva_sos.view.Fragments.main.MainViewModel
import com.example.prueva_sos.view.data.LoginDataSource
import com.example.prueva_sos.view.data.LoginRepository
import com.example.prueva_sos.view.data.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.IOException

class RulesTest : AppTest() {

    @Test
    fun registrationChecksEachRuleInOrder() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Counted first, so the final check shows that no attempt created an account on the
        // server.
        val accounts = backend.accounts.size
        // Fills all four fields, taps register and returns the latest toast.
        fun attempt(user: String, email: String, password: String, repeated: String): String? {
            register.findViewById<EditText>(R.id.user_name).setText(user)
            register.findViewById<EditText>(R.id.email).setText(email)
            register.findViewById<EditText>(R.id.Password1).setText(password)
            register.findViewById<EditText>(R.id.Password2).setText(repeated)
            register.findViewById<Button>(R.id.register_btn).performClick()
            return toast()
        }
        // Passwords are empty while everything else is valid, and the empty-field check fires
        // first.
        assertEquals("Algunos de los campos esta vacio ", attempt("seven_ch", "a@mail.com", "", ""))
        // "six_ch" has 6 characters, and the rule requires more than 6.
        assertEquals("El campo usuario debe ser mayor a 6 caracteres", attempt("six_ch", "a@mail.com", "secret", "secret"))
        assertEquals("Formato de correo invalido", attempt("seven_ch", "a@b.com", "secret", "secret"))
        // A difference in letter case alone still counts as a mismatch.
        assertEquals("Las contraseñas no coinciden", attempt("seven_ch", "ab@c.com", "secret", "secreT"))
        // Gives any request that did start time to arrive before the count is compared.
        Thread.sleep(300)
        assertEquals(accounts, backend.accounts.size)
    }

    @Test
    fun loginDataSourceTellsWrongCredentialsFromOtherErrors() = runBlocking {
        val account = account()
        val success = LoginDataSource().login(account.email, account.password) as Result.Success
        // A success carries both the session token and the bot token from the backend.
        assertEquals(account.token, success.data.token)
        assertEquals(account.bot_token, success.data.bot_token)
        assertEquals(Result.Error(101), LoginDataSource().login(account.email, "wrong"))
        // Same server but a wrong path, so the answer is not a login and the result is 102.
        ipaPublic = backend.url() + "elsewhere/"
        assertEquals(Result.Error(102), LoginDataSource().login(account.email, account.password))
        noServer()
        // Unlike the repository, the data source lets the connection failure escape.
        assertThrows(IOException::class.java) { runBlocking { LoginDataSource().login(account.email, account.password) } }
        Unit
    }

    @Test
    fun loginRepositoryCachesTheUserOnlyOnSuccess() = runBlocking {
        val account = account()
        val repository = LoginRepository(LoginDataSource())
        assertEquals(Result.Error(101), repository.login(account.email, "wrong"))
        // A failed first login leaves nothing cached.
        assertFalse(repository.isLoggedIn)

        repository.login(account.email, account.password)
        val user: ModelLoginResult = repository.user!!
        assertEquals(account.token, user.token)
        // A later failure returns the error but keeps the cached user, the very same object.
        assertEquals(Result.Error(101), repository.login(account.email, "wrong"))
        assertSame(user, repository.user)
        noServer()
        // The repository catches the connection failure that the data source throws and reports it
        // as 1000.
        assertEquals(Result.Error(1000), repository.login(account.email, account.password))
        assertSame(user, repository.user)
        repository.logout()
        assertFalse(repository.isLoggedIn)
    }

    @Test
    fun refreshWithoutABodyFailsAndPublishesNoUsers() {
        val model = MainViewModel()
        model.token = "not-a-token"
        // With a token the backend does not accept, updateView fails with a NullPointerException.
        assertThrows(NullPointerException::class.java) { runBlocking { model.updateView() } }
        shadowOf(Looper.getMainLooper()).idle()
        // Neither LiveData is set, even after the main looper runs any posted work.
        assertNull(model.userData.value)
        assertNull(model.botUsersLiveData.value)
    }

    @Test
    fun deletingAContactDropsEveryRowOfThatName() {
        // ana_t is linked twice, at positions 0 and 2.
        val account = account("ana_t", "luis_t", "ana_t")
        val users = account.telegramUsers.map { ModelUserFromBot(it.user_name, it.user_id, it.application) }
        val data = MutableLiveData<List<ModelUserFromBot>>(users)
        val adapter = UsersRecyclerView(app, users, account.token, data)
        // The FrameLayout serves only as a parent for inflating the row.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        // Only the holder for the second ana_t is bound and tapped.
        adapter.onBindViewHolder(holder, 2)
        holder.itemView.findViewById<ImageView>(R.id.btn_del).performClick()
        waitFor { data.value!!.size == 1 }
        // Both ana_t rows go, locally and on the backend, because deletion works by name.
        assertEquals(listOf("luis_t"), data.value!!.map { it.userName })
        assertEquals(listOf("luis_t"), account.telegramUsers.map { it.user_name })
    }
}
