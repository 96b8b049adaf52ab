// Stand-in for the android-youtube-player custom-ui module's DefaultPlayerUiController, which no
// registry here serves (the core module is the real library): native controls laid over the
// player, here a play/pause button that follows the player's state and the elapsed time.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Locale;

public class DefaultPlayerUiController {
    private final FrameLayout rootView;
    private final Button playPauseButton;
    private final TextView timeText;
    private boolean playing;

    public DefaultPlayerUiController(@NonNull YouTubePlayerView youTubePlayerView,
            @NonNull YouTubePlayer youTubePlayer) {
        // The library's controller lays a full overlay with a seek bar, the video's duration and a
        // fullscreen button over the player; this stub builds only a bar at the bottom with a text
        // play/pause button and the elapsed time.
        rootView = new FrameLayout(youTubePlayerView.getContext());
        LinearLayout bar = new LinearLayout(rootView.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        playPauseButton = new Button(rootView.getContext());
        timeText = new TextView(rootView.getContext());
        bar.addView(playPauseButton);
        bar.addView(timeText);
        rootView.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showState();

        playPauseButton.setOnClickListener(v -> {
            if (playing) {
                youTubePlayer.pause();
            } else {
                youTubePlayer.play();
            }
        });
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(@NonNull YouTubePlayer player,
                    @NonNull PlayerConstants.PlayerState state) {
                playing = state == PlayerConstants.PlayerState.PLAYING
                        || state == PlayerConstants.PlayerState.BUFFERING;
                showState();
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer player, float second) {
                int seconds = (int) second;
                timeText.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            }
        });
    }

    /** The controls, to hand to YouTubePlayerView.setCustomPlayerUi. */
    public View getRootView() {
        return rootView;
    }

    private void showState() {
        playPauseButton.setText(playing ? "Pause" : "Play");
    }
}
