/*
 * Shows radio stations in a list with pull-to-refresh. The stations are fetched by a POST request
 * as soon as the view is created and again on each pull. The parsed list replaces the list's
 * adapter, and both the success and the error path turn the refresh spinner off.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentRadioStationsBinding
import com.cytelix.nrm.ui.main.community.ui.mediateam.mediastations.Station
import com.cytelix.nrm.ui.main.community.ui.mediateam.mediastations.StationAdapter
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class RadioStationsFragment : Fragment() {
  private lateinit var binding : FragmentRadioStationsBinding
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentRadioStationsBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    AndroidNetworking.initialize(requireActivity())

    binding.radioStationPb.setOnRefreshListener {
      downloadRadioStations() }

    downloadRadioStations()
  }

  private fun downloadRadioStations() {
    binding.apply {
    radioStationPb.isRefreshing = true
      // Caching is turned off so that each pull-to-refresh gets a fresh list from the server,
      // which is parsed into Station objects.
      AndroidNetworking.post("https://api.example/retrieve_media_stations.php").addBodyParameter("station_id", "2")
        .doNotCacheResponse()
        .build().getAsObjectList(Station::class.java, object : ParsedRequestListener<List<Station>> {
          override fun onResponse(response: List<Station>?) {
            // The reply arrives asynchronously; if the fragment has been detached meanwhile,
            // activity is null and the result is dropped, since requireActivity would throw.
            if (activity != null) {
            binding.radioStationsRv.adapter = StationAdapter(requireActivity(), response!!)
                binding.radioStationPb.isRefreshing = false
            }
          }
          // A failure only shows a toast, and the list keeps whatever adapter it had before.
          override fun onError(anError: ANError?) {
            if (activity != null) {
              Toast.makeText(requireActivity(), getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
              binding.radioStationPb.isRefreshing = false
            }
          }})}}}
