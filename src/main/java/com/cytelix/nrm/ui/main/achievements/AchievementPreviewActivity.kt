/*
 * Shows the detail screen for one achievement: the title in the action bar, the about text, the
 * image and a list of its categories. All of it comes from the intent extras set by
 * AchievementAdapter. The "achieves" extra is JSON array text, which displayAchievementCategories
 * parses into achievementCategories and hands to AchievementCategoryAdapter.
 */
package com.cytelix.nrm.ui.main.achievements

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.cytelix.nrm.databinding.ActivityAchievementPreviewBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.squareup.picasso.Picasso

import org.json.JSONArray
import org.json.JSONException

class AchievementPreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAchievementPreviewBinding
    lateinit var prefs: NrmPreferences
    private val achievementCategories = ArrayList<AchievementCategories>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = NrmPreferences(this@AchievementPreviewActivity)
        binding = ActivityAchievementPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AndroidNetworking.initialize(this@AchievementPreviewActivity)

        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Any of these is null if its extra is absent. The image link is already a full URL.
        val name = intent.extras?.getString("title")
        val imageLink = intent.extras?.getString("image")
        val about = intent.extras?.getString("about")
        val achievements = intent.extras?.getString("achieves")

        supportActionBar!!.title = name
        binding.achAbout.text = about

        Picasso.get().load(imageLink).into(binding.achImage)

        displayAchievementCategories(achievements)
    }

    /**
     * Each array element needs the string keys image, name and description. getString throws
     * JSONException on a missing key, which ends the loop and skips setting the adapter, so no
     * categories show. For example, [{"image":"a.png","name":"N","description":"D"}] yields one
     * category whose image is the base path followed by a.png.
     */
    private fun displayAchievementCategories(achievements: String?) {
        try {
            val array = JSONArray(achievements)
            for(i in 0 until array.length()) {
                val jsonObject = array.getJSONObject(i)
                val image = "https://api.example/AchievementImages/" + jsonObject.getString("image")
                val title = jsonObject.getString("name")
                val desc = jsonObject.getString("description")

                achievementCategories.add(AchievementCategories(image, title, desc))
            }

            // An empty array leaves the list empty and shows the achievementPreview view instead.
            if (achievementCategories.isEmpty()) binding.achievementPreview.visibility = View.VISIBLE

            binding.achievementCategoryRv.adapter = AchievementCategoryAdapter(this@AchievementPreviewActivity, achievementCategories)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The Up button acts like Back, and every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }
}
