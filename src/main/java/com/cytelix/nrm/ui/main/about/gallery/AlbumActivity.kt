/*
 * Shows the list of albums fetched from a remote endpoint. onCreate sets up the action bar and a
 * RecyclerView backed by an AlbumAdapter, then calls fetchAlbums once. The swipe-refresh view
 * named progressBar calls fetchAlbums again when pulled. A successful response replaces the
 * adapter's list with the parsed albums and redraws it, while a failed one ends the refresh
 * spinner and shows a toast. The up arrow in the action bar acts as back.
 */
package com.cytelix.nrm.ui.main.about.gallery

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.databinding.ActivityAlbumBinding
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class AlbumActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAlbumBinding
    private lateinit var albumAdapter: AlbumAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Gallery"
        // The adapter starts with an empty list, so the RecyclerView has an adapter before the
        // first response arrives.
        albumAdapter = AlbumAdapter(this, ArrayList())

        binding.albumRv.adapter = albumAdapter
        binding.albumRv.setHasFixedSize(true)
        // The adapter has only the default view type 0, and a pool size of zero means no scrapped
        // row is kept for reuse.
        binding.albumRv.recycledViewPool.setMaxRecycledViews(0,0)

        fetchAlbums()

        // A pull runs the same request again; its callbacks turn the spinner off.
        binding.progressBar.setOnRefreshListener {
            fetchAlbums()
        }

    }

    private fun fetchAlbums() {
        // The spinner stays on until either callback sets this back to false.
        binding.progressBar.isRefreshing = true
        AndroidNetworking.get("https://gallery-api.example/api/albums")
            .addHeaders("Accept", "Application/json")
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    Log.d("TAG-albums", "onResponse: $response")
                    binding.progressBar.isRefreshing = false
                    // The response is expected to look like {"data": [...]}, and the TypeToken
                    // keeps the List<Album> element type that Gson would otherwise lose at
                    // runtime.
                    val albums: List<Album> =
                        Gson().fromJson(response?.getJSONArray("data").toString(),
                        object : TypeToken<List<Album>>() {}.type)
                    // The new list replaces the old one completely, so a refresh never mixes old
                    // and new albums; notifyDataSetChanged then redraws every row.
                    albumAdapter.list = albums
                    albumAdapter.notifyDataSetChanged()

                }

                override fun onError(anError: ANError?) {
                    Log.d("TAG-albums", "onError: ${anError?.errorBody}")
                    binding.progressBar.isRefreshing = false
                    // A missing or zero error code means the server was never reached
                    when(anError?.errorCode){
                        0, null -> displayToast("Connection Failed, Check your Internet Connection and Try Again")

                        else -> {
                            // A JSON error body's "message" field is shown as it stands; any other
                            // body gets a general message.
                            val errorMessage = try {
                                JSONObject(anError?.errorBody).getString("message")
                            } catch (e: JSONException) {
                                "Something went wrong, Try Again"
                            }
                            displayToast(errorMessage)
                        }
                    }
                }

            })
    }

    /**
     * Short toast used by onError for both the connection message and the server's message.
     */
    fun displayToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    /**
     * The home id is the action bar's up arrow; it is handled as back, and the call still goes on
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
