package com.lorrafen.consent2.ui.adpreferences.partners

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import consent.vendor.VendorList
import partneritems.AnalyticsItem
import partneritems.OtherPartnersItem

/**
 * The rows of the partners page, one partner each: a vendor by its id, another partner by its name,
 * an analytics partner by its id.
 */
internal class PartnersAdapter : RecyclerView.Adapter<PartnersAdapter.Row>() {
    var items: List<*> = emptyList<Any>()

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = when (val item = items[position]) {
            is VendorList.Vendor -> item.id.toString()
            is OtherPartnersItem -> item.name
            is AnalyticsItem -> item.data.analytics.id
            else -> item.toString()
        }
    }
}
