/*
 * Exercises the media team pages inside the community screen, the Live TV tab and the Videos tab
 * against a Backend test server. Tests switch the server offline and empty the saved copies to
 * reach each fallback. The helpers do what a device would: row lays a list out so its rows bind,
 * pull calls the refresh listener directly, and youTubeReady announces a network and plays the
 * YouTube page's script through the player's JavaScript bridge. mainTab and mediaTeam select a
 * page by its title and idle the main looper, so the fragment exists before the test reads its
 * views. Every test ends online again through the After hook.
 */
package com.cytelix.nrm

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.community.ChatRoomActivity
import com.cytelix.nrm.ui.main.community.ui.mediateam.mediastations.Station
import com.cytelix.nrm.ui.main.community.ui.mediateam.mediastations.StationPreviewActivity
import com.cytelix.nrm.ui.main.live.StreamingData
import com.cytelix.nrm.ui.main.live.VideoPlayerActivity
import com.bumptech.glide.request.Request
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * JUnit makes a new instance per test, so these run before each test, and prefs share the
     * application context with the screens under test.
     */
    private val backend = Backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = NrmPreferences(context)

    @Before
    fun setUp() = backend.reset()

    /**
     * Runs after each test, pass or fail, so a test that went offline ends online.
     */
    @After
    fun online() = backend.setOffline(false)

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** Lays the list out so that its rows are bound, and returns row [position]. */
    private fun RecyclerView.row(position: Int): View {
        // Exact 1080 by 1920 specs give the list a fixed viewport; rows past it stay unbound, and
        // the !! fails for them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What a pull on the list does. */
    private fun pull(layout: SwipeRefreshLayout) {
        // The listener sits in a private field read by reflection; calling onRefresh directly
        // skips the gesture and setRefreshing, so the indicator shows only what the app's listener
        // sets.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Plays the device and the YouTube page: the network is announced (the player loads its page
     * then), and the page's script reports the player ready. Returns the player's WebView.
     */
    private fun youTubeReady(view: YouTubePlayerView): WebView {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Each registered network callback hears that the active network is available;
        // activeNetwork must exist or the !! throws.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        val web = webView(view)!!
        // The page's script talks to the app through this object, registered on the WebView under
        // this name, so calling it stands in for the script.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // IFrame API ready comes before player ready, and the looper is idled after each so the
        // player handles one before the next arrives.
        bridge.sendYouTubeIFrameAPIReady()
        shadowOf(Looper.getMainLooper()).idle()
        bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        return web
    }

    private fun webView(view: View): WebView? {
        // Depth-first search that returns the first WebView it meets, or null when the tree has
        // none.
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) webView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** The main screen (a fresh one, or [main]) with the tab titled [title] selected. */
    private fun mainTab(title: String,
                        main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): MainActivity {
        val pager = main.view<ViewPager>(R.id.view_pager)
        // first throws if no page has the title, so a renamed tab fails here and not on a later
        // view lookup.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The media team as the community's bottom navigation opens it, on the page titled [page]. */
    private fun mediaTeam(page: String): ChatRoomActivity {
        val host = Robolectric.buildActivity(ChatRoomActivity::class.java).setup().get()
        // Selecting the item navigates to the media team destination; the idle lets the fragment
        // be created before its pager is read.
        host.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_media_team
        shadowOf(Looper.getMainLooper()).idle()
        val pager = host.view<ViewPager>(R.id.media_team_view_pager)
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == page }
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    // The media team.

    @Test
    fun bloggersShowWithTheFollowDialogAndWhatsAppLinks() {
        val host = mediaTeam("Bloggers")
        val pager = host.view<ViewPager>(R.id.media_team_view_pager)
        assertEquals(listOf("Bloggers", "TV Stations", "Radio Stations"),
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        val bloggers = host.view<RecyclerView>(R.id.bloggers_rv)
        waitUntil { bloggers.count() == 2 }
        // Once the list shows, the screen has saved the bloggers, so the saved text holds the
        // first one's name.
        assertTrue(prefs.getSavedBloggers()!!.contains("Alice Nansubuga"))

        val first = bloggers.row(0)
        first.findViewById<View>(R.id.whatsapp_blogger_btn).performClick()
        // The first blogger's contact becomes the phone parameter of a WhatsApp send link.
        assertEquals("https://api.whatsapp.com/send?phone=256772123456", started(host).dataString)
        first.findViewById<View>(R.id.follow_blogger_btn).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val second = bloggers.row(1)
        // The second row shows unknown as its contact, and its WhatsApp button toasts instead of
        // starting anything.
        assertEquals("unknown", second.findViewById<TextView>(R.id.blogger_contact).text.toString())
        second.findViewById<View>(R.id.whatsapp_blogger_btn).performClick()
        assertEquals("Not Connected", toast())

        // The toolbar's navigation icon is its first ImageButton child; clicking it must return
        // the nav host to the community destination.
        val toolbar = host.view<Toolbar>(R.id.media_team_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_community, host.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun bloggersFallBackToTheSavedListThenToAToast() {
        backend.setOffline(true)
        // Offline, the saved copy fills the list; once the copy is emptied, the next launch stops
        // refreshing, toasts and never sets an adapter.
        prefs.saveBloggers(backend.table("media_team").toString())
        var host = mediaTeam("Bloggers")
        waitUntil { host.view<RecyclerView>(R.id.bloggers_rv).count() == 2 }

        prefs.saveBloggers("")
        host = mediaTeam("Bloggers")
        val refresh = host.view<SwipeRefreshLayout>(R.id.bloggers_refresh)
        waitUntil { !refresh.isRefreshing }
        assertTrue(ShadowToast.showedToast(host.getString(R.string.connection_failed)))
        assertEquals(null, host.view<RecyclerView>(R.id.bloggers_rv).adapter)
    }

    @Test
    fun bloggersScrollWhileARefreshIsPending() {
        val host = mediaTeam("Bloggers")
        val bloggers = host.view<RecyclerView>(R.id.bloggers_rv)
        waitUntil { bloggers.count() == 2 }
        // A 200 pixel tall list shows few rows, so scrolling 2000 pixels binds rows while the
        // pulled refresh still waits for its reply.
        bloggers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        bloggers.layout(0, 0, 1080, 200)
        pull(host.view(R.id.bloggers_refresh))
        bloggers.scrollBy(0, 2000)
        waitUntil { bloggers.count() == 2 }
        // After the reply the list still has two rows, and row 1 binds with its unknown contact.
        assertEquals("unknown", bloggers.row(1).findViewById<TextView>(R.id.blogger_contact).text.toString())
    }

    @Test
    fun tvStationsOpenTheirPreviewWithTheYouTubePlayer() {
        val host = mediaTeam("TV Stations")
        val stations = host.view<RecyclerView>(R.id.tv_stations_rv)
        waitUntil { stations.count() == 2 }
        val logo = stations.row(0).findViewById<ImageView>(R.id.station_logo)
        // Glide keeps the logo's request in this view tag; the test waits until that request
        // completes before the row is clicked.
        waitUntil { (logo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request).isComplete }

        stations.row(0).performClick()
        val intent = started(host)
        // The station reaches the preview as Gson JSON in the station extra.
        assertEquals("Capital TV", Gson().fromJson(intent.getStringExtra("station"), Station::class.java).name)
        val preview = Robolectric.buildActivity(StationPreviewActivity::class.java, intent).setup().get()
        assertEquals("Capital TV", preview.view<TextView>(R.id.pl_station_name).text.toString())
        assertEquals("Plot 1, Kampala Road", preview.view<TextView>(R.id.pl_station_address).text.toString())
        // A TV station hides the radio play button and shows the YouTube player, which loads its
        // video id once it is ready.
        assertEquals(View.GONE, preview.view<View>(R.id.fm_play).visibility)
        val web = youTubeReady(preview.view(R.id.youtube_player_view))
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("javascript:loadVideo('capTvLive01'"))

        preview.view<View>(R.id.twitter_icon).performClick()
        val tab = started(preview)
        assertEquals("https://twitter.com/capital_tv", tab.dataString)
        // The session extra marks the intent as a Custom Tabs launch and not a plain view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        preview.view<View>(R.id.facebook_icon).performClick()
        // The Facebook icon toasts here instead of starting a tab.
        assertEquals("No Account Found", toast())

        stations.row(1).performClick()
        val other = Robolectric.buildActivity(StationPreviewActivity::class.java, started(host)).setup().get()
        // The second TV station gets neither the YouTube player nor the radio button.
        assertEquals(View.GONE, other.view<View>(R.id.youtube_player_view).visibility)
        assertEquals(View.GONE, other.view<View>(R.id.fm_play).visibility)
    }

    @Test
    fun radioStationPreviewOpensItsLiveLinkInACustomTab() {
        val host = mediaTeam("Radio Stations")
        val stations = host.view<RecyclerView>(R.id.radio_stations_rv)
        waitUntil { stations.count() == 1 }
        stations.row(0).performClick()
        val preview = Robolectric.buildActivity(StationPreviewActivity::class.java, started(host)).setup().get()
        assertEquals(View.GONE, preview.view<View>(R.id.youtube_player_view).visibility)
        // For a radio station the play button opens its live link, and the YouTube player stays
        // hidden.
        preview.view<View>(R.id.fm_play).performClick()
        assertEquals("https://stream.radio-one.example/live", started(preview).dataString)
        preview.view<View>(R.id.instagram_icon).performClick()
        assertEquals("https://www.instagram.com/radio-one-fm", started(preview).dataString)
    }

    @Test
    fun stationsRefreshAndReportAFailedDownload() {
        val host = mediaTeam("TV Stations")
        val tv = host.view<RecyclerView>(R.id.tv_stations_rv)
        val radio = host.view<RecyclerView>(R.id.radio_stations_rv)
        waitUntil { tv.count() == 2 && radio.count() == 1 }
        val shown = tv.adapter
        // tv_stations_pb is the TV list's refresh layout; a successful pull must swap in a new
        // adapter, compared by identity, that still holds two rows.
        pull(host.view(R.id.tv_stations_pb))
        waitUntil { tv.adapter !== shown && tv.count() == 2 }

        backend.setOffline(true)
        pull(host.view(R.id.tv_stations_pb))
        // Offline, the TV refresh toasts a literal text while the radio refresh toasts the string
        // resource; both indicators stop, and the radio list keeps its row.
        waitUntil { ShadowToast.showedToast("Connection Failed") }
        pull(host.view(R.id.radio_station_pb))
        waitUntil { ShadowToast.showedToast(host.getString(R.string.connection_failed)) }
        assertTrue(!host.view<SwipeRefreshLayout>(R.id.tv_stations_pb).isRefreshing)
        assertTrue(!host.view<SwipeRefreshLayout>(R.id.radio_station_pb).isRefreshing)
        assertEquals(1, radio.count())
    }

    // The Live tab.

    private fun livePlayer(main: Activity) = main.view<PlayerView>(R.id.player_view).player as ExoPlayer

    private fun status(main: Activity) = main.view<TextView>(R.id.broadcast_status).text.toString()

    @Test
    fun liveTabPlaysTheStreamInExoPlayer() {
        val main = mainTab("Live TV")
        waitUntil { status(main) == "NRM Live TV" }
        val link = "https://live-data.example/LiveStreams/nrm_tv.mp4"
        // Fetching saves the stream data to prefs, equal to this value, including the link being
        // played.
        assertEquals(StreamingData(2, 3, link, 1), prefs.getStreamingData())
        assertEquals(View.VISIBLE, main.view<View>(R.id.player_view).visibility)
        assertEquals(link, livePlayer(main).currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(livePlayer(main).playWhenReady)
    }

    @Test
    fun liveTabPlaysTheSavedStreamWhenOfflineByCategory() {
        backend.setOffline(true)
        // Offline with saved stream data, the tab uses that data and still toasts the failure;
        // with this value the YouTube view is shown and the id is cued, not loaded.
        prefs.saveStreamingData(StreamingData(1, 1, "rallyLive01", 1))
        var main = mainTab("Live TV")
        waitUntil { status(main) == "NRM Live TV" }
        assertTrue(ShadowToast.showedToast("Internet Connection Failure"))
        val youTube = main.view<YouTubePlayerView>(R.id.youtube_player_view)
        assertEquals(View.VISIBLE, youTube.visibility)
        assertEquals(View.GONE, main.view<View>(R.id.player_view).visibility)
        assertTrue(shadowOf(youTubeReady(youTube)).lastLoadedUrl.startsWith("javascript:cueVideo('rallyLive01'"))

        // Changing only the second argument from 1 to 2, and the link, switches the tab to
        // ExoPlayer with the Live status.
        prefs.saveStreamingData(StreamingData(1, 2, "rtmp://live-data.example/live/nrm", 1))
        main = mainTab("Live TV")
        waitUntil { status(main) == "Live" }
        assertEquals(View.VISIBLE, main.view<View>(R.id.player_view).visibility)
        assertEquals("rtmp://live-data.example/live/nrm", livePlayer(main).currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(livePlayer(main).playWhenReady)

        // With the second argument at 4, neither player is shown and the status reports the stream
        // as unsupported.
        prefs.saveStreamingData(StreamingData(1, 4, "https://live-data.example/other", 1))
        main = mainTab("Live TV")
        waitUntil { status(main) == "Stream Not Supported" }
        assertEquals(View.GONE, main.view<View>(R.id.player_view).visibility)
        assertEquals(View.GONE, main.view<View>(R.id.youtube_player_view).visibility)
    }

    @Test
    fun liveTabWithoutSavedStreamOffersRetry() {
        backend.setOffline(true)
        val main = mainTab("Live TV")
        val failed = main.view<View>(R.id.player_connection_layout)
        waitUntil { failed.visibility == View.VISIBLE }
        // No saved stream and no network give the retry layout with this text.
        assertEquals("Internet Connection Failure", main.view<TextView>(R.id.player_connection_txt).text.toString())
        backend.setOffline(false)
        main.view<View>(R.id.player_connection_btn).performClick()
        // Checked before any wait, so the click hides the layout at once and the fetch follows.
        assertEquals(View.GONE, failed.visibility)
        waitUntil { status(main) == "NRM Live TV" }
        assertTrue(livePlayer(main).playWhenReady)
    }

    @Test
    fun liveTabFetchesTheStreamOnceOnFirstLaunch() {
        val main = mainTab("Live TV")
        waitUntil { status(main) == "NRM Live TV" }
        // The fragment logs each reply under "sd"; a second fetch's reply comes within this wait.
        Thread.sleep(500)
        // Runs on the main thread whatever the sleep let arrive, before the log entries are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowLog.getLogsForTag("sd").size)
    }

    @Test
    fun liveTabReleasesItsPlayerWhenClosed() {
        // The controller is kept so that the test can drive the activity through pause, stop and
        // destroy.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainTab("Live TV", controller.get())
        waitUntil { status(main) == "NRM Live TV" }
        val player = livePlayer(main)
        controller.pause().stop().destroy()
        // The player's playback thread ending shows that the screen released its ExoPlayer when
        // destroyed.
        waitUntil { !player.playbackLooper.thread.isAlive }
    }

    // The Videos tab.

    @Test
    fun videosTabListsTheChannelsVideosAndPlaysOne() {
        val main = mainTab("Videos")
        val videos = main.view<RecyclerView>(R.id.video_rv)
        waitUntil { videos.count() == 3 }
        val row = videos.row(0)
        assertEquals("Rally in Gulu", row.findViewById<TextView>(R.id.video_title).text.toString())
        // Rows show the video title and a formatted date, and the saved list now holds the fetched
        // videos.
        assertEquals("18 May 2024", row.findViewById<TextView>(R.id.video_date).text.toString())
        assertTrue(prefs.getSavedNRMVideos()!!.contains("youthDay001"))

        row.performClick()
        val intent = started(main)
        // The video_url extra carries the bare video id, which the player screen then loads once
        // it is ready.
        assertEquals("rallyGulu01", intent.getStringExtra("video_url"))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        val web = youTubeReady(player.view(R.id.youtube_player_view))
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("javascript:loadVideo('rallyGulu01'"))
    }

    @Test
    fun videosTabRefreshesAndFallsBackToTheSavedList() {
        var main = mainTab("Videos")
        var videos = main.view<RecyclerView>(R.id.video_rv)
        waitUntil { videos.count() == 3 }
        backend.setOffline(true)
        pull(main.view(R.id.videos_swipe_layout))
        // An offline pull empties the list straight away, then refills it to three rows from the
        // saved copy.
        assertEquals(0, videos.count())
        waitUntil { videos.count() == 3 }

        prefs.saveNrmVideos("")
        main = mainTab("Videos")
        videos = main.view(R.id.video_rv)
        waitUntil { ShadowToast.showedToast(main.getString(R.string.connection_failed_swipe)) }
        // With no saved copy, the list stays empty after the swipe-specific failure toast, and the
        // indicator stops.
        assertEquals(0, videos.count())
        assertTrue(!main.view<SwipeRefreshLayout>(R.id.videos_swipe_layout).isRefreshing)
    }
}
