package com.cytelix.nrm.ui.main.home.activities.dcs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityDistrictCommissionersBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener

import org.json.JSONArray

class DistrictCommissionersActivity : AppCompatActivity() {

    // View binding
    private lateinit var binding: ActivityDistrictCommissionersBinding

    // views
    lateinit var commissionersRv : RecyclerView
    lateinit var commissionerSearch : EditText
    lateinit var commissionerSwipeRefreshLayout : SwipeRefreshLayout

    lateinit var commissionersList : List<DistrictCommissioner>
    // Empty until a list arrives, so typing before then filters nothing.
    var districtCommissionerAdapter = DistrictCommissionerAdapter(this, listOf())

    // Nrm Preferences
    lateinit var nrmPreferences: NrmPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDistrictCommissionersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initializing the networking library
        AndroidNetworking.initialize(this)

        // Nrm preferences
        nrmPreferences = NrmPreferences(this)

        commissionerSwipeRefreshLayout = binding.commissionerSwipe

        // show back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "RDCs And DRDCs"

        // Binding the recycler view
        commissionersRv = binding.commissionersRv

        // Displaying the list of the commissioners
        displayDistrictCommissioners()

        commissionerSearch = binding.commissionerSearchText
        commissionerSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                districtCommissionerAdapter.filteredCommissioners.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
                // this ensures it returns to the start point once the search area is empty
                if (commissionerSearch.text == null || commissionerSearch.text!!.isEmpty())
                    // Clearing the box rebuilds the adapter with the "rdc" list, dropping any
                    // "drdc" selection.
                    performDistrictCommissionersFiltering("rdc")
            }

        })

        commissionerSwipeRefreshLayout.setOnRefreshListener {
            // Reloading the list of the commissioners
            displayDistrictCommissioners()
        }
    }

    private fun displayDistrictCommissioners() {
        // Shows the spinner for the first load too; every response path turns it off again.
        commissionerSwipeRefreshLayout.isRefreshing = true
        AndroidNetworking.post("https://api.example/get_district_commissioners.php")
            .build().getAsJSONArray(object : JSONArrayRequestListener{
                override fun onResponse(response: JSONArray?) {
                    // Remove the refresh bar
                    commissionerSwipeRefreshLayout.isRefreshing = false

                    // A null response turns into the text "null", which is then saved as the
                    // cached response.
                    val dcsResponse = response.toString()
                    Log.d("Dcs", dcsResponse)

                    // Storing the response into memory
                    nrmPreferences.saveCommissionersResponse(dcsResponse)
                    // Filter the district commissioners when rdc is the first displayed
                    performDistrictCommissionersFiltering("rdc")
                }

                override fun onError(anError: ANError?) {
                    Log.d("Dcs", anError?.message.toString())
                    commissionerSwipeRefreshLayout.isRefreshing = false
                    // On failure the last saved response is reused if any exists, so the list
                    // still shows while offline.
                    val savedCommissioners = nrmPreferences.savedCommissionerResponse
                    // Load the commissioners from the memory rather than displaying an error message
                    if (savedCommissioners != null && savedCommissioners.isNotEmpty()) {
                        // Filter the district commissioners when rdc is the first displayed
                        performDistrictCommissionersFiltering("rdc")
                        return
                    }
                    // The error toast is shown only when there is no cached data.
                    Toast.makeText(this@DistrictCommissionersActivity, getString(R.string.connection_failed), Toast.LENGTH_LONG).show()
                }

            })
    }

    private fun performDistrictCommissionersFiltering(query: String) {
        // Getting the saved response from memory (could be just fetched from the server)
        commissionersList = nrmPreferences.filterCommissioners(query)
        Log.d("Dcs", commissionersList.size.toString())
        // A new adapter is made on each call, so the search filter always runs against the list
        // for the chosen category.
        districtCommissionerAdapter = DistrictCommissionerAdapter(this@DistrictCommissionersActivity, commissionersList)
        commissionersRv.adapter = districtCommissionerAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Any view other than the drdc button falls back to the "rdc" list.
     */
    fun performTitleSearch(view: View) {
        if (view == binding.drdcBtn) {
            performDistrictCommissionersFiltering("drdc")
        } else {
            // Resident district commissioners
            performDistrictCommissionersFiltering("rdc")
        }
    }
}
