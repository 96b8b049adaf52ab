/*
 * Loads the picture named by the "image" extra into the preview with Glide, showing the
 * placeholder until it arrives, and offers the same string to share as plain text through the
 * system chooser. The extra is read once in onCreate and the click listener captures it, so the
 * text shared is the link that was loaded.
 */
package com.cytelix.nrm

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.cytelix.nrm.databinding.ActivityImageViewerBinding

/**
 * Shows the picture whose URL comes in the "image" extra; the share button sends that URL on.
 */
class ImageViewerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImageViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val image = intent.getStringExtra("image")
        Glide.with(this).load(image).placeholder(R.drawable.img_placeholder).into(binding.imagePreview)
        binding.shareImage.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            // Plain text because only the URL string is sent on, not the image itself.
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.nrm_app))
            sharingIntent.putExtra(Intent.EXTRA_TEXT, image)
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)))
        }
    }
}
