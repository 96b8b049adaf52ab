/*
 * Shows the home screen: it fetches the news list from the backend, shows it through
 * HomeNewsAdapter, and wires up the navigation cards and the two document links. Data flows from
 * downloadHomeNews into readNewsResponse, which parses the JSON array into newsList, installs a
 * new adapter and caches the raw string in NrmPreferences. When the request fails, the cached
 * string is parsed instead. Only an absent or empty cache shows the connection-failed panel, whose
 * retry button starts the download again.
 */
package com.cytelix.nrm.ui.main.home

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentHomeBinding
import com.cytelix.nrm.ui.main.ContactUsActivity
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.SpeakerActivity
import com.cytelix.nrm.ui.main.TheGeneralSecretaryActivity
import com.cytelix.nrm.ui.main.ThePresidentActivity
import com.cytelix.nrm.ui.main.home.activities.candidates.NrmCandidateCategoriesActivity
import com.cytelix.nrm.ui.main.home.activities.dcs.DistrictCommissionersActivity
import com.cytelix.nrm.ui.main.leaders.LeadersActivity
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import android.content.Intent
import org.json.JSONArray
import org.json.JSONException

class HomeFragment : Fragment() {
    /**
     * Set in onCreateView; every click listener and network callback reaches the views through it.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Shared by reference with the adapter built in readNewsResponse, and cleared at the start of
     * each download so a retry does not append a second copy of the items.
     */
    private val newsList: MutableList<News> = ArrayList()
    private lateinit var customTabsIntent: CustomTabsIntent
    private lateinit var builder: CustomTabsIntent.Builder
    private lateinit var prefs: NrmPreferences
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created here, before onViewCreated starts the download, because onError reads the cached
        // news from it.
        prefs = NrmPreferences(requireActivity())
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        downloadHomeNews()
        // Hides the failure panel before retrying, so only a new failure shows it again.
        binding.connection.tryAgainConnectionButton.setOnClickListener {

            binding.connection.connectionFailedLayout.visibility = View.GONE
            downloadHomeNews()
        }
        // Built once per view, this one custom tab intent opens both external documents with the
        // same toolbar colour.
        builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(Color.parseColor("#ffd401"))
        customTabsIntent = builder.build()
        binding.nrmPoliticalRoad.setOnClickListener {
            customTabsIntent.launchUrl(requireActivity(),
                    Uri.parse("https://www.scribd.com/document/826367529/The-NRM-Political-Roadmap-2024-2027"))
        }
        binding.manifestBubbleView.setOnClickListener {
            customTabsIntent.launchUrl(requireActivity(), Uri.parse("https://party.example/Manifesto_2021-2026.pdf"))
        }
        // Each card below opens its own screen with a plain explicit intent that carries no
        // extras.
        binding.chairmanCard.setOnClickListener {
           startActivity(Intent(requireActivity(), ThePresidentActivity::class.java))
        }
        binding.contactUsCard.setOnClickListener {
            startActivity(Intent(requireActivity(), ContactUsActivity::class.java))
        }
        binding.leadersCard.setOnClickListener {
            startActivity(Intent(requireActivity(), LeadersActivity::class.java))
        }
        binding.locationFab.setOnClickListener {
            startActivity(Intent(requireActivity(), NrmNearYouActivity::class.java))
        }
        binding.gsCard.setOnClickListener {
            startActivity(Intent(requireActivity(), TheGeneralSecretaryActivity::class.java))
        }
        binding.speakerCard.setOnClickListener {
            startActivity(Intent(requireActivity(), SpeakerActivity::class.java))
        }
        binding.rdcsCard.setOnClickListener {
            startActivity(Intent(requireActivity(), DistrictCommissionersActivity::class.java))
        }
        binding.candidatesCard.setOnClickListener {
            startActivity(Intent(requireActivity(), NrmCandidateCategoriesActivity::class.java))
        }
    }
    private fun downloadHomeNews() {
        // Clearing first means both the network result and the cache fallback rebuild the list
        // from zero; for example, two successful loads of three items leave three items, not six.
        newsList.clear()
        binding.homeNewsPb.visibility = View.VISIBLE
        AndroidNetworking.post("https://backend.example/retrieve_all_news.php")
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        // The response can arrive after the fragment is detached; without this
                        // check, requireActivity, getString and requireContext further on would
                        // throw.
                        if (activity != null) {
                            binding.homeNewsPb.visibility = View.GONE
                            readNewsResponse(response)
                        }
                    }

                    override fun onError(anError: ANError) {
                        if (activity != null) {
                            binding.homeNewsPb.visibility = View.GONE
                            // Fall back to the cached news when the request fails
                            if (prefs.news == null || prefs.news!!.isEmpty()) {
                                // With no cached text there is nothing to show, so the user is
                                // told and the failure panel offers a retry.
                                Toast.makeText(requireActivity(), getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                                binding.connection.connectionFailedLayout.visibility = View.VISIBLE
                            } else {
                                // Parsing the cached copy also saves it again, since
                                // readNewsResponse caches whatever it parses.
                                prefs.news?.let { readNewsResponse(it) }
                            }
                        }
                    }
                })
    }

    /**
     * Each element needs headline, body, date and image; one missing key throws JSONException and
     * aborts the whole parse, leaving the adapter and the cached copy unchanged and showing the
     * failure panel.
     */
    private fun readNewsResponse(response: String) {
        try {
            val responseArray = JSONArray(response)
            // Items keep the server's array order; an empty array yields an empty list and still
            // replaces the adapter and the cache.
            for (i in 0 until responseArray.length()) {
                val responseObject = responseArray.getJSONObject(i)
                newsList.add(News(responseObject.getString("headline"),
                        responseObject.getString("body"),
                        responseObject.getString("date"),
                        responseObject.getString("image")))
            }
            // A new adapter is set on every successful parse instead of notifying the old one.
            binding.homeNewsRv.adapter = HomeNewsAdapter(requireContext(), newsList)
            // The response is saved only after every element has parsed, so the cache holds only
            // text that this method can read back.
            prefs.saveNews(response)
        } catch (e: JSONException) {
            e.printStackTrace()
            // This runs for malformed cached text as well as for malformed network text.
            binding.connection.connectionFailedLayout.visibility = View.VISIBLE
        }
    }
}
