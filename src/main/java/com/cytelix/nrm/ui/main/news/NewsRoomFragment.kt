/*
 * Fetches all news from the server, parses the JSON array into News objects and shows them through
 * NewsRoomAdapter. When the request fails, it falls back to news cached in NrmPreferences. Only if
 * that cache is empty does it show a toast and the failure panel, whose retry button runs the same
 * fetch again. newsList belongs to the fragment and is handed to the adapter, so each fetch clears
 * and refills that same list.
 */
package com.cytelix.nrm.ui.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentNewsRoomBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.home.News
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import org.json.JSONArray
import org.json.JSONException

class NewsRoomFragment : Fragment() {

    var prefs: NrmPreferences? = null
    private lateinit var binding: FragmentNewsRoomBinding
    private val newsList = arrayListOf<News>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        prefs = NrmPreferences(requireActivity())
        binding = FragmentNewsRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.tryAgainConnectionButton.setOnClickListener {
            binding.content.connectionFailedLayout.visibility = View.GONE
            showNews()
        }
        showNews()
    }

    private fun showNews() {
        val url = "https://portal.example/retrieve_all_news.php"
        // Emptied first so that a retry or repeated fetch does not append a second copy of the
        // items.
        newsList.clear()
        binding.newsPb.visibility = View.VISIBLE
        // This is a POST with no body, and doNotCacheResponse keeps the library from serving a
        // stored reply, so offline the only fallback is the copy in preferences.
        AndroidNetworking
            .post(url)
            .doNotCacheResponse()
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    // The callback can arrive after the fragment has left its activity, and
                    // skipping the work then avoids touching views or calling requireActivity,
                    // which would throw.
                    if (activity != null) {
                        binding.newsPb.visibility = View.GONE
                        readNewsResponse(response)
                    }
                }

                override fun onError(anError: ANError) {
                    if (activity != null) {
                        binding.newsPb.visibility = View.GONE
                        // Fall back to the cached news when the request fails
                        val newsRecord = prefs?.news
                        // A null preference and an empty string both count as no cache.
                        if (!newsRecord.isNullOrEmpty()) {
                            readNewsResponse(newsRecord)
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.connection_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.content.connectionFailedLayout.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    private fun readNewsResponse(response: String) {
        try {
            // Expects a JSON array of objects that each hold headline, body, date and image
            // strings. Any malformed element throws, so the adapter is set only when every element
            // was read; otherwise the failure panel shows.
            val json = JSONArray(response)
            // For example, in an array of three elements where the second lacks image, the first
            // is added, getString throws on the second, and the panel shows without a toast. An
            // empty array [] sets an adapter with no rows and shows no panel.
            for (j in 0 until json.length()) {
                val jsonObject = json.getJSONObject(j)
                newsList.add(
                    News(
                        jsonObject.getString("headline"),
                        jsonObject.getString("body"),
                        jsonObject.getString("date"),
                        jsonObject.getString("image")
                    )
                )
            }
            binding.newsRv.adapter = NewsRoomAdapter(requireActivity(), newsList)
        } catch (e: JSONException) {
            e.printStackTrace()
            binding.content.connectionFailedLayout.visibility = View.VISIBLE
        }

    }

}
