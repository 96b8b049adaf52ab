/*
 * Shows the details of one media station, passed in as JSON, and offers ways to watch or follow
 * it. onCreate decodes the station and fills the text and logo views. It then uses station_type to
 * pick an embedded YouTube player, a button that opens youtube_live in a Custom Tab, or neither.
 * One CustomTabsIntent built in onCreate is shared by that button and the four social icons, so it
 * must exist before any click is handled. The embedded player is set up only in the type "3" case,
 * through initializeYoutubePlayer.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam.mediastations

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityStationPreviewBinding
import com.bumptech.glide.Glide
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class StationPreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStationPreviewBinding
    /**
     * Decoded once from the "station" extra in onCreate; every click handler and the player
     * listener read it later, so it must be set before any of them run.
     */
    lateinit var station: Station
    private var youTubePlayerSupportFragment: YouTubePlayerSupportFragment? = null
    private var videoUrl: String? = null
    lateinit var player: YouTubePlayer
    private lateinit var builder: CustomTabsIntent.Builder
    /**
     * Built once from builder and reused by all five link handlers.
     */
    private lateinit var customTabsIntent: CustomTabsIntent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStationPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val gson = Gson()
        // Gson maps the JSON fields onto Station by name; the extra must hold a JSON object under
        // the key "station".
        station = gson.fromJson(intent.extras?.getString("station"), Station::class.java)
        // Both playback views start hidden and only the station_type checks below reveal one, so
        // any other type or an empty youtube_live leaves neither shown.
        binding.youtubePlayerView.visibility = View.GONE
        binding.fmPlay.visibility = View.GONE

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        builder = CustomTabsIntent.Builder()
        // Color.parseColor accepts the #RRGGBB form; a malformed string would throw here, during
        // onCreate.
        builder.setToolbarColor(Color.parseColor("#ffd401"))
        customTabsIntent = builder.build()
        binding.fmPlay.setOnClickListener {
            // For type "2" stations youtube_live is opened as a link in the Custom Tab instead of
            // being played in place.
            customTabsIntent.launchUrl(this@StationPreviewActivity, Uri.parse(station.youtube_live))
        }

        // The logo field is appended to the fixed image path, e.g. a logo of "a.png" loads
        // ".../MediaImages/a.png", and the app logo is shown while it loads.
        Glide.with(this).load(
            "https://media.example/MediaImages/${station.logo}"
        ).placeholder(R.drawable.nrm_logo).into(binding.plStationLogo)

        binding.plStationName.text = station.name
        binding.plStationInfo.text = station.about
        binding.plStationAddress.text = station.address
        binding.plStationEmail.text = station.email_address
        binding.plStationContact.text = station.contact

        // Example: station_type "3" with youtube_live "x" shows the player and later loads "x";
        // station_type "2" with the same value shows the play button; type "3" with an empty
        // youtube_live falls through both branches.
        if (station.station_type == "3" && station.youtube_live.isNotEmpty()) {
            binding.youtubePlayerView.visibility = View.VISIBLE
            binding.fmPlay.visibility = View.GONE
            initializeYoutubePlayer()
        } else if (station.station_type == "2" && station.youtube_live.isNotEmpty()) {
            binding.fmPlay.visibility = View.VISIBLE
            binding.youtubePlayerView.visibility = View.GONE
        }

        // All four social icons follow the same rule: a non-empty link opens in the shared Custom
        // Tab, while an empty string only shows a toast.
        binding.youtubeIcon.setOnClickListener {
            if (station.youtube.isNotEmpty()) {
                customTabsIntent.launchUrl(this@StationPreviewActivity, Uri.parse(station.youtube))
            } else {
                Toast.makeText(this@StationPreviewActivity, "No Account Found", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.facebookIcon.setOnClickListener {
            if (station.facebook.isNotEmpty()) {
                customTabsIntent.launchUrl(this@StationPreviewActivity, Uri.parse(station.facebook))
            } else {
                Toast.makeText(this@StationPreviewActivity, "No Account Found", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.instagramIcon.setOnClickListener {
            if (station.instagram.isNotEmpty()) {
                customTabsIntent.launchUrl(this@StationPreviewActivity, Uri.parse(station.instagram))
            } else {
                Toast.makeText(this@StationPreviewActivity, "No Account Found", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.twitterIcon.setOnClickListener {
            if (station.twitter.isNotEmpty()) {
                customTabsIntent.launchUrl(this@StationPreviewActivity, Uri.parse(station.twitter))
            } else {
                Toast.makeText(this@StationPreviewActivity, "No Account Found", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the Up arrow enabled in onCreate; it is handled as Back, so the
        // activity closes like the system back action.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called only for type "3" stations. The listener's onReady fires once the player view has
     * finished initializing, and only then can a video be loaded.
     */
    private fun initializeYoutubePlayer() {
        val onInitializeListener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
                // youtube_live is passed as the video to play, starting at 0 seconds.
                youTubePlayer.loadVideo(station.youtube_live, 0f)
                // adding the custom ui to the youtube player
                val customPlayerUiController = DefaultPlayerUiController(binding.youtubePlayerView, youTubePlayer)
                // Puts the library's DefaultPlayerUiController view over the player, pairing with
                // controls(0) below, which hides the iframe's own controls.
                binding.youtubePlayerView.setCustomPlayerUi(customPlayerUiController.rootView)
            }

            override fun onError(
                youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer,
                error: PlayerConstants.PlayerError
            ) {
                // Besides the superclass handling, any player error is shown to the user as a
                // short toast.
                super.onError(youTubePlayer, error)
                Toast.makeText(
                    this@StationPreviewActivity,
                    "Video Initialization Failed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // disable web ui
        val options: IFramePlayerOptions = IFramePlayerOptions.Builder().controls(0).build()

        // the player view follows the activity lifecycle through this observer
        lifecycle.addObserver(binding.youtubePlayerView)
        // The observer is registered before initialize, so the view is tied to the activity
        // lifecycle from the moment playback can begin.
        binding.youtubePlayerView.initialize(onInitializeListener, options)
    }
}
