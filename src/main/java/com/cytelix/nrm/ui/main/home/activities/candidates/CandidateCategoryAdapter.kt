/*
 * Lists candidate categories as single-name rows. A tap on a row opens one of two screens, chosen
 * by the category id. The category adapter holds only its list and the context, and it shares no
 * state with CandidateAdapter.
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
import com.cytelix.nrm.ui.main.ThePresidentActivity
import com.google.gson.Gson

class CandidateCategoryAdapter(
    val context: Context,
    private var categoryList: List<CandidateCategory>
) : RecyclerView.Adapter<CandidateCategoryAdapter.CandidateCategoryHolder>() {

    inner class CandidateCategoryHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val nameTxt: TextView = itemView.findViewById(R.id.candidate_category_name)
        fun bindViews(category: CandidateCategory){
            nameTxt.text = category.name
            itemView.setOnClickListener {
                // Category id 1 opens ThePresidentActivity with no extras, and every other id goes
                // to DistrictsActivity.
                if(category.id == 1){
                    itemView.context.startActivity(Intent(itemView.context, ThePresidentActivity::class.java))
                } else {
                    // The whole category, including its nested candidates list, is serialized to
                    // JSON under the "category" extra for DistrictsActivity.
                    context.startActivity(
                        Intent(context, DistrictsActivity::class.java)
                            .putExtra("category", Gson().toJson(category))
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateCategoryHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_candidate_category, parent, false)
        return CandidateCategoryHolder(view)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * Rows are bound by position from categoryList, which this adapter never replaces after
     * construction.
     */
    override fun onBindViewHolder(holder: CandidateCategoryHolder, position: Int) {
        holder.bindViews(categoryList[position])
    }
}
