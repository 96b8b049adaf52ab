/*
 * Downloads the list of offices and their members, parses it into NrmOffice entries and shows
 * them, keeping the last reply that parsed in NrmPreferences as an offline fallback. onCreate sets
 * up networking, prefs and the adapter over officeList, then starts the download; the retry button
 * hides the failure panel and downloads again. A fresh reply and a saved one both go through
 * readLeadersResponse, which fills officeList, attaches the adapter and saves the text.
 */
package com.cytelix.nrm.ui.main.leaders

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityLeadersBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

/**The activity downloads the NRM offices with their members and presents them*/
class LeadersActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLeadersBinding

    private lateinit var nrmOfficeAdapter: NrmOfficeAdapter
    /**
     * Backs nrmOfficeAdapter: readLeadersResponse adds to this same list instance, so the adapter
     * attached afterwards shows what was added.
     */
    private val officeList: ArrayList<NrmOffice> = arrayListOf()
    lateinit var prefs: NrmPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeadersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // AndroidNetworking must be initialized before downloadNrmOfficeMembers sends its first
        // request below.
        AndroidNetworking.initialize(this)
        prefs = NrmPreferences(this)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.nrm_leaders)

        nrmOfficeAdapter = NrmOfficeAdapter(this, officeList)

        binding.content.tryAgainConnectionButton.setOnClickListener {
            binding.content.connectionFailedLayout.visibility = View.GONE
            downloadNrmOfficeMembers()
        }

        downloadNrmOfficeMembers()

    }

    private fun downloadNrmOfficeMembers() {
        // The progress bar shows for the duration of the request and is hidden first in both
        // callbacks.
        binding.leadersPb.visibility = View.VISIBLE
        AndroidNetworking.post("https://api.example/retrieve_all_leaders.php")
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    binding.leadersPb.visibility = View.GONE
                    // Each reply that reads whole is stored (in readLeadersResponse) so onError can
                    // show it when there is no connection.
                    readLeadersResponse(response)
                }

                override fun onError(anError: ANError) {
                    binding.leadersPb.visibility = View.GONE
                    // Fall back to the last saved leaders when offline
                    val leaders = prefs.leaders
                    // A null or empty saved string counts as no cache and goes straight to the
                    // toast and failure panel.
                    if (!leaders.isNullOrEmpty()) {
                        readLeadersResponse(leaders)
                    } else {
                        Toast.makeText(applicationContext, getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                        binding.content.connectionFailedLayout.visibility = View.VISIBLE
                    }
                }

            })
    }

    private fun readLeadersResponse(response: String) {
        try {
            val jsonArray = JSONArray(response)
            val size = jsonArray.length()
            for (i in 0 until size) {
                val jsonObject = jsonArray.getJSONObject(i)
                // getString throws JSONException if either the office or the members key is
                // absent, which sends the whole reply to the catch block.
                val officeName = jsonObject.getString("office")
                val officeMembers = jsonObject.getString("members")
                officeList.add(NrmOffice(officeName, officeMembers))
            }
            // The list is attached only after every element parses. A JSONException leaves it
            // unshown, and the failure panel offers to try again.
            binding.nrmOfficeRv.adapter = nrmOfficeAdapter
            // Saving only after a full parse keeps an unreadable reply from replacing the stored
            // fallback.
            prefs.saveLeaders(response)
        } catch (e: JSONException) {
            e.printStackTrace()
            // A parse failure, whether the text came from the network or from the saved copy,
            // shows the failure panel with its retry button.
            binding.content.connectionFailedLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.leaders_activity_menu, menu)
        // Returning true makes the inflated menu appear in the action bar.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

}
