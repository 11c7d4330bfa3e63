/*
 * Holds observable contact settings and a list of contact strings for views to share and observe.
 */
package com.example.prueva_sos.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.prueva_sos.model.ContactsConfigs

class ContactSMSViewModel : ViewModel() {

    val contactsConfigs = MutableLiveData<ContactsConfigs>()
    val contacts: MutableLiveData<List<String>> = MutableLiveData()



}
