/*
 * Plays the YouTube video whose ID arrives in the "video_url" intent extra, using the
 * android-youtube-player view. The view is first registered as a lifecycle observer. It is then
 * initialized with the iframe's own controls turned off. When the player reports ready, the video
 * loads from the start and the library's DefaultPlayerUiController is attached as the player UI.
 * Player errors show a short toast.
 */
package com.cytelix.nrm.ui.main.live

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.databinding.ActivityVideoPlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class VideoPlayerActivity : AppCompatActivity() {
    private lateinit var binding:ActivityVideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ties the player view to this activity's lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)

        val abstractYouTubePlayerListener=object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // If the extra is missing, toString turns null into the text "null", so loadVideo
                // always receives a String.
                val videoId=intent.getStringExtra("video_url").toString()
                // Starts playback at 0 seconds.
                youTubePlayer.loadVideo(videoId,0f)

                val playerUiController=DefaultPlayerUiController(
                    binding.youtubePlayerView,
                    youTubePlayer
                )
                // Replaces the player's UI with the default controller's view. This works with
                // controls(0) below, so the iframe controls are not drawn as well.
                binding.youtubePlayerView.setCustomPlayerUi(playerUiController.rootView)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                Toast.makeText(this@VideoPlayerActivity, "Video Initialization Failed.",
                    Toast.LENGTH_SHORT).show()
            }
        }
        val iFramePlayerOptions=IFramePlayerOptions.Builder().controls(0).build()
        // Initialization is asynchronous: onReady above runs only once the player has loaded.
        binding.youtubePlayerView.initialize(abstractYouTubePlayerListener,iFramePlayerOptions)
    }
}
