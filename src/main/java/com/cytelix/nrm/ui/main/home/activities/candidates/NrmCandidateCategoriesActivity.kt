/*
 * Loads candidate categories from a remote endpoint into a RecyclerView, with a progress bar while
 * loading and an error panel with a retry button on failure. Each element of the returned JSON
 * array is mapped to a CandidateCategory through Gson and appended to candidatesList, the list the
 * adapter was built over. The adapter is attached only after a successful response, so the
 * RecyclerView shows nothing before then.
 */
package com.cytelix.nrm.ui.main.home.activities.candidates

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityNrmCandidatesCategoryBinding
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.google.gson.Gson
import org.json.JSONArray
import java.util.ArrayList

class NrmCandidateCategoriesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNrmCandidatesCategoryBinding
    private val candidatesList = ArrayList<CandidateCategory>()
    lateinit var candidatesRv:RecyclerView

    lateinit var candidateAdapter: CandidateCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =ActivityNrmCandidatesCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The networking library is set up here, before displayCandidatesCategories sends the
        // first request.
        AndroidNetworking.initialize(this)

        binding.connectionErrorLayout.visibility = View.GONE

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title =getString(R.string.nrm_candidates)

        candidatesRv = binding.candidateCategoryRv
        // Created over the still-empty list but not attached; onResponse fills the list first,
        // then sets the adapter.
        candidateAdapter = CandidateCategoryAdapter(this,candidatesList)
        displayCandidatesCategories()

        binding.connectionTryAgain.setOnClickListener {
            displayCandidatesCategories()
        }


    }

    /**
     * Each call puts the view back into the loading state, hiding any earlier error panel, before
     * posting.
     */
    private fun displayCandidatesCategories() {
        binding.candidateCategoryPb.visibility = View.VISIBLE
        binding.connectionErrorLayout.visibility = View.GONE

        AndroidNetworking.post("https://api.example/get_candidates.php")
            .build()
            .getAsJSONArray(object :JSONArrayRequestListener{
                override fun onResponse(response: JSONArray?) {
                    binding.candidateCategoryPb.visibility = View.GONE
                    for (i in 0 until  response!!.length()){
                        val categoryJson = response.getJSONObject(i)
                        // Each element goes through its string form so Gson can map its fields
                        // onto CandidateCategory.
                        val category = Gson().fromJson<CandidateCategory>(categoryJson.toString(), CandidateCategory::class.java)
                        candidatesList.add(category)
                    }

                    candidatesRv.adapter = candidateAdapter

                }

                // The error panel's Try Again button calls displayCandidatesCategories again.
                override fun onError(anError: ANError?) {
                    Toast.makeText(this@NrmCandidateCategoriesActivity, getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                    binding.candidateCategoryPb.visibility = View.GONE
                    binding.connectionErrorLayout.visibility = View.VISIBLE
                }

            })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }
}
