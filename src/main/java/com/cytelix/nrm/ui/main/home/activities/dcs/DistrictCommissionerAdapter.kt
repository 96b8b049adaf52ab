/*
 * Shows commissioner records in a RecyclerView and narrows them by typed text. The list passed in
 * is held twice: allCommissioners is the fixed source every search reads, and commissionersList is
 * what is currently displayed. The Filter builds a new list from the source on its worker thread.
 * publishResults then swaps that list in and redraws everything. Each row binds its text fields
 * and a tap that opens the phone dialer.
 */
package com.cytelix.nrm.ui.main.home.activities.dcs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.nrm.R

import java.util.Locale

class DistrictCommissionerAdapter(
    val context: Context,
    private var commissionersList: List<DistrictCommissioner>,
    ) : RecyclerView.Adapter<DistrictCommissionerAdapter.DistrictCommissionerHolder>() {

    var allCommissioners = commissionersList

    /**
     * Callers run filter(text) on this. The matching happens asynchronously, and the results
     * arrive later through publishResults.
     */
    val filteredCommissioners: Filter
        get() = commissionersFilter

    /**
     * The filter reassigns commissionersList, which feeds getItemCount and onBindViewHolder, and
     * leaves allCommissioners as it was.
     */
    private var commissionersFilter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or empty query returns the whole source list, which restores the unfiltered
            // view.
            if (charSequence != null && charSequence.isNotEmpty()) {
                // The query and each field are lowercased with the same locale, so matching
                // ignores case.
                val filterPattern: CharSequence = charSequence.toString().lowercase(Locale.getDefault())
                val commissionerFilterList: MutableList<DistrictCommissioner> = ArrayList()
                for (item in allCommissioners) {
                    // Category must equal the whole query, while station and name need only
                    // contain it. For example, "rdc" keeps every item with category "RDC", but it
                    // keeps a "DRDC" item only if its station or name contains "rdc".
                    if (item.category.lowercase(Locale.getDefault()) == filterPattern
                    || item.station.lowercase(Locale.getDefault()).contains(filterPattern)
                    || item.name.lowercase(Locale.getDefault()).contains(filterPattern)) commissionerFilterList.add(
                        item
                    )
                }
                // An empty result is still published, so the visible list clears.
                if (commissionerFilterList.isEmpty()) Toast.makeText(context, "Keyword Not Found", Toast.LENGTH_SHORT).show()
                results.count = commissionerFilterList.size
                results.values = commissionerFilterList

            } else {
                results.count = allCommissioners.size
                results.values = allCommissioners
            }
            return results
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // allCommissioners is left untouched, so each later query still searches the full
                // set.
                commissionersList = filterResults!!.values as List<DistrictCommissioner>
                // A full redraw is used because filtering can change any position.
                notifyDataSetChanged()
        }
    }

    /**
     * Views are looked up once per holder and reused each time a recycled row is rebound.
     */
    class DistrictCommissionerHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val dcName: TextView = itemView.findViewById(R.id.dc_name)
        private val dcTitle: TextView = itemView.findViewById(R.id.dc_title)
        private val dcStation: TextView = itemView.findViewById(R.id.dc_station)
        private val dcMobile: TextView = itemView.findViewById(R.id.dc_mobile)
        private val dcCallAction: LinearLayout = itemView.findViewById(R.id.dc_call_action)

        fun bindViews(commissioner: DistrictCommissioner) {
            dcName.text = commissioner.name
            dcMobile.text = commissioner.mobile
            dcStation.text = commissioner.station
            // When the title is empty, the category is shown in its place.
            dcTitle.text = if (commissioner.title.isEmpty()) commissioner.category else commissioner.title

            // The listener is replaced on every bind, so a recycled row dials its current record
            // rather than an earlier one.
            dcCallAction.setOnClickListener {
                if (commissioner.mobile.isEmpty()) {
                    Toast.makeText(itemView.context, "No contact attached", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val dialIntent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL with a tel: URI only pre-fills the dialer, and the user still has to
                // place the call.
                dialIntent.data = Uri.parse("tel:${commissioner.mobile}")
                itemView.context.startActivity(dialIntent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistrictCommissionerHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return DistrictCommissionerHolder(LayoutInflater.from(context).inflate(R.layout.single_rdc_layout, parent, false))
    }

    override fun getItemCount(): Int {
        // This counts the currently filtered list, not allCommissioners.
        return commissionersList.size
    }

    override fun onBindViewHolder(holder: DistrictCommissionerHolder, position: Int) {
        holder.bindViews(commissionersList[position])
    }
}
