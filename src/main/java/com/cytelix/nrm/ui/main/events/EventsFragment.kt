/*
 * Fetches the party's events, lists them and keeps the last raw reply in NrmPreferences as an
 * offline copy. showEvents resets the list and shows the progress bar, then posts the request. A
 * reply is saved and then parsed; a failure reads the saved copy and shows the retry layout only
 * when there is no copy. readEventsResponse turns the JSON array into Event items and sets a new
 * EventsAdapter, and the retry button hides the failure layout and calls showEvents again.
 */
package com.cytelix.nrm.ui.main.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentEventsBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import org.json.JSONArray
import org.json.JSONException

/**
 * Lists the party's events and saves each reply in NrmPreferences. When the request fails, it
 * falls back to that saved copy.
 */
class EventsFragment : Fragment() {

    /**
     * Created in onCreateView, so it is null only before the view exists.
     */
    var prefs: NrmPreferences? = null
    private lateinit var binding: FragmentEventsBinding
    /**
     * Shared by every load. showEvents clears it first, so a retry doesn't add the same events a
     * second time.
     */
    private val eventList = arrayListOf<Event>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        prefs = NrmPreferences(requireActivity())
        binding = FragmentEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.connection.tryAgainConnectionButton.setOnClickListener {
            binding.connection.connectionFailedLayout.visibility = View.GONE
            showEvents()
        }
        showEvents()
    }

    private fun showEvents() {
        val url = "https://api.example/retrieve_all_events.php"
        eventList.clear()
        binding.emptyEventsHolder.visibility = View.GONE
        binding.eventsPb.visibility = View.VISIBLE
        // doNotCacheResponse stops the networking library from answering from its own cache, so
        // the saved copy in NrmPreferences is the only fallback.
        AndroidNetworking
            .post(url)
            .doNotCacheResponse()
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    // A reply can arrive after the fragment has left its activity. This check
                    // skips binding and requireActivity in that case.
                    if (activity != null) {
                        binding.eventsPb.visibility = View.GONE
                        // The raw string is saved before it is parsed and becomes the fallback for
                        // the next failed load.
                        prefs?.saveEvents(response)
                        readEventsResponse(response)
                    }
                }

                override fun onError(anError: ANError) {
                    if (activity != null) {
                        binding.eventsPb.visibility = View.GONE
                        // Fall back to the saved events when the request fails
                        val eventsRecord = prefs?.getEvents()
                        if (!eventsRecord.isNullOrEmpty()) {
                            readEventsResponse(eventsRecord)
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.connection_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.connection.connectionFailedLayout.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    private fun readEventsResponse(response: String) {
        try {
            val json = JSONArray(response)
            // Each object must hold all nine keys. A missing key, or a lat or lng that is not a
            // number, throws JSONException, which ends parsing before the adapter is set.
            for (j in 0 until json.length()) {
                val jsonObject = json.getJSONObject(j)
                eventList.add(
                    Event(
                        jsonObject.getString("title"),
                        jsonObject.getString("venue"),
                        jsonObject.getString("image"),
                        jsonObject.getString("date"),
                        jsonObject.getString("startTime"),
                        jsonObject.getString("endTime"),
                        jsonObject.getString("about"),
                        jsonObject.getDouble("lat"),
                        jsonObject.getDouble("lng")
                    )
                )
            }
            // An empty array such as "[]" shows the empty holder and still sets an adapter with no
            // rows.
            if (eventList.isEmpty()) binding.emptyEventsHolder.visibility = View.VISIBLE
            binding.eventsRv.adapter = EventsAdapter(requireActivity(), eventList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
