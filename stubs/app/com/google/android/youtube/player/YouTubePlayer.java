// Stand-in for the legacy YouTube Android Player API jar (com.google.android.youtube.player),
// which no registry here serves. The app names this type only for a field it never uses.
package com.google.android.youtube.player;

public interface YouTubePlayer {
}
