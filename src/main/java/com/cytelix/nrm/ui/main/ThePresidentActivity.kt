/*
 * Shows a profile screen whose floating button opens a question screen and whose content rows open
 * external pages. One yellow-toolbar CustomTabsIntent built in onCreate is shared by all four link
 * listeners. The toolbar's navigation icon acts as back, and the options menu is inflated from a
 * menu resource. No menu item gets its own handling.
 */
package com.cytelix.nrm.ui.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityThePresidentBinding

class ThePresidentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityThePresidentBinding
    private lateinit var customTabsIntent: CustomTabsIntent
    private lateinit var builder: CustomTabsIntent.Builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityThePresidentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before the menu is inflated so its items appear in this toolbar.
        setSupportActionBar(binding.toolbar)

        // The floating button leads to AskThePresidentActivity.
        binding.fab.setOnClickListener {
            startActivity(
                Intent(this, AskThePresidentActivity::class.java)
            )
        }

        // Built once after the layout is set, and reused by every link listener below.
        builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(Color.parseColor("#ffd401"))
        customTabsIntent = builder.build()
        binding.content.youtubeIcon.setOnClickListener {
            customTabsIntent.launchUrl(
                this,
                Uri.parse("https://www.youtube.com/channel/UCl425fhkt272vtjvwPqC4Ww")
            )
        }
        binding.content.llFacebook.setOnClickListener {
            customTabsIntent.launchUrl(
                this,
                Uri.parse("https://www.facebook.com/PresidentYoweriKagutaMuseveni/")
            )
        }
        binding.content.llWhatsapp.setOnClickListener {
            customTabsIntent.launchUrl(
                this,
                Uri.parse("https://www.party.example/")
            )
        }
        binding.content.llTwitter.setOnClickListener {
            customTabsIntent.launchUrl(
                this,
                Uri.parse("https://twitter.com/KagutaMuseveni")
            )
        }
        // The navigation icon goes back directly here, not through onOptionsItemSelected.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_the_president, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The when has only an else branch, so every selected item is passed to the superclass.
        return when (item.itemId) {
            else
            -> super.onOptionsItemSelected(item)
        }
    }
}
