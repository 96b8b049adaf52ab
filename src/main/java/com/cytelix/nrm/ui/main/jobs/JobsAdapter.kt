/*
 * Binds each Institution to a single_job_institution row: its name, its address and a logo that
 * Glide loads, with place_holder shown until the logo arrives. Tapping a row starts
 * InstitutionJobsActivity with the institution's id, which that screen uses to filter jobs, and
 * its name, which becomes that screen's title.
 */
package com.cytelix.nrm.ui.main.jobs

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.SingleJobInstitutionBinding
import com.bumptech.glide.Glide

/**
 * Lists the institutions offering jobs; tapping a row opens InstitutionJobsActivity for that
 * institution.
 */
class JobsAdapter(val context: Context, private val list: List<Institution>) :
    RecyclerView.Adapter<JobsAdapter.JobsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobsHolder {
        return JobsHolder(SingleJobInstitutionBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: JobsHolder, position: Int) {
        holder.setData(list[position])
    }

    inner class JobsHolder(val binding: SingleJobInstitutionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, so a recycled row's click listener is replaced whenever the row
         * takes a new institution.
         */
        fun setData(institution: Institution) {
            binding.institutionName.text = institution.name
            binding.institutionAddress.text = institution.address
            // Glide ties the load to the adapter's context, and the placeholder covers a recycled
            // row until its new logo loads.
            Glide.with(context).load(institution.logo).placeholder(R.drawable.place_holder)
                .into(binding.institutionLogo)

            binding.root.setOnClickListener {
                context.startActivity(
                    Intent(context, InstitutionJobsActivity::class.java)
                        .putExtra("institution_id", institution.id)
                        .putExtra("institution_name", institution.name)
                )
            }
        }
    }
}
