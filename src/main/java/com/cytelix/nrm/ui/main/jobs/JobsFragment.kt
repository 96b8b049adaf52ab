/*
 * Loads job institutions from the server into a RecyclerView, with swipe-to-refresh and a panel
 * for empty or failed results. onViewCreated caches the binding's views, points both the retry
 * button and the pull gesture at displayJobs, and starts the first load. displayJobs sends one GET
 * request, and its callback either attaches a new JobsAdapter or reveals the panel, so each load
 * replaces the adapter rather than updating it.
 */
package com.cytelix.nrm.ui.main.jobs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentJobsBinding
import com.cytelix.nrm.network.RetrofitAppClient
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.material.button.MaterialButton

class JobsFragment : Fragment() {

    private lateinit var binding: FragmentJobsBinding
    lateinit var jobsRv: RecyclerView
    lateinit var jobsRefresh: SwipeRefreshLayout
    lateinit var connectionLayout: LinearLayout
    lateinit var connectionButton: MaterialButton
    lateinit var connectionComment: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching it to container, because the fragment manager
        // adds the returned root itself; binding has to be set here before onViewCreated reads it.
        binding = FragmentJobsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            jobsRv = binding.jobsRv
            jobsRefresh = binding.jobsRefresh
            connectionLayout = binding.connectionLayout
            connectionLayout.visibility = View.GONE
            connectionButton = binding.connectionButton
            connectionComment = binding.connectionComment

            // The retry button and the pull gesture share displayJobs, so both reset the panel and
            // start a fresh request.
            connectionButton.setOnClickListener { displayJobs() }
            jobsRefresh.setOnRefreshListener { displayJobs() }

            displayJobs()
    }

    private fun displayJobs() {
        // Any panel left from the previous try is hidden and the spinner turned on; both callbacks
        // turn the spinner off again.
        connectionLayout.visibility = View.GONE
        jobsRefresh.isRefreshing = true

        val url = RetrofitAppClient().baseUrl + "retrieve_job_institutions.php"
        // doNotCacheResponse sends each call to the server, so a refresh never shows a stored
        // reply.
        AndroidNetworking.get(url)
            .doNotCacheResponse()
            .build()
            .getAsObjectList(Institution::class.java, object : ParsedRequestListener<List<Institution>> {
                override fun onResponse(response: List<Institution>?) {
                    // The reply can arrive after the fragment has left its activity; this check
                    // keeps requireActivity and getString from throwing then.
                    if (activity != null) {
                        jobsRefresh.isRefreshing = false
                        if (response!!.isNotEmpty()) {
                            jobsRv.adapter = JobsAdapter(requireActivity(), response)
                        } else {
                            // An empty list shows the panel with its retry button hidden, leaving
                            // swipe-to-refresh as the only way to reload.
                            connectionLayout.visibility = View.VISIBLE
                            connectionButton.visibility = View.GONE
                            connectionComment.text = "None Available!"
                        }
                    }
                }

                override fun onError(anError: ANError?) {
                    if (activity != null) {
                        Log.d("TAG_jobs-e", "onFailure: " + anError?.message)
                        jobsRefresh.isRefreshing = false
                        Toast.makeText(requireActivity(), getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                        // On failure the panel shows with the retry button visible and the
                        // connection message.
                        connectionLayout.visibility = View.VISIBLE
                        connectionButton.visibility = View.VISIBLE
                        connectionComment.text = getString(R.string.connection_failed_please_try_again)
                    }
                }

            })
    }
}
