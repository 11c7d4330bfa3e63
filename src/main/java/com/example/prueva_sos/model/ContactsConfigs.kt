/*
 * Holds a list of contact strings as one configuration value.
 */
package com.example.prueva_sos.model

data class ContactsConfigs(
    val contacts: List<String>
)
