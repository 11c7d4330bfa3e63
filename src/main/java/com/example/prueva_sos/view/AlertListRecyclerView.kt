/*
 * Shows each alert string as one row of a RecyclerView. Each row is inflated from alert_row_item,
 * and the string at its position goes into the row's alert_msg text view. The adapter keeps the
 * list it was given, so if that list changes the adapter must be notified.
 */
package com.example.prueva_sos.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.prueva_sos.R

class AlertListRecyclerView(val applicationContext: Context,
                            val AlertList: List<String>
):
    RecyclerView.Adapter<AlertListRecyclerView.MiHolder>(){

    /**
     * The text view is looked up once per holder, so binding a recycled row only sets its text.
     */
    inner class MiHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var alertMsg: TextView = itemView.findViewById(R.id.alert_msg)

    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MiHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return MiHolder(LayoutInflater.from(applicationContext)
                .inflate(R.layout.alert_row_item,parent,false))
    }

    override fun onBindViewHolder(holder: MiHolder, position: Int) {
        val alertItem = AlertList[position]
        holder.alertMsg.text = alertItem
    }

    override fun getItemCount(): Int {
        return AlertList.size
    }

}
