/*
 * Shows one news item passed in through intent extras (date, headline, body and an image loaded
 * with Picasso) and offers a share button. The extras are read once in onCreate and captured by
 * the share listener, so the shared text matches what the screen shows. The extra keys must match
 * the ones NewsRoomAdapter puts, and the adapter formats the date and percent-encodes the image
 * URL before sending them.
 */
package com.cytelix.nrm.ui.main.news

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityNewsPreviewBinding
import com.squareup.picasso.Picasso

class NewsPreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNewsPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Cleared after setSupportActionBar so the bar shows no activity label and only the
        // navigation icon remains.
        binding.toolbar.title = ""
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val image = intent.extras?.getString("image")
        val headline = intent.extras?.getString("headline")
        val body = intent.extras?.getString("body")
        val date = intent.extras?.getString("date")
        binding.fab.setOnClickListener {
            // Links to the Play Store listing of whichever package is installed, so a build with
            // another application id shares its own listing.
            val appLink: String = "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
            val shareBody = "$headline\n\n" +
                    "$body\n\n" +
                    getString(R.string.down_load_application) +
                    "\n$appLink"
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.nrm_app))
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)))
        }

        binding.previewDate.text = date
        binding.previewHeadline.text = headline
        binding.content.previewBody.text = body

        Picasso
            .get()
            .load(image)
            .placeholder(R.drawable.img_placeholder)
            .into(binding.previewImage)
    }
}
