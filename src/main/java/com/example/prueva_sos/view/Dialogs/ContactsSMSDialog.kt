/*
 * Shows the stored emergency numbers in a RecyclerView and lets the user add one from the phone's
 * contacts. On view creation, the stored JSON is parsed and pushed into the view model. The view
 * model's contacts LiveData drives the list adapter. Picking a contact appends its number, and
 * save writes the new list to preferences and pushes it to the view model, so the display and the
 * stored copy change together.
 */
package com.example.prueva_sos.view.Dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.prueva_sos.R
import com.example.prueva_sos.ViewModels.ContactSMSViewModel
import com.example.prueva_sos.model.ContactsConfigs
import com.example.prueva_sos.view.ReciclerViews.ContactsListAdapter
import com.google.gson.Gson

/**
 * Lists the saved emergency phone numbers; a tap on the "pulsa aquí" text picks one more from the
 * contacts. The list is kept as ContactsConfigs JSON under "contacts" in the "status" preferences.
 */
class ContactsSMSDialog : DialogFragment() {

    /**
     * Set in onCreateView; show and the pick callback both use it, so neither may run before the
     * view is created.
     */
    private lateinit var viewModel: ContactSMSViewModel

    /**
     * Registered as a property initializer, before the fragment starts, as the result API needs.
     */
    private val pickContact = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        // A cancelled pick or a result without a data URI leaves the list unchanged.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            // query may return null, in which case ?.use skips the block; use closes the cursor
            // when done.
            requireContext().contentResolver.query(uri,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use {
                // Only the first row's NUMBER column is read. The new list is the currently shown
                // contacts with this number appended, so picking an already listed number adds it
                // a second time.
                if (it.moveToFirst()) save(ContactsConfigs(viewModel.contacts.value.orEmpty() + it.getString(0)))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vista = inflater.inflate(R.layout.activity_contacts_smsdialog, container, false)
        // Scoped to this fragment, so the view model lives as long as the dialog, not the
        // activity.
        viewModel = ViewModelProvider(this)[ContactSMSViewModel::class.java]

        val list = vista.findViewById<RecyclerView>(R.id.recicler_contacts)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Each emitted list builds a new adapter instead of updating the old one; the observer
        // follows the view lifecycle, so it stops when the view is destroyed.
        viewModel.contacts.observe(viewLifecycleOwner) {
            list.adapter = ContactsListAdapter(requireContext(), it)
        }

        // With no stored JSON the dialog starts with an empty list; the stored value is read only
        // here, once per view creation.
        val saved = preferences().getString("contacts", null)
        show(saved?.let { Gson().fromJson(it, ContactsConfigs::class.java) } ?: ContactsConfigs(listOf()))

        vista.findViewById<TextView>(R.id.textView).setOnClickListener {
            // Opens the system picker filtered to phone-number rows, so the returned URI points at
            // one number rather than a whole contact.
            pickContact.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
        }
        return vista
    }

    private fun save(configs: ContactsConfigs) {
        // apply writes asynchronously; the view model is updated right away without waiting for
        // the write.
        preferences().edit().putString("contacts", Gson().toJson(configs)).apply()
        show(configs)
    }

    private fun show(configs: ContactsConfigs) {
        // Both LiveData values are set together so the full config and its plain number list never
        // disagree.
        viewModel.contactsConfigs.value = configs
        viewModel.contacts.value = configs.contacts
    }

    /**
     * Reads and writes go through the activity's "status" file, so the saved list outlives the
     * dialog.
     */
    private fun preferences() = requireActivity().getSharedPreferences("status", Context.MODE_PRIVATE)
}
