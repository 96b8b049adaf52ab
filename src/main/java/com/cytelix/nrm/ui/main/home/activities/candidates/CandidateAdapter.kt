/*
 * Shows a list of candidates in a RecyclerView, with one row per candidate. Each row shows a photo
 * or an avatar and opens a preview screen when tapped. The adapter keeps two lists. candidatesList
 * is what is shown, and allCandidates is the full set that searches read from. changeList resets
 * both lists. candidateFilter builds a subset from allCandidates and publishResults swaps in only
 * candidatesList. Because of this, successive queries never narrow an earlier result, and an empty
 * query brings back every row.
 */
package com.cytelix.nrm.ui.main.home.activities.candidates

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.nrm.R
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.util.Locale

class CandidateAdapter(
    val context: Context,
    private var candidatesList: List<Candidate>,
) : RecyclerView.Adapter<CandidateAdapter.CandidateHolder>() {

    /**
     * Filtering always reads from this snapshot of the list last given to the constructor or
     * changeList, so a query searches the full set rather than the previous result.
     */
    var allCandidates: List<Candidate> = candidatesList

    /**
     * Looks up its row views once so that recycled rows skip findViewById on every bind.
     */
    class CandidateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val candidateName: TextView = itemView.findViewById(R.id.candidate_name)
        private val candidatePost: TextView = itemView.findViewById(R.id.candidate_post)

        private val candidateImage: RoundedImageView = itemView.findViewById(R.id.candidate_image)


        /**
         * Every view and the click listener are set again on each bind, because a recycled row
         * still holds the previous candidate's state.
         */
        fun bindViews(candidate: Candidate) {
            candidateName.text = candidate.name
            candidatePost.text = candidate.constituency
            if (candidate.picture != null) {
                // The picture value is added as the last path part of a fixed base URL. NO_STORE
                // skips Picasso's disk cache, and the placeholder shows until the image arrives.
                Picasso.get().load("https://assets.example/candidates/${candidate.picture}")
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .placeholder(R.drawable.profile_avatar_placeholder).into(candidateImage)
            } else {
                // A recycled row may still be loading the previous candidate's picture.
                Picasso.get().cancelRequest(candidateImage)
                // Gender is compared case-insensitively; any other or null gender shows the
                // placeholder.
                if (candidate.gender?.lowercase(Locale.getDefault()) == "female") {
                    candidateImage.setImageResource(R.drawable.female_avatar)
                } else if (candidate.gender?.lowercase(Locale.getDefault()) == "male") {
                    candidateImage.setImageResource(R.drawable.male_avatar)
                } else {
                    candidateImage.setImageResource(R.drawable.profile_avatar_placeholder)
                }
            }
            // The listener captures this bind's candidate, so a tap always opens the row's current
            // data.
            itemView.setOnClickListener {
                val intent =
                    Intent(
                        itemView.context,
                        CandidatePreviewActivity::class.java
                    )
                // The whole candidate is sent as a JSON string under "candidate" for
                // CandidatePreviewActivity to read back.
                intent.putExtra("candidate", Gson().toJson(candidate))
                itemView.context.startActivity(intent)
            }
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.single_candidate_item, parent, false)
        return CandidateHolder(view)
    }

    override fun getItemCount(): Int {
        return candidatesList.size
    }

    override fun onBindViewHolder(holder: CandidateHolder, position: Int) {
        holder.bindViews(candidatesList[position])
    }

    /**
     * Replaces the shown list and the filter source, so a later search runs against the new list.
     */
    fun changeList(list: List<Candidate>?) {
        // Callers must pass a non-null list, since a null list throws NullPointerException here.
        this.candidatesList = list!!
        this.allCandidates = list
        notifyDataSetChanged()
    }

    /**
     * Filter calls performFiltering and then hands its FilterResults to publishResults.
     */
    val candidateFilter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or empty query returns the full allCandidates list, which restores every row.
            if (charSequence == null || charSequence.isEmpty()) {
                results.count = allCandidates.size
                results.values = allCandidates
                return results
            } else {
                // Both the query and the fields are lowercased, so matching ignores case. For
                // example, "KA" matches a candidate whose constituency contains "ka" even when the
                // name does not.
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault())
                val filteredList = ArrayList<Candidate>()
                for (item in allCandidates) {
                    // A null name or constituency counts as no match for that field, because the
                    // safe-call chain gives null, which is not true.
                    if (item.name?.lowercase(Locale.getDefault())?.contains(filterPattern) == true ||
                        item.constituency?.lowercase(Locale.getDefault())?.contains(filterPattern) == true
                    ) {
                        filteredList.add(item)
                    }
                }
                // When nothing matches, a toast is shown and an empty list is still returned, so
                // the view clears.
                if (filteredList.isEmpty()) {
                    Toast.makeText(context, "Keyword Not Found", Toast.LENGTH_SHORT).show()
                }
                results.count = filteredList.size
                results.values = filteredList
                return results
            }
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // Replaces the shown list only; allCandidates stays the search source, so clearing the
            // query restores the full set.
            candidatesList = filterResults?.values as List<Candidate>
            notifyDataSetChanged()
        }
    }
}
