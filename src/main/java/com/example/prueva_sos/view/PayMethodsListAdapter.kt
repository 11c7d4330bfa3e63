/*
 * Fills a RecyclerView with payment options and turns a tap on a known option into a fragment
 * swap. onBindViewHolder maps each row's name and icon strings to a drawable and a click target. A
 * click replaces the fragment_pay container of the given activity with a PayFragment that receives
 * an option key, the token and a number. PayActivity's back handler later puts a
 * PayMethodsFragment back into that container.
 */
package com.example.prueva_sos.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.prueva_sos.R
import com.example.prueva_sos.model.CountryRowModel
import com.example.prueva_sos.view.Fragments.PayFragment

class PayMethodsListAdapter(var context: Context, var PayMethodList: List<CountryRowModel>?, var token: String, var requireActivity: FragmentActivity) : RecyclerView.Adapter<PayMethodsListAdapter.MiHolder>() {

    /**
     * Looks up the row views once per holder, so binding only sets their content.
     */
    inner class MiHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var nombre: TextView
        lateinit var icon: ImageView
        lateinit var element: ConstraintLayout

        init {
            nombre = itemView.findViewById(R.id.name)
            icon = itemView.findViewById(R.id.icon_country)
            element = itemView.findViewById(R.id.pay_container)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiHolder =
        MiHolder(LayoutInflater.from(context).inflate(R.layout.pay_method_row_item, parent, false))
    override fun onBindViewHolder(holder: MiHolder, position: Int) {
        // The list must be non-null once the RecyclerView asks for items; both this line and
        // getItemCount throw on null.
        val elemento = PayMethodList!![position]
        holder.nombre.text = elemento.name
        // Icons and click targets are chosen by exact string match. Other icons keep the layout's
        // default image, and other names get no click listener, also on a recycled row.
        holder.icon.setImageDrawable(null)
        holder.element.setOnClickListener(null)
        if(elemento.icon == "venezuela") holder.icon.setImageResource(R.drawable.icon_venezuela)
        if(elemento.icon == "paypal") holder.icon.setImageResource(R.drawable.icon_paypal)
        // Example: a row named "Paypal" with icon "paypal" shows the PayPal drawable and opens
        // PayFragment("paypal", token, 0), while the three Venezuelan names pass 1 instead.
        // Matching is exact, so a row named "paypal" in lower case gets no listener.
        if(elemento.name == "Venezuela Pago movil Bancrecer") holder.element.setOnClickListener {
            requireActivity.supportFragmentManager.beginTransaction().replace(R.id.fragment_pay, PayFragment("venezuela1", this.token, 1)).commit()
        }
        if(elemento.name == "Venezuela Pago movil Banesco") holder.element.setOnClickListener {
            requireActivity.supportFragmentManager.beginTransaction().replace(R.id.fragment_pay, PayFragment("venezuela2", this.token, 1)).commit()
        }
        if(elemento.name == "Venezuela Aliados Comerciales") holder.element.setOnClickListener {
            requireActivity.supportFragmentManager.beginTransaction().replace(R.id.fragment_pay, PayFragment("venezuela3", this.token, 1)).commit()
        }
        if(elemento.name == "Paypal") holder.element.setOnClickListener {
            requireActivity.supportFragmentManager.beginTransaction().replace(R.id.fragment_pay, PayFragment("paypal", this.token, 0)).commit()
        }
    }
    override fun getItemCount(): Int = PayMethodList!!.size
}
