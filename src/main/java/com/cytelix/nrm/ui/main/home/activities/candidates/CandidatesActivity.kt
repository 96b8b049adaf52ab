/*
 * Shows the candidates of one category in one district, both passed in as JSON intent extras. It
 * starts with an empty adapter, then posts the category and district ids to the server and swaps
 * the parsed result into the adapter. Pull-to-refresh and the error dialog's retry run the same
 * request again. Typing in the search box hands the text to the adapter's filter, which can run
 * before any data has arrived.
 */
package com.cytelix.nrm.ui.main.home.activities.candidates

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.databinding.ActivityCandidatesBinding
import com.cytelix.nrm.network.RetrofitAppClient
import com.cytelix.nrm.ui.main.home.District
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.google.gson.Gson
import org.json.JSONArray

class CandidatesActivity : AppCompatActivity() {
    lateinit var candidatesRv : RecyclerView;
    lateinit var candidateAdapter: CandidateAdapter;
    /**
     * Each successful response replaces this whole list, and the adapter gets the new list through
     * changeList.
     */
    private lateinit var candidatesList: List<Candidate>;
    private lateinit var category: CandidateCategory;
    private lateinit var district: District;
    private lateinit var binding: ActivityCandidatesBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCandidatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Networking must be set up before the first request, which displayCandidates sends
        // further down in this method.
        AndroidNetworking.initialize(this);

        // The "category" and "district" extras must hold JSON for these types, as DistrictAdapter
        // puts them. Their names become the toolbar title and subtitle, and their ids are used for
        // every request.
        category = Gson().fromJson(intent.extras?.getString("category"), CandidateCategory::class.java);
        district = Gson().fromJson(intent.extras?.getString("district"), District::class.java);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.title = category.name
        supportActionBar?.subtitle = district.name
        candidatesRv = binding.candidateRv;

        // An empty list lets the adapter and the search filter exist before the first response
        // arrives.
        candidatesList = listOf();
        candidateAdapter = CandidateAdapter(this, candidatesList)
        candidatesRv.adapter = candidateAdapter;

        binding.candidateSearchText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every edit with the full current text, so the filter always sees the
                // whole query.
                candidateAdapter.candidateFilter.filter(s);
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        displayCandidates(category.id, district.id)

        // The refresh reuses the ids read in onCreate, so it reloads the same category and
        // district.
        binding.refreshLayout.setOnRefreshListener {
            displayCandidates(category.id, district.id);
        }
    }

    /**
     * districtId is nullable, and Kotlin's toString on a null Int? gives "null". So a null
     * district is sent as the text "null", while an id of 7 is sent as "7".
     */
    private fun displayCandidates(categoryId : Int, districtId : Int?){
        // The spinner is switched on here, and both onResponse and onError switch it off, so it
        // cannot stay spinning after a reply.
        binding.refreshLayout.isRefreshing = true;
        AndroidNetworking.post(RetrofitAppClient().baseUrl + "get_district_candidates.php")
            .addBodyParameter("category_id", categoryId.toString())
            .addBodyParameter("district_id", districtId.toString())
            .build().getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray?)
                {
                    // The spinner stops even on a null response. In that case the list and the
                    // empty-state view keep their previous state.
                    binding.refreshLayout.isRefreshing = false;
                    Log.d("TAG-candidates", "onResponse: ${response}");
                    if (response != null) {
                        // The TypeToken subclass keeps the List<Candidate> element type
                        // that erasure would drop, so Gson builds Candidate objects.
                        candidatesList = Gson().fromJson(response.toString(), CandidateListTypeToken().type)
                        candidateAdapter.changeList(candidatesList)

                        // A body of "[]" parses to an empty list, which shows the empty-state
                        // view. Any candidate in the result hides it.
                        if(candidatesList.isEmpty()){
                            binding.emptyCans.visibility = View.VISIBLE;
                        }else{
                            binding.emptyCans.visibility = View.GONE;
                        }
                    }
                }

                override fun onError(anError: ANError?) {
                    binding.refreshLayout.isRefreshing = false;
                    Log.d("TAG-candidates", "onError: ${anError?.errorBody}");

                    // The dialog cannot be dismissed by tapping outside it, so the user must
                    // either retry or leave. Retry sends the same request again, and Cancel closes
                    // this screen.
                    AlertDialog.Builder(this@CandidatesActivity)
                        .setMessage("Connection Failed! Please check your Internet connection and try again.")
                        .setPositiveButton("Try Again") { di: DialogInterface?, _: Int ->
                            displayCandidates(category.id, district.id);
                            // If the retried request also fails, onError runs again and shows a
                            // new dialog.
                            di?.dismiss();
                        }
                        .setNegativeButton("Cancel") { _: DialogInterface?, _: Int ->
                            finish();
                        }
                        .setCancelable(false)
                        .create().show();
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow, enabled in onCreate, behaves like the back button.
        if(item.itemId == android.R.id.home) {
            onBackPressed()
            return true;
        }
        return super.onOptionsItemSelected(item)
    }
}
