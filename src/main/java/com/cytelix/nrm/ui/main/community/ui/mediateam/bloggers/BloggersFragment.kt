/*
 * Shows the media team's bloggers in a list loaded from a remote endpoint, falling back to a
 * locally cached copy when the request fails. onViewCreated sets up preferences, the networking
 * library and the adapter, then calls displayBloggers; pull-to-refresh calls displayBloggers
 * again. displayBloggers empties the list, starts the spinner and posts the request. Either
 * callback stops the spinner and passes a JSON array to readBloggerResponse, which maps each
 * element to a Blogger and attaches the adapter. A successful response is stored through
 * NrmPreferences so a later failure can reuse it.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam.bloggers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentBloggersBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.google.gson.Gson
import org.json.JSONArray

class BloggersFragment : Fragment() {

    /*Class Instances*/

    private val bloggersList = ArrayList<Blogger>()
    private lateinit var bloggerAdapter: BloggerAdapter
    lateinit var refreshLayout: SwipeRefreshLayout

    /*View Components*/
    private lateinit var bloggersRv: RecyclerView

    private lateinit var binding: FragmentBloggersBinding
    lateinit var nrmPreferences: NrmPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBloggersBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nrmPreferences = NrmPreferences(requireActivity())

        refreshLayout = binding.bloggersRefresh

        // The networking library is initialized here, before displayBloggers issues the first
        // request.
        AndroidNetworking.initialize(requireActivity())

        /*Display Bloggers*/
        bloggersRv = binding.bloggersRv
        // The adapter is created once per view over the fragment's list field, so later clears and
        // additions act on the same list object it was given.
        bloggerAdapter = BloggerAdapter(requireActivity(), bloggersList)

        displayBloggers()

        refreshLayout.setOnRefreshListener { displayBloggers() }
    }

    private fun displayBloggers() {
        // Clearing first keeps a refresh from appending a second copy of every blogger; the
        // attached adapter is told, so it binds no row that is gone.
        bloggersList.clear()
        bloggerAdapter.notifyDataSetChanged()
        // The spinner is turned on for the first load too, not only for a pull, and both callbacks
        // turn it off.
        refreshLayout.isRefreshing = true

        AndroidNetworking.post("https://api.example/get_media_team.php")
            .build().getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray) {
                    // A callback can arrive after the fragment is detached, where requireActivity
                    // and getString would throw, so the response is dropped in that case.
                    if (activity != null) {
                        refreshLayout.isRefreshing = false
                        // The raw array is cached before parsing, so the offline path parses the
                        // same format as a live response.
                        nrmPreferences.saveBloggers(response.toString())
                        readBloggerResponse(response)
                    }
                }

                override fun onError(anError: ANError) {
                    if (activity != null) {
                        refreshLayout.isRefreshing = false

                        // Fall back to the last cached list when offline
                        val savedBloggers = nrmPreferences.getSavedBloggers()
                        if (!savedBloggers.isNullOrEmpty()) {
                            readBloggerResponse(JSONArray(savedBloggers))
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.connection_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

            })
    }

    private fun readBloggerResponse(response: JSONArray) {
        // Each element is read as a JSON object, and Gson maps its keys onto Blogger fields by
        // name.
        for (i in 0 until response.length()) {
            val blogger = response.getJSONObject(i)

            val responseString = blogger.toString()
            val gson = Gson()
            val media = gson.fromJson(responseString, Blogger::class.java)

            bloggersList.add(media)
        }
        // Assigning the adapter after the loop shows the filled list, and on a refresh it makes
        // the list rebind every row.
        bloggersRv.adapter = bloggerAdapter
    }
}
