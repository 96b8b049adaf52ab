/*
 * Shows the community feed fetched from a server, with a swipe-to-refresh spinner, a retry panel
 * and a button that opens CreatePostActivity. Every fetch posts to the server, saves the raw JSON
 * text through NrmPreferences and parses it into communityList, which a new CommunityAdapter then
 * displays. When the request fails, the last saved text is parsed instead. Only when nothing is
 * saved does the connection-failed panel appear with a toast. The list is cleared before each
 * parse, so new results replace the old ones rather than being appended.
 */
package com.cytelix.nrm.ui.main.community.ui.thepublic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentCommunityBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.community.Community
import com.cytelix.nrm.ui.main.community.CommunityAdapter
import com.cytelix.nrm.ui.main.community.CreatePostActivity
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener

import org.json.JSONArray
import org.json.JSONException

class CommunityFragment : Fragment() {
    /**
     * The same list object is filled by readCommunityResponse and handed to each new adapter, so
     * clearing it also empties what the current adapter holds.
     */
    private val communityList = ArrayList<Community>()
    private lateinit var binding: FragmentCommunityBinding
    lateinit var toolbar: Toolbar
    lateinit var tryAgainButton: Button
    lateinit var connectionFailedLayout: LinearLayout
    lateinit var communityPb: SwipeRefreshLayout
    lateinit var communityChatRv: RecyclerView
    /**
     * Holds the last successful response text, which is the fallback source when a request fails.
     */
    lateinit var prefs: NrmPreferences

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views are read from this binding in onViewCreated, so that method depends on this
        // one having run first.
        binding = FragmentCommunityBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = binding.communityToolbar
        (requireActivity() as AppCompatActivity?)?.setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        tryAgainButton = binding.connection.tryAgainConnectionButton
        communityPb = binding.communityPb
        communityChatRv = binding.communityChatRv
        connectionFailedLayout = binding.connection.connectionFailedLayout

        // This must run before the first request at the end of this method.
        AndroidNetworking.initialize(requireActivity())
        prefs = NrmPreferences(requireActivity())
        tryAgainButton.setOnClickListener {
            binding.connection.connectionFailedLayout.visibility = View.GONE
            displayCommunityPosts()
        }

        communityPb.setOnRefreshListener {
            displayCommunityPosts()
        }

        displayCommunityPosts()

        binding.postBtn.setOnClickListener {
            startActivity(Intent(requireActivity(), CreatePostActivity::class.java))
        }
    }

    private fun displayCommunityPosts() {
        // Both callbacks below turn the spinner off again, so it never stays on after a reply or
        // an error.
        communityPb.isRefreshing = true
        AndroidNetworking.post("https://community-server.example/retrieve_community_posts.php")
            .doNotCacheResponse()
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    // The reply can arrive after the fragment has left its activity, and
                    // requireActivity would then throw, so the whole update is skipped.
                    if (activity != null) {
                        communityList.clear()
                        communityPb.isRefreshing = false
                        connectionFailedLayout.visibility = View.GONE
                        // The text is saved before it is parsed, so a reply that later fails
                        // parsing is still what the error path falls back to.
                        prefs.saveCommunity(response)
                        readCommunityResponse(response)
                    }
                }

                override fun onError(anError: ANError?) {
                    if (activity != null) {
                        communityPb.isRefreshing = false
                        // Fall back to the cached posts when the request fails
                        if (prefs.getCommunity().isNullOrEmpty()) {
                            connectionFailedLayout.visibility = View.VISIBLE
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.connection_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Clearing first stops the cached posts from being added after posts
                            // that are already shown.
                            communityList.clear()
                            prefs.getCommunity()?.let { readCommunityResponse(it) }

                        }
                    }
                }

            })
    }

    /**
     * Each getString throws JSONException when its key is missing. One bad post therefore ends the
     * loop, and the adapter is not replaced.
     */
    private fun readCommunityResponse(response: String) {
        try {
            val jsonArray = JSONArray(response)
            for (i in 0 until jsonArray.length()) {
                val post = jsonArray.getJSONObject(i)
                val id = post.getString("id")
                val name = post.getString("user_name")
                // The file name from the post is appended to the server's image folder path. An
                // empty "picture" value leaves just the folder path.
                val profileImage =
                    "https://community-server.example/UserImages/" + post.getString("picture")
                val dateTime = post.getString("date_time")
                val caption = post.getString("message")
                val image =
                    "https://community-server.example/CommunityPostFiles/" + post.getString("image")
                // Both image and video are always built, even when a post has only one of them.
                // The adapter receives both.
                val video =
                    "https://community-server.example/CommunityPostFiles/" + post.getString("video")
                val rawLikes = post.getString("likes")
                val rawCommentsArray = post.getString("comments")
                val rawCommentsCount = post.getString("comments_count")

                communityList.add(
                    Community(
                        id,
                        name,
                        profileImage,
                        dateTime,
                        caption,
                        image,
                        video,
                        rawLikes,
                        rawCommentsArray,
                        rawCommentsCount
                    )
                )
            }
            if (communityChatRv != null) {
                // A fresh adapter is created on each parse instead of notifying the old one, so
                // the whole list is redrawn.
                communityChatRv.adapter =
                    CommunityAdapter(requireActivity(), communityList)
            }
        } catch (error: JSONException) {
            error.printStackTrace()
        }
    }

    /**
     * This refetches every time the fragment returns to the foreground, for example after coming
     * back from CreatePostActivity.
     */
    override fun onResume() {
        super.onResume()
        displayCommunityPosts()
    }
}
