/*
 * Fetches the newest videos of one YouTube channel from the YouTube Data API search endpoint,
 * caches the raw JSON in NrmPreferences and lists the videos through NrmVideoAdapter.
 * onViewCreated sets up networking, preferences and the adapter before the first load, and
 * pull-to-refresh clears the list and loads again. A successful response is saved and then parsed.
 * After a failure the cached JSON is parsed instead, or a toast asks the user to swipe again.
 * readVideoResponse appends to videoList, which the adapter reads directly.
 */
package com.cytelix.nrm.ui.main.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentNrmVideosBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NrmVideosFragment : Fragment() {
    lateinit var videoRv:RecyclerView
    lateinit var nrmPreferences: NrmPreferences
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * The adapter holds this same list: readVideoResponse appends to it and the refresh listener
     * clears it.
     */
    private val videoList = ArrayList<NrmVideo>()
    private lateinit var nrmVideoAdapter: NrmVideoAdapter

    private lateinit var binding:FragmentNrmVideosBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentNrmVideosBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the first AndroidNetworking.get call in displayVideos.
        AndroidNetworking.initialize(requireActivity())
        nrmPreferences=NrmPreferences(requireActivity())

        videoRv=binding.videoRv
        swipeRefreshLayout=binding.videosSwipeLayout

        nrmVideoAdapter= NrmVideoAdapter(requireActivity(),videoList)

        displayVideos()

        swipeRefreshLayout.setOnRefreshListener {
            // Cleared before refetching so the new items are not appended after the old ones.
            videoList.clear()
            displayVideos()
        }
    }

    private fun displayVideos(){
        // The spinner shows for every load, including the first, and each callback hides it again.
        swipeRefreshLayout.isRefreshing=true
        // Requests snippet data for up to 50 results, newest first (order=date).
        AndroidNetworking.get("https://www.googleapis.com/youtube/v3/search")
            .addQueryParameter("part","snippet")
            .addQueryParameter("channelId","UCl425fhkt272vtjvwPqC4Ww")
            .addQueryParameter("maxResults","50")
            .addQueryParameter("key","YOUR_YOUTUBE_API_KEY")
            .addQueryParameter("order","date")
            .build()
            .getAsJSONObject(object :JSONObjectRequestListener{
                override fun onResponse(response: JSONObject?) {
                    // Skips all UI work if the fragment is no longer attached when the response
                    // arrives.
                    if (activity!=null) {

                        // The raw response is stored so that onError can rebuild the list from it
                        // later.
                        nrmPreferences.saveNrmVideos(response.toString())
                        swipeRefreshLayout.isRefreshing=false
                        readVideoResponse(response)
                    }
                }

                override fun onError(anError: ANError?) {
                    if (activity!=null) {
                        swipeRefreshLayout.isRefreshing=false
                        val savedNRMVideos=nrmPreferences.getSavedNRMVideos()

                        // Fall back to the last cached response when the request fails
                        if (savedNRMVideos?.isNotEmpty()!!){
                            readVideoResponse(JSONObject(nrmPreferences.getSavedNRMVideos()!!))
                        }else {
                            Toast.makeText(requireActivity(),
                                getString(R.string.connection_failed_swipe),
                                Toast.LENGTH_SHORT).show()
                        }
                    }

                }

            })
    }

    /**
     * Expects a search response: items[i].id.videoId, plus snippet.publishedAt, snippet.title and
     * snippet.thumbnails.medium.url. A missing key throws JSONException and ends parsing at that
     * item, while earlier items stay in the list. For example, with 3 items where the second has
     * no id.videoId, only the first is added.
     */
    private fun readVideoResponse(response: JSONObject?){
        try {
            val items = response?.getString("items")
            val jsonArray = JSONArray(items)
            for (i in 0 until jsonArray.length()) {

                val singleVideoInfo = jsonArray.getJSONObject(i)
                val videoID =
                    singleVideoInfo.getJSONObject("id").getString("videoId")
                val videoDets = singleVideoInfo.getJSONObject("snippet")

                val videoDate = videoDets.getString("publishedAt")
                val videoTitle = videoDets.getString("title")
                val videoImg = videoDets.getJSONObject("thumbnails").getJSONObject("medium")
                    .getString("url")

                videoList.add(NrmVideo(videoID, videoTitle, videoDate, videoImg))
                // Setting the adapter makes the RecyclerView lay out the list as it now stands.
                videoRv.adapter = nrmVideoAdapter
            }
        }catch (e:JSONException){e.printStackTrace()}
    }
}
