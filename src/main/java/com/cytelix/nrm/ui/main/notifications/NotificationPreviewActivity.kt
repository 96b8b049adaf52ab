/*
 * Shows one notification that arrives as JSON in the "notification" intent extra: its title,
 * message, an optional image, an optional HTML body and an optional link button. All setup happens
 * once in onCreate. The first read of notification there parses the extra, so the intent must
 * carry it before the activity starts. The rich-text view is made read-only in display(), and the
 * link button opens its URL in a Custom Tab whose intent is built before the listener is attached.
 */
package com.cytelix.nrm.ui.main.notifications

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import com.cytelix.nrm.R
import com.cytelix.nrm.data.NotificationMessage
import com.cytelix.nrm.databinding.ActivityNotificationPreviewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

class NotificationPreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationPreviewBinding
    /**
     * Lazy, so the extra is parsed once on first use in onCreate, and the click listener later
     * reuses the same object.
     */
    private val notification by lazy {
        Gson().fromJson(
            intent.getStringExtra("notification"),
            NotificationMessage::class.java
        )
    }

    /**
     * Used only to make customTabsIntent. Both are set in onCreate before any click can reach
     * them.
     */
    private lateinit var builder: CustomTabsIntent.Builder
    private lateinit var customTabsIntent: CustomTabsIntent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Notification"
        builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(Color.parseColor("#ffd401"))
        customTabsIntent = builder.build()

        val content = notification.content
        // With no content the HTML view is hidden, so only the title, message and picture show.
        // display() sets it visible again for non-empty content.
        binding.webView.visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE

        val linkType = notification.link_type
        // The button's visibility depends only on link_type. A tap with an empty link_url does
        // nothing (see the check in the listener).
        binding.linkButton.visibility = if (!linkType.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.message.text = notification.message
        binding.title.text = notification.title

        // Without a link_title the button keeps the text given in its layout.
        if (!notification.link_title.isNullOrEmpty()) {
            binding.linkButton.text = notification.link_title
        }

        val image = notification.image
        // A null image leaves the picture view as the layout defines it. DiskCacheStrategy.ALL
        // caches both the original and the resized image.
        if (image != null) {
            Glide.with(this)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_placeholder)
                .into(binding.picture)
        }

        binding.linkButton.setOnClickListener {
            if (!notification.link_url.isNullOrEmpty()) {
                customTabsIntent.launchUrl(
                    this@NotificationPreviewActivity,
                    Uri.parse(notification.link_url)
                )
            }
        }

        if (!content.isNullOrEmpty()) {
            display(content)
        }

    }

    /**
     * Renders the body as HTML. The style block is appended after the content, so it applies to
     * images anywhere in the body.
     */
    private fun display(content: String) {
        binding.webView.visibility = View.VISIBLE
        // Scale embedded images down to the view width
        binding.webView.setHtml("$content <head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>")
        // A transparent background lets the activity background show behind the text.
        binding.webView.setEditorBackgroundColor(Color.TRANSPARENT)
        // Only an app-wide default of MODE_NIGHT_YES gives white text. Any other default mode,
        // including following the system, gives black text.
        binding.webView.setEditorFontColor(if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) Color.WHITE else Color.BLACK)
        // Clearing focus and disabling input turns the editor into a read-only viewer.
        binding.webView.clearFocusEditor()
        binding.webView.setInputEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
