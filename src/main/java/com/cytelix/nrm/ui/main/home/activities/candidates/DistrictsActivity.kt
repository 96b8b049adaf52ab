/*
 * Shows a searchable list of districts for one candidate category, downloaded from a remote
 * endpoint and cached through NrmPreferences. onCreate decodes the category from the JSON string
 * in the "category" extra, builds the adapter over list and starts a download, which the
 * pull-to-refresh gesture repeats. A good response rebuilds list and saves the raw body, while a
 * failed request replays that saved body through displayDistricts or offers a retry dialog. Search
 * hands the adapter filtered copies, so list keeps every parsed district.
 */
package com.cytelix.nrm.ui.main.home.activities.candidates

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.databinding.ActivityDistrictsBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.home.District
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.Locale

class DistrictsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDistrictsBinding
    private lateinit var category:CandidateCategory

    /**
     * The adapter is built over this list, and search filters it; onResponse and displayDistricts
     * clear and refill it in place, then notify the adapter.
     */
    private val list: MutableList<District> = ArrayList()

    lateinit var districtAdapter: DistrictAdapter

    lateinit var prefs: NrmPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDistrictsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Select District"

        // The category arrives as a JSON string and is decoded here, then given to the adapter at
        // creation and again with every filtered list.
        category = Gson().fromJson<CandidateCategory>(intent.extras?.getString("category"), CandidateCategory::class.java)

        prefs = NrmPreferences( this)

        districtAdapter = DistrictAdapter(this, list,category)
        binding.districtsRv.adapter = districtAdapter

        downloadDistricts()

        binding.districtPb.setOnRefreshListener {
            downloadDistricts()
        }

        binding.districtSearchText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Case-insensitive substring match against the full list, so deleting characters
            // widens the results again; typing "ga" keeps names containing "ga", "Ga" or "GA", and
            // an empty query keeps them all.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                districtAdapter.changeList(list.filter {
                    it.name.lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault()))
                },category)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    

    /**
     * The spinner is turned on before the POST and off first thing in both callbacks.
     */
    private fun downloadDistricts(){
        binding.districtPb.isRefreshing = true
        AndroidNetworking.post("https://api.example/retrieve_all_districts.php")
            .build()
            .getAsString(object :StringRequestListener{
                override fun onResponse(response: String?) {
                    binding.districtPb.isRefreshing = false
                    try {
                        val districts = JSONArray(response)
                        // The list is cleared only after the response parses as an array, so a
                        // malformed body leaves the previous districts in place. A bad field
                        // partway through, though, leaves a partly rebuilt list, which is shown.
                        list.clear()
                        for (i in 0 until districts.length()){
                            val district = districts.getJSONObject(i)
                            list.add(District(
                                district.getInt("id"),
                                district.getString("name"),
                                district.getDouble("latitude"),
                                district.getDouble("longitude")
                            ))
                        }

                        districtAdapter.notifyDataSetChanged()
                        // The body is saved only after every entry parsed, so onError can replay
                        // the last fully parsed response.
                        prefs.saveDistrictResponse(response)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Nothing is cached on this path, so a later network failure still falls
                        // back to the earlier saved response.
                        districtAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(anError: ANError?) {
                    binding.districtPb.isRefreshing = false
                    // A non-empty saved body is shown offline; otherwise a dialog appears whose Ok
                    // button starts another download.
                    if (prefs.districts!!.isNotEmpty()){
                        displayDistricts(prefs.districts)
                    }else {
                        val builder = AlertDialog.Builder(this@DistrictsActivity)
                        builder.setMessage("Could not Load Districts. Please Check Your Internet connection and Try Again")
                            .setPositiveButton("Ok") { dialogue, which ->
                                downloadDistricts()
                                dialogue.dismiss()
                            }
                        val dialog = builder.create()
                        dialog.show()
                    }
                }


            })
    }
    /**
     * Parses a saved body with the same fields as a live response but does not save it; on a parse
     * error the adapter is not notified.
     */
    private fun displayDistricts(response: String?) {
        try {
            val districts = JSONArray(response)
            list.clear()
            for (i in 0 until districts.length()) {
                val district = districts.getJSONObject(i)
                list.add(District(
                    district.getInt("id"),
                    district.getString("name"),
                    district.getDouble("latitude"),
                    district.getDouble("longitude")
                ))
            }
            districtAdapter.notifyDataSetChanged()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }




    /**
     * Every menu item is reported as handled; only Up acts.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            onBackPressed()
        }
        return true
    }
}
