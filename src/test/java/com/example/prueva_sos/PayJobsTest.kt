/*
 * Exercises the payment screen: a list of four methods, a detail page for each method, picking a
 * reference image, posting it to the backend, and the waiting page shown once a reference is sent.
 * The fragment in fragment_pay marks the current stage, so tests wait on which fragment is shown.
 * The image picker is answered through Robolectric: a content URI with a size hint and an empty
 * stream decodes to a bitmap of that size. The preview's dimensions then show how the app orients
 * the image before sending it.
 */
package com.example.prueva_sos

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.prueva_sos.model.CountryRowModel
import com.example.prueva_sos.view.PayActivity
import com.example.prueva_sos.view.PayMethodsListAdapter
import com.example.prueva_sos.view.Fragments.PayFragment
import com.example.prueva_sos.view.Fragments.PayMethodsFragment
import com.example.prueva_sos.view.Fragments.WaitValidation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.ByteArrayInputStream
import java.io.File

class PayJobsTest : AppTest() {

    /**
     * The stage currently on screen.
     */
    private fun PayActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_pay)

    /** The picker's answer: an image of the given size behind a content URI. */
    private fun pick(activity: PayActivity, width: Int, height: Int) {
        // Also asserts that the button asked for a pick and not some other intent.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, request.action)
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image_${width}x$height")
        // Robolectric's bitmap decoding takes its size from this hint, so even a zero-byte stream
        // yields a width×height bitmap.
        ShadowBitmapFactory.provideWidthAndHeightHints(uri, width, height)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(ByteArray(0)) }
        // Delivered through the result path the activity registered, then idled so the preview is
        // set before returning.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(activity.mainLooper).idle()
    }

    /** The size of the previewed image, the one that is sent. */
    private fun preview(activity: PayActivity) =
        (activity.findViewById<ImageView>(R.id.image_reference).drawable as BitmapDrawable).bitmap.let { listOf(it.width, it.height) }

    /**
     * Waits for both the list fragment and its four rows, so the returned list is already filled.
     */
    private fun methods(activity: PayActivity): RecyclerView {
        waitFor { activity.shown() is PayMethodsFragment && rows(activity.findViewById(R.id.pay_methods_list)).size == 4 }
        return activity.findViewById(R.id.pay_methods_list)
    }

    @Test
    fun payAndSendThePaymentReference() {
        signIn(account())
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        // The four methods in display order. Each row is a single text.
        assertEquals(listOf(listOf("Venezuela Pago movil Bancrecer"), listOf("Venezuela Pago movil Banesco"),
            listOf("Venezuela Aliados Comerciales"), listOf("Paypal")), rows(methods(pay)))

        // Row 3 is Paypal, and its page shows the paypal drawable.
        methods(pay).getChildAt(3).performClick()
        waitFor { pay.shown() is PayFragment }
        assertEquals(R.drawable.paypal, shadowOf(pay.findViewById<ImageView>(R.id.pay_data).drawable).createdFromResId)
        // Back returns to the method list, which methods() waits for again.
        pay.onBackPressed()
        methods(pay).getChildAt(0).performClick()
        waitFor { pay.shown() is PayFragment }
        assertEquals(R.drawable.venezuela_1, shadowOf(pay.findViewById<ImageView>(R.id.pay_data).drawable).createdFromResId)

        pay.findViewById<android.view.View>(R.id.btn_reference).performClick()
        // A landscape 80×40 pick.
        pick(pay, 80, 40)
        // Posting becomes possible only once an image has been picked.
        assertTrue(pay.findViewById<Button>(R.id.btn_post).isEnabled)
        // The preview is turned upright: an 80×40 pick comes back as 40×80.
        assertEquals(listOf(40, 80), preview(pay))

        pay.findViewById<Button>(R.id.btn_post).performClick()
        waitFor { pay.shown() is WaitValidation }
        assertEquals("referencia enviada", toast())
        // The backend keeps references in arrival order, so the last one is this test's post.
        val reference = backend.references.last()
        assertEquals(prefs("credentials").getString("email", null), reference.email)
        // Row 0 was chosen, and the reference carries 1 as its destination.
        assertEquals(1, reference.sendTo)
        // The bytes received equal the file the app wrote to cacheDir/image, so that file is what
        // gets sent.
        assertEquals(File(pay.cacheDir, "image").readBytes().toList(), reference.image.toList())

        pay.findViewById<TextView>(R.id.btn_to_pay).performClick()
        methods(pay)
        // getBoolean defaults to true here, so this passes only if sendedReference is stored as
        // false, not merely absent.
        assertTrue(!prefs("credentials").getBoolean("sendedReference", true))
    }

    @Test
    fun aRowReboundToAnotherMethodKeepsNoEarlierIconOrTap() {
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        val methods = listOf(CountryRowModel("paypal", "Paypal"), CountryRowModel("bolivares", "Efectivo"))
        val adapter = PayMethodsListAdapter(pay, methods, "", pay)
        val row = adapter.onCreateViewHolder(methods(pay), 0)
        adapter.onBindViewHolder(row, 0)
        // The same holder is bound to Paypal and then to Efectivo.
        adapter.onBindViewHolder(row, 1)
        // No icon may remain from the Paypal binding.
        assertNull(row.icon.drawable)
        row.element.performClick()
        shadowOf(pay.mainLooper).idle()
        // A tap on the rebound row must not open a method page, so the list stays on screen.
        assertTrue(pay.shown() is PayMethodsFragment)
    }

    @Test
    fun aSentReferenceOpensOnTheWaitingScreen() {
        // With the sent flag stored, the screen opens straight on the waiting page.
        prefs("credentials").edit().putBoolean("sendedReference", true).commit()
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        waitFor { pay.shown() is WaitValidation }
        pay.findViewById<Button>(R.id.btn_exit).performClick()
        assertTrue(pay.isFinishing)
    }

    @Test
    fun anUprightImageIsSentAsPicked() {
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        methods(pay).getChildAt(1).performClick()
        waitFor { pay.shown() is PayFragment }
        pay.findViewById<android.view.View>(R.id.btn_reference).performClick()
        // An upright 30×60 pick is kept as picked, unlike the landscape one above.
        pick(pay, 30, 60)
        assertEquals(listOf(30, 60), preview(pay))
    }
}
