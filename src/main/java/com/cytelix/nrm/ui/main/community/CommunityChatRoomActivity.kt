/*
 * The community chat room screen inflates its layout through view binding and applies the saved
 * language on creation. Its menu opens CreatePostActivity for a new post, and the home button goes
 * back.
 */
package com.cytelix.nrm.ui.main.community

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityCommunityChatRoomBinding
import com.cytelix.nrm.ui.main.NrmPreferences

/**
 * This covers the onBackPressed call, which newer Android APIs mark as deprecated.
 */
@Suppress("DEPRECATION")
class CommunityChatRoomActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCommunityChatRoomBinding


    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var prefs: NrmPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommunityChatRoomBinding.inflate(layoutInflater)

        setContentView(binding.root)
        prefs = NrmPreferences(this)


        // The language is changed only when a preference has been saved; with none, the current
        // one stays.
        val locale = prefs.languagePref
        if (locale != null)
            prefs.updateLanguageManager(locale)

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.community_memu, menu)

        return true

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            android.R.id.home -> onBackPressed()

            R.id.menu_create_post -> {

                startActivity(Intent(this, CreatePostActivity::class.java))

            }

        }

        // True is returned for every item, including ones not handled above, so no selection
        // reaches the superclass.
        return true

    }

    /**
     * Only calls super; nothing is refreshed on return to this screen.
     */
    override fun onResume() {

        super.onResume()

    }

}
