package com.cytelix.nrm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.databinding.ActivityCommunityVideoBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/**
 * Plays the video whose URL comes in the "video" extra (a community post's or a group chat's);
 * the close button closes the screen.
 */
class CommunityVideoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCommunityVideoBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        player = ExoPlayer.Builder(this).build()
        binding.videoPlayerView.player = player
        // A missing "video" extra becomes an empty string, so the player is never handed a null
        // URI.
        player?.setMediaItem(MediaItem.fromUri(intent.getStringExtra("video").orEmpty()))
        player?.prepare()
        player?.play()
        binding.closeButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // This screen builds its own player, so it releases it here before the activity goes.
        // Otherwise each opening would keep a player alive.
        player?.release()
        super.onDestroy()
    }
}
