/*
 * Shows a fixed list of phone-number strings in a RecyclerView. Each row inflates
 * contact_row_item, and its holder looks up the telefono TextView once. Binding then only sets the
 * string at that position.
 */
package com.example.prueva_sos.view.ReciclerViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.prueva_sos.R

class ContactsListAdapter(val context: Context, val contacts: List<String>) :
    RecyclerView.Adapter<ContactsListAdapter.MiHolder>() {

    inner class MiHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var telefono: TextView = itemView.findViewById(R.id.telefono)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.contact_row_item, parent, false)
        return MiHolder(view)
    }

    override fun onBindViewHolder(holder: MiHolder, position: Int) {

        // position runs from 0 to contacts.size minus one, the range set by getItemCount.
        holder.telefono.text = contacts[position]
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

}
