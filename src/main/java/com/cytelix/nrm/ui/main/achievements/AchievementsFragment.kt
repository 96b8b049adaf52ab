/*
 * Loads the achievement list from the server each time the view is created and shows it in
 * achievementRv through AchievementAdapter. A successful reply is also saved in NrmPreferences.
 * When the request fails, that saved text is parsed instead, so the last list can still be viewed
 * offline. The failure layout appears only when nothing is saved, and its retry button starts the
 * same request again.
 */
package com.cytelix.nrm.ui.main.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.FragmentAchievementsBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener

import org.json.JSONArray
import org.json.JSONException

class AchievementsFragment : Fragment() {
    /**
     * Both reply paths share this list, and each request refills it rather than replacing it.
     */
    private val achievements = ArrayList<Achievements>()
    private lateinit var binding: FragmentAchievementsBinding
    lateinit var prefs: NrmPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        prefs = NrmPreferences(requireActivity())
        binding = FragmentAchievementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showAchievements()

        binding.connection.tryAgainConnectionButton.setOnClickListener {
            binding.connection.connectionFailedLayout.visibility = View.GONE
            showAchievements()
        }
    }

    private fun showAchievements() {
        // readAchievementResponse appends to the list, so without clearing it a retry would show
        // every item twice.
        achievements.clear()
        binding.achievementsPb.visibility = View.VISIBLE

        val url = "https://api.example/retrieve_all_achievements.php"
        // The networking library does not cache this reply; offline reuse goes through the copy
        // kept in the preferences instead.
        AndroidNetworking.post(url)
            .doNotCacheResponse()
            .build()
            .getAsString(object: StringRequestListener{
                override fun onResponse(response: String) {
                    binding.achievementsPb.visibility = View.GONE
                    // This is saved before the activity check, so a reply that arrives after the
                    // user has left still refreshes the cache.
                    prefs.saveAchievements(response)
                    // The reply can come after the user left the screen: nothing to show then.
                    if (activity == null) return
                    readAchievementResponse(response)
                }

                override fun onError(anError: ANError) {
                    binding.achievementsPb.visibility = View.GONE
                    if (activity == null) return
                    val achievementsPrefs = prefs.achievements

                    // Fall back to the cached response when the request fails
                    if (achievementsPrefs.isNullOrEmpty()) {
                        Toast.makeText(requireActivity(), getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                        binding.connection.connectionFailedLayout.visibility = View.VISIBLE
                    } else {
                        readAchievementResponse(achievementsPrefs)
                    }
                }
            })
    }

    /**
     * Each element needs the string keys title, image, about and achievements. The last one is
     * nested JSON kept as text for the preview screen. A JSONException stops parsing, and no
     * adapter is set for that reply.
     */
    private fun readAchievementResponse(response: String) {
        try {
            val array = JSONArray(response)
            for(i in 0 until array.length()) {
                val jsonObject = array.getJSONObject(i)
                val title = jsonObject.getString("title")
                val image = jsonObject.getString("image")
                val about = jsonObject.getString("about")
                val achieves = jsonObject.getString("achievements")

                achievements.add(Achievements(title, image, about, achieves))
            }

            // A new adapter for each reply makes the RecyclerView draw again from the refilled
            // list.
            binding.achievementRv.adapter = AchievementAdapter(requireActivity(), achievements)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
