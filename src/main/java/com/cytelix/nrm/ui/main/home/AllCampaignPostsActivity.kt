/*
 * Screen that lists all campaign posters stored in NrmPreferences, with an action-bar up arrow
 * that acts like the back button.
 */
package com.cytelix.nrm.ui.main.home

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.databinding.ActivityAllCampaignPostsBinding
import com.cytelix.nrm.ui.main.NrmPreferences

class AllCampaignPostsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAllCampaignPostsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any view in it is used.
        binding = ActivityAllCampaignPostsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Campaign Posts"
        // The post list is read from NrmPreferences once per onCreate and handed straight to the
        // adapter.
        binding.allCampaignPostersRv.adapter = AllCampaignPostAdapter(this, NrmPreferences(this).campaignPosts)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow arrives as android.R.id.home; returning true marks the tap as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }
}
