/*
 * Lists documents, first from the copy cached in NrmPreferences and then from the server, whose
 * reply replaces the shown list when it arrives. A pull-to-refresh gesture on progressBar repeats
 * the request, and the same view's refreshing spinner marks a request in flight. Each successful
 * reply's data array is saved to the preferences as a JSON string before Gson parses it into
 * Document objects, so the next launch starts from that list. Errors only clear the spinner and
 * show a toast; the shown list stays as it was.
 */
package com.cytelix.nrm.ui.main.about.documents

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.databinding.ActivityDocumentsBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class DocumentsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDocumentsBinding
    private lateinit var documentsAdapter: DocumentAdapter
    private val documentList = ArrayList<Document>()
    private val prefs : NrmPreferences by lazy {
        NrmPreferences(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Documents"

        // Show the cached documents until the network request finishes
        documentsAdapter = DocumentAdapter(this, prefs.documents)
        binding.documentsRv.adapter = documentsAdapter

        binding.progressBar.setOnRefreshListener {
            fetchDocuments()
        }

        fetchDocuments()

    }

    private fun fetchDocuments() {
        // Set here as well as by the gesture, so the first load started from onCreate also shows
        // the spinner.
        binding.progressBar.isRefreshing = true
        AndroidNetworking.get("https://api.example/api/document_resources")
            .addHeaders("Accept", "Application/json")
            .doNotCacheResponse()
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    Log.d("TAG-documents", "onResponse: $response")
                    binding.progressBar.isRefreshing = false
                    prefs.saveDocuments(response?.getJSONArray("data").toString())

                    if (response != null) {
                        // A TypeToken carries the List<Document> element type, which a plain
                        // generic type would lose at runtime, so Gson builds Document objects.
                        val list: List<Document> = Gson().fromJson(
                            response.getJSONArray("data").toString(),
                            object : TypeToken<List<Document>>() {}.type
                        )

                        documentsAdapter.documentList = list
                        // The whole list is swapped, so every row is rebound.
                        documentsAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(anError: ANError?) {
                    Log.d("TAG-documents", "onError: ${anError?.errorBody}")
                    binding.progressBar.isRefreshing = false

                    // A reply from the server gets a generic message; a zero error code means the
                    // server was never reached.
                    if (anError != null && anError.errorCode != 0) {
                        Toast.makeText(this@DocumentsActivity, "External Application Error", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@DocumentsActivity, "Network Error", Toast.LENGTH_SHORT).show()
                    }
                }

            })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up arrow acts like Back, and the superclass result is returned either way.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
