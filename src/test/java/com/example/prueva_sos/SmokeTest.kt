package com.example.prueva_sos

import android.widget.Button
import com.example.prueva_sos.view.PoliticasDeUso
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun launcher() {
        val activity = Robolectric.buildActivity(PoliticasDeUso::class.java).setup().get()
        assertEquals("Aceptar", activity.findViewById<Button>(R.id.btn_aceptar).text.toString())
    }
}
