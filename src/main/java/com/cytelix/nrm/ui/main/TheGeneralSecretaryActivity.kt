/*
 * Shows a profile screen whose floating button opens a question screen and whose four content rows
 * open external pages. onCreate builds a single CustomTabsIntent with a yellow toolbar, and every
 * link listener uses it, so all pages open in Custom Tabs styled the same way.
 * onOptionsItemSelected treats the toolbar's home item as back.
 */
package com.cytelix.nrm.ui.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.cytelix.nrm.databinding.ActivityTheGeneralSecretaryBinding

class TheGeneralSecretaryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTheGeneralSecretaryBinding
    private lateinit var customTabsIntent: CustomTabsIntent
    private lateinit var builder: CustomTabsIntent.Builder


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTheGeneralSecretaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // Set after setSupportActionBar, so the action bar shows no title text.
        binding.toolbar.title = ""

        // The intent is built once here and shared by all four link listeners below; later changes
        // to the builder would not affect it.
        builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(Color.parseColor("#ffd401"))
        customTabsIntent = builder.build()
        // The floating button leads to QnAndAnsActivity.
        binding.fab.setOnClickListener {
            startActivity(Intent(this, QnAndAnsActivity::class.java))
        }
        binding.content.youtubeIcon.setOnClickListener {
            customTabsIntent.launchUrl(
                this,
                Uri.parse("https://www.party.example/")
            )
        }
        binding.content.llFacebook.setOnClickListener {
            customTabsIntent.launchUrl(
                this,
                Uri.parse("https://www.facebook.com/")
            )
        }
        binding.content.llInstagram.setOnClickListener {
            customTabsIntent.launchUrl(
                this,
                Uri.parse("https://www.party.example/")
            )
        }
        binding.content.llTwitter.setOnClickListener {
            customTabsIntent.launchUrl(
                this,
                Uri.parse("https://mobile.twitter.com/todwongr")
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home id is sent by the toolbar's up arrow; it is handled as a back press and
            // returns true to consume the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }
}
