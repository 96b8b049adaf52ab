/*
 * Shows a sub-organ's executives as list rows, each with a name, a position and a picture loaded
 * by Glide. onBindViewHolder passes each list entry to its holder's setData. A tap serialises that
 * executive to JSON and opens OrganExecutiveDetailsActivity, which reads it back under the same
 * "executive" key.
 */
package com.cytelix.nrm.ui.main.organs

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.SingleExecutiveBinding
import com.cytelix.nrm.network.OrganExecutive
import com.bumptech.glide.Glide
import com.google.gson.Gson

class OrganExecutiveAdapter(
    val context: Context,
    var list: List<OrganExecutive>
) : RecyclerView.Adapter<OrganExecutiveAdapter.OrganExecutiveHolder>() {

    inner class OrganExecutiveHolder(val binding: SingleExecutiveBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every bind, so a recycled row has its text, image and click listener replaced by
         * the new executive's.
         */
        fun setData(executive: OrganExecutive) {
            binding.name.text = executive.name
            binding.position.text = executive.position

            // The placeholder shows while the image loads.
            Glide
                .with(context)
                .load(executive.image)
                .placeholder(R.drawable.profile_avatar_placeholder)
                .into(binding.picture)

            // The whole executive goes in the intent as a JSON string, so the details screen needs
            // no lookup of its own.
            binding.root.setOnClickListener {
                context.startActivity(
                    Intent(context, OrganExecutiveDetailsActivity::class.java)
                        .putExtra("executive", Gson().toJson(executive))
                )
            }
        }
    }

    /**
     * Inflating with attachToRoot false lets RecyclerView add the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganExecutiveHolder {
        return OrganExecutiveHolder(
            SingleExecutiveBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: OrganExecutiveHolder, position: Int) {
        holder.setData(list[position])
    }
}
