/*
 * Either forwards straight to the waiting screen or lists the available payment methods. The
 * choice rests on the "sendedReference" flag, which PayFragment stores after a successful upload.
 * When the flag is unset, a fixed list of four methods is posted into LiveData. Its observer then
 * builds an adapter with the stored token and attaches it to the RecyclerView.
 */
package com.example.prueva_sos.view.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.prueva_sos.R
import com.example.prueva_sos.databinding.FragmentPayMethodsBinding
import com.example.prueva_sos.model.CountryRowModel
import com.example.prueva_sos.view.PayMethodsListAdapter

class PayMethodsFragment(val pay:Boolean=false):Fragment() {

    lateinit var binding:FragmentPayMethodsBinding
    /**
     * Holds the rows shown in the list; the observer reads its current value when it builds each
     * adapter.
     */
    var PayMethodsList = MutableLiveData<List<CountryRowModel>>()
    private lateinit var PayMethodsListRecyclerView: RecyclerView
    lateinit var PayMethodsListAdapter: PayMethodsListAdapter
    lateinit var token:String



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentPayMethodsBinding.inflate(inflater, container, false)


        val sharedPred = requireActivity().getSharedPreferences("credentials", Context.MODE_PRIVATE)
        val sendedReference = sharedPred.getBoolean("sendedReference", false)


        // Falls back to the default when no "key" entry has been stored.
        token = requireActivity().getSharedPreferences("credentials", Context.MODE_PRIVATE)
            .getString("key", "") ?: ""

        // When this branch runs, the RecyclerView is never set up.
        if (sendedReference) {
            val loadFragments =
                requireActivity().supportFragmentManager.beginTransaction()
            loadFragments.replace(R.id.fragment_pay, WaitValidation())
            loadFragments.commit()
        }
        else{
            PayMethodsListRecyclerView = binding.payMethodsList
            PayMethodsListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            // postValue delivers the list asynchronously on the main thread, so the observer below
            // sees it after onCreateView returns.
            PayMethodsList.postValue(
                mutableListOf(
                    CountryRowModel("venezuela", "Venezuela Pago movil Bancrecer"),
                    CountryRowModel("venezuela", "Venezuela Pago movil Banesco"),
                    CountryRowModel("venezuela", "Venezuela Aliados Comerciales"),
                    CountryRowModel(
                        "paypal",
                        "Paypal"
                    )
                )
            )
            // Uses the activity as the lifecycle owner. Each emission builds a new adapter from
            // the current list and token, replacing the previous one.
            PayMethodsList.observe(requireActivity()) {

                PayMethodsListAdapter = PayMethodsListAdapter(
                    requireContext(),
                    PayMethodsList.value,
                    token,
                    requireActivity(),
                )
                PayMethodsListRecyclerView.adapter=PayMethodsListAdapter
            }
        }


        return binding.root
    }
}
