/*
 * Lists districts for a fixed candidate category and opens CandidatesActivity when one is tapped.
 * The tapped district and the adapter's category are sent as JSON extras, under the keys
 * CandidatesActivity reads. changeList swaps the district list and redraws every row.
 */
package com.cytelix.nrm.ui.main.home.activities.candidates

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.ui.main.home.District
import com.google.gson.Gson

/**
 * list can be replaced through changeList, but category stays as given to the constructor for the
 * adapter's lifetime.
 */
class DistrictAdapter(val context : Context,
                      var list : List<District>,
                      val category : CandidateCategory) : RecyclerView.Adapter<DistrictAdapter.DistrictHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistrictHolder {
        return DistrictHolder(LayoutInflater.from(context).inflate(R.layout.single_district_layout_candidates, parent, false));
    }

    override fun onBindViewHolder(holder: DistrictHolder, position: Int) {
        holder.bindViews(list[position]);
    }

    override fun getItemCount(): Int {
        return list.size;
    }

    /**
     * Every row is redrawn because no finer change notice is given.
     */
    fun changeList(mutableList: List<District>, category: CandidateCategory) {
        this.list = mutableList;
        notifyDataSetChanged()
    }

    inner class DistrictHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val districtName : TextView = itemView.findViewById(R.id.district_name)

        fun bindViews(district: District){
            districtName.text = district.name;
            // The listener is set again on each bind, so a recycled row opens the district it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener {
                context.startActivity(Intent(context, CandidatesActivity::class.java)
                    .putExtra("category", Gson().toJson(category))
                    .putExtra("district", Gson().toJson(district)))
            }
        }
    }
}
