/*
 * Fetches the organ list from a web service as a JSON array, parses it with Gson into NrmOrgan
 * objects and hands it to NrmOrganAdapter. The first load starts when the view is created, and
 * each pull-to-refresh on progressBar repeats the same request. The refreshing indicator is on
 * while a request runs and goes off on either response or error. An error keeps whatever list is
 * already shown.
 */
package com.cytelix.nrm.ui.main.organs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cytelix.nrm.databinding.FragmentNrmOrgansBinding
import com.cytelix.nrm.network.NrmOrgan
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.google.gson.Gson
import org.json.JSONArray

class NrmOrgansFragment : Fragment() {
    private lateinit var binding: FragmentNrmOrgansBinding
    private lateinit var organsAdapter: NrmOrganAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNrmOrgansBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The networking library is initialised before the first request, and this runs again on
        // every view creation.
        AndroidNetworking.initialize(requireActivity())
        // Starting with an empty list attaches the adapter right away. The list shows zero rows
        // until the first response replaces it.
        organsAdapter = NrmOrganAdapter(requireActivity(), ArrayList())
        binding.organsRv.adapter = organsAdapter
        fetchOrgans()
        binding.progressBar.setOnRefreshListener {
            fetchOrgans()
        }
    }

    private fun fetchOrgans() {
        // Set by hand because the first load is not started by a swipe, so the indicator would not
        // show otherwise.
        binding.progressBar.isRefreshing = true
        // doNotCacheResponse makes every refresh go to the server rather than reuse an earlier
        // reply.
        AndroidNetworking.get("https://organs-service.example/get_nrm_organs.php")
            .doNotCacheResponse()
            .build()
            .getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray?) {
                    binding.progressBar.isRefreshing = false
                    // The array is turned back into text and parsed with the type token into a
                    // fresh list.
                    val organs: List<NrmOrgan> = Gson().fromJson(
                        response.toString(),
                        NrmOrganListTypeToken().type,
                    )
                    // The whole list is replaced, so a full rebind follows instead of item-level
                    // change events.
                    organsAdapter.list = organs
                    organsAdapter.notifyDataSetChanged()
                }


                override fun onError(anError: ANError?) {
                    binding.progressBar.isRefreshing = false
                    Log.d("TAG-organs", "onError: ${anError?.errorBody}")
                    // The reply can come after the user left the screen: no toast then.
                    if (activity == null) return
                    Toast.makeText(requireActivity(),
                        "Connection Failed",
                        Toast.LENGTH_SHORT)
                        .show()
                }

            })
    }
}
