/*
 * Shows one leader's name, position, photo and description, all read as strings from the launching
 * intent's extras under the keys name, position, image and about.
 */
package com.cytelix.nrm.ui.main.leaders

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityLeaderPreviewBinding
import com.squareup.picasso.Picasso

class LeaderPreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLeaderPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaderPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDefaultDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.nrm_leader)
        }

        // A missing extra or a missing bundle gives null, which leaves that view without text.
        val name = intent.extras?.getString("name")
        val position = intent.extras?.getString("position")
        val image = intent.extras?.getString("image")
        val about = intent.extras?.getString("about")

        binding.ldName.text = name
        binding.ldPosition.text = position
        // about is applied only when non-empty, so the layout's own text stays otherwise.
        if (!about.isNullOrEmpty()) binding.aboutLeader.text = about
        // Picasso shows the placeholder colour until the image at that address has loaded.
        Picasso.get()
            .load(image)
            .placeholder(R.color.colorManifest)
            .into(binding.ldImage)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item returns true, but only the home arrow acts, by closing the screen.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }
}
