/*
 * Lists TV stations fetched from a server in a swipe-to-refresh list. onViewCreated sets up the
 * networking library, hooks pull-to-refresh to downloadTVStations and runs one download straight
 * away. Each download shows the spinner, then either installs a new StationAdapter or shows a
 * toast, and clears the spinner in both cases.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam.mediastations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.cytelix.nrm.databinding.FragmentTVStationsBinding
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class TVStationsFragment : Fragment() {
    private lateinit var binding: FragmentTVStationsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTVStationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The networking library is initialized with the activity before the first request below
        // is sent.
        AndroidNetworking.initialize(requireActivity())
        binding.tvStationsPb.setOnRefreshListener {
            downloadTVStations()
        }
        downloadTVStations()
    }
    private fun downloadTVStations() {
        binding.tvStationsPb.isRefreshing = true
        // POSTs station_id "3", the same value the preview activity treats as its embedded-player
        // station_type, and skips the response cache so each refresh goes to the server.
        AndroidNetworking.post("https://media.example/retrieve_media_stations.php")
            .addBodyParameter("station_id", "3")
            .doNotCacheResponse()
            .build()
            .getAsObjectList(Station::class.java,
                object : ParsedRequestListener<List<Station>?> {
                    override fun onResponse(response: List<Station>?) {
                        // The callback can arrive after the fragment has left its activity;
                        // returning early then keeps requireActivity() from throwing.
                        if (activity == null) return
                        // A fresh adapter replaces the old one on every successful load instead of
                        // updating it.
                        binding.tvStationsRv.adapter =
                            StationAdapter(requireActivity(), response!!)
                        binding.tvStationsPb.isRefreshing = false
                    }
                    override fun onError(anError: ANError) {
                        if (activity == null) return
                        Toast.makeText(requireActivity(), "Connection Failed", Toast.LENGTH_SHORT)
                            .show()
                        binding.tvStationsPb.isRefreshing = false
                    }
                })
    }
}
