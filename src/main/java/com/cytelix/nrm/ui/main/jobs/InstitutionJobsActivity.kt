/*
 * Lists one institution's jobs, chosen by the institution_id and institution_name extras.
 * displayJobs fetches every job through RetrofitAppClient, keeps those whose institution_id equals
 * the extra and hands them to the inner JobListAdapter. The retry button and the swipe refresh
 * both call displayJobs again. A null body and a failed call both go to showFailure, and an empty
 * match reuses the same connection layout with its button hidden.
 */
package com.cytelix.nrm.ui.main.jobs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityInstitutionJobsBinding
import com.cytelix.nrm.databinding.SingleJobLayoutBinding
import com.cytelix.nrm.network.RetrofitAppClient
import com.cytelix.nrm.ui.main.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The jobs of the institution JobsAdapter passes in. As in JobsFragment, an empty result shows a
 * message with no retry button, and a failed request shows a message with a retry button.
 */
class InstitutionJobsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInstitutionJobsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstitutionJobsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("institution_name")

        binding.connectionButton.setOnClickListener { displayJobs() }
        binding.jobListSwipeLayout.setOnRefreshListener { displayJobs() }
        displayJobs()
    }

    private fun displayJobs() {
        // Hidden first so that a retry after a failure or an empty result clears the old message
        // while the spinner runs.
        binding.connectionLayout.visibility = View.GONE
        binding.jobListSwipeLayout.isRefreshing = true

        // retrieve_jobs.php lists every institution's jobs; this screen keeps its institution's.
        RetrofitAppClient().api.getJobs().enqueue(object : Callback<List<Job>> {
            override fun onResponse(call: Call<List<Job>>, response: Response<List<Job>>) {
                binding.jobListSwipeLayout.isRefreshing = false
                val jobs = response.body()
                // Retrofit's body() is null when the server answers with an error status, so that
                // case counts as a failure, not as "no jobs".
                if (jobs == null) {
                    showFailure()
                    return
                }
                // With jobs for institutions "1", "2" and "1" and an extra of "1", two rows
                // remain. A missing extra is null and matches no job.
                val institutionJobs = jobs.filter { it.institution_id == intent.getStringExtra("institution_id") }
                if (institutionJobs.isNotEmpty()) {
                    binding.jobListRv.adapter = JobListAdapter(institutionJobs)
                } else {
                    binding.connectionLayout.visibility = View.VISIBLE
                    // The button is hidden because the empty list is an answer, not an error; a
                    // swipe still refreshes.
                    binding.connectionButton.visibility = View.GONE
                    binding.connectionComment.text = getString(R.string.none_available)
                }
            }

            override fun onFailure(call: Call<List<Job>>, t: Throwable) {
                binding.jobListSwipeLayout.isRefreshing = false
                showFailure()
            }
        })
    }

    private fun showFailure() {
        Toast.makeText(this, getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
        binding.connectionLayout.visibility = View.VISIBLE
        binding.connectionButton.visibility = View.VISIBLE
        binding.connectionComment.text = getString(R.string.connection_failed_please_try_again)
    }

    /**
     * Returns true for every item, so no item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /** One single_job_layout row per job; its check-out button opens the job's link. */
    private inner class JobListAdapter(private val jobs: List<Job>) :
        RecyclerView.Adapter<JobListAdapter.JobHolder>() {

        inner class JobHolder(val binding: SingleJobLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobHolder {
            /**
             * Uses the activity's layoutInflater, which the adapter can reach because it is an
             * inner class.
             */
            return JobHolder(SingleJobLayoutBinding.inflate(layoutInflater, parent, false))
        }

        override fun getItemCount(): Int {
            return jobs.size
        }

        override fun onBindViewHolder(holder: JobHolder, position: Int) {
            val job = jobs[position]
            holder.binding.jobTitle.text = job.title
            holder.binding.jobPlace.text = job.place
            // formatDate turns a "yyyy-MM-dd HH:mm:ss" deadline into "dd MMM yyyy"; a deadline
            // that doesn't parse is shown as it came.
            holder.binding.jobDeadline.text = getString(R.string.job_deadline, Constants.formatDate(job.deadline))
            holder.binding.checkOutBtn.setOnClickListener {
                // Opens the link with whatever app handles ACTION_VIEW for its scheme.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(job.link)))
            }
        }
    }
}
