/*
 * Shows a speaker page whose four icons each open a fixed social-media page inside a Custom Tab.
 * One CustomTabsIntent is built once in onCreate with a coloured toolbar and shared by all four
 * click listeners, so every link opens with the same look. The home menu item is mapped to back.
 */
package com.cytelix.nrm.ui.main

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.cytelix.nrm.databinding.ActivitySpeakerBinding

class SpeakerActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySpeakerBinding
    private lateinit var builder: CustomTabsIntent.Builder
    private lateinit var customTabsIntent: CustomTabsIntent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(Color.parseColor("#ffd401"))
        // Built once, after the toolbar colour is set. The listeners below all reuse this intent,
        // so later changes to builder would not reach them.
        customTabsIntent = builder.build()

        binding.youtubeIcon.setOnClickListener {
            customTabsIntent.launchUrl(this, Uri.parse("https://www.youtube.com"))
        }

        binding.llFacebook.setOnClickListener {
            customTabsIntent.launchUrl(this, Uri.parse("https://ug.linkedin.com"))
        }

        binding.llInstagram.setOnClickListener {
            customTabsIntent.launchUrl(this, Uri.parse("https://instagram.com"))
        }

        binding.llTwitter.setOnClickListener {
            customTabsIntent.launchUrl(this, Uri.parse("https://twitter.com"))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
