/*
 * Drives the main screen under Robolectric against a Backend test server, checking its tabs,
 * slides, campaign posters, news lists and home cards. Each test seeds saved copies through
 * NrmPreferences before main() builds the activity, then waits for the lists that load
 * asynchronously to reach their expected sizes. It then clicks views and reads the intents the
 * screen started from its shadow. Follow-on screens are built from those intents, so their extras
 * arrive just as the app set them. Switching the backend offline and emptying saved copies walks
 * each news list from live data to the saved fallback and then to the retry view.
 */
package com.cytelix.nrm

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.cytelix.nrm.ui.main.ContactUsActivity
import com.cytelix.nrm.ui.main.ForwardCampaignPosterActivity
import com.cytelix.nrm.ui.main.SpeakerActivity
import com.cytelix.nrm.ui.main.TheGeneralSecretaryActivity
import com.cytelix.nrm.ui.main.ThePresidentActivity
import com.cytelix.nrm.ui.main.home.NrmNearYouActivity
import com.cytelix.nrm.ui.main.home.activities.candidates.NrmCandidateCategoriesActivity
import com.cytelix.nrm.ui.main.home.activities.dcs.DistrictCommissionersActivity
import com.cytelix.nrm.ui.main.leaders.LeadersActivity
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.home.AllCampaignPostsActivity
import com.cytelix.nrm.ui.main.news.NewsPreviewActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    /**
     * JUnit makes a new instance for each test, so a Backend is started per test, and setUp resets
     * it before the test body runs.
     */
    private val backend = Backend.start()
    /**
     * Uses the same application context as the activities, so values saved here before main() are
     * what the screens find as their saved copies.
     */
    private val prefs = NrmPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() = backend.reset()

    /**
     * A list without an adapter counts as empty, so a wait can begin before the screen has
     * attached one.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun RecyclerView.click(position: Int) {
        // Measures with both specs zero, which is unspecified mode, then forces a 1000 by 2000
        // layout so rows inside that area get bound; a position outside it has no view holder, and
        // the !! fails.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun showsTabsAndTheSavedSlides() {
        // The slides table is stored as its JSON text; three slides give three pager pages and one
        // dot per slide.
        prefs.saveSlideImages(backend.table("slides").toString())
        val main = main()
        val tabs = main.view<TabLayout>(R.id.tabs)
        assertEquals(listOf("Home", "News", "Events", "Achievements", "Organs", "Live TV", "Videos", "Jobs", "About"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(3, main.view<ViewPager>(R.id.home_slide_view_pager).adapter!!.count)
        assertEquals(3, main.view<LinearLayout>(R.id.dots_layout).childCount)
    }

    @Test
    fun campaignPostersShowAndOpenInTheViewer() {
        val main = main()
        val posters = main.view<RecyclerView>(R.id.campaign_poster_rv)
        // Posters arrive asynchronously; once two rows show, the screen has also saved them, which
        // the next line checks by file name.
        waitUntil { posters.count() == 2 }
        assertEquals(listOf("poster1.png", "poster2.png"), prefs.campaignPosts.map { it.poster })

        posters.click(1)
        val viewer = shadowOf(main).nextStartedActivity
        // Row 1 is the second poster, so the viewer's address ends with that poster's file name
        // under the posters folder.
        assertEquals("https://campaign-media.example/CampaignPosters/poster2.png", viewer.getStringExtra("image"))
        val shown = Robolectric.buildActivity(ImageViewerActivity::class.java, viewer).setup().get()
        shown.view<View>(R.id.share_image).performClick()
        // Sharing starts a chooser, and the address travels as the text extra of the intent the
        // chooser wraps.
        val chooser = shadowOf(shown).nextStartedActivity
        assertEquals("https://campaign-media.example/CampaignPosters/poster2.png",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        main.view<View>(R.id.view_all_posts).performClick()
        val all = shadowOf(main).nextStartedActivity
        assertEquals(AllCampaignPostsActivity::class.java.name, all.component!!.className)
        // Built from the intent the main screen started, so the list screen gets the same extras;
        // it must still list both posters.
        val list = Robolectric.buildActivity(AllCampaignPostsActivity::class.java, all).setup().get()
        assertEquals(2, list.view<RecyclerView>(R.id.all_campaign_posters_rv).count())

        main.view<View>(R.id.contact_fab).performClick()
        assertEquals(ContactUsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main.view<View>(R.id.campaigns_close).performClick()
        assertEquals(View.GONE, main.view<View>(R.id.campaigns_layout).visibility)
    }

    @Test
    fun forwardsAPoster() {
        // Saves a signed-in user with id 2, which the upload below must carry as its user_id.
        prefs.saveUserDetails("2", "Peter Okello", "peter@example.com", "password1", "Gulu", "", "")
        val main = main()
        main.view<View>(R.id.forward_poster_btn).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val forward = Robolectric.buildActivity(ForwardCampaignPosterActivity::class.java, intent).setup().get()

        forward.view<View>(R.id.submit_poster_image).performClick()
        assertEquals("Please First add a poster image", ShadowToast.getTextOfLatestToast())

        forward.view<View>(R.id.add_poster_image).performClick()
        val picked = File(forward.cacheDir, "poster.png")
        // A real 4 by 4 PNG is written to the cache so that the picked Uri points at readable
        // bytes to compare later.
        picked.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val request = shadowOf(forward).nextStartedActivityForResult
        // Answers the picker request with RESULT_OK and the file Uri, delivered under the
        // request's own code so the screen takes it as its picked image.
        shadowOf(forward).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        forward.view<EditText>(R.id.poster_message).setText("See you at the rally")
        forward.view<View>(R.id.submit_poster_image).performClick()
        // The screen finishes after the upload, so this wait marks the point where the backend
        // holds the new row.
        waitUntil { forward.isFinishing }
        val stored = backend.table("campaign_posters").last().asJsonObject
        assertEquals("See you at the rally", stored["message"].asString)
        assertEquals("2", stored["user_id"].asString)
        // The stored file is found by the poster name that the row records, and it must match the
        // picked bytes exactly.
        assertTrue(backend.file("CampaignPosters/" + stored["poster"].asString)!!.contentEquals(picked.readBytes()))
    }

    @Test
    fun newsTabShowsTheNewsAndOpensAPreview() {
        val main = main()
        val news = main.view<RecyclerView>(R.id.news_rv)
        waitUntil { news.count() == 3 }
        news.click(0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NewsPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://portal.example/NewsImages/n2.png", intent.getStringExtra("image"))

        val preview = Robolectric.buildActivity(NewsPreviewActivity::class.java, intent).setup().get()
        preview.view<View>(R.id.fab).performClick()
        val shared = shadowOf(preview).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("New office opens in Gulu\n\n"))
    }

    @Test
    fun newsTabFallsBackToTheSavedNewsThenToRetry() {
        backend.setOffline(true)
        prefs.saveNews(backend.table("news").toString())
        var main = main()
        var news = main.view<RecyclerView>(R.id.news_rv)
        waitUntil { news.count() == 3 }

        prefs.saveNews("")
        main = main()
        // The failure view is looked up through the root view, so the search covers the whole
        // window and not only the list's parent.
        val failed = main.findViewById<View>(R.id.news_rv).rootView.findViewById<View>(R.id.content)
        waitUntil { failed.visibility == View.VISIBLE }
        backend.setOffline(false)
        // Back online, retry fetches again; the failure view must be gone once three rows show.
        failed.findViewById<View>(R.id.try_again_connection_button).performClick()
        news = main.view(R.id.news_rv)
        waitUntil { news.count() == 3 }
        assertEquals(View.GONE, failed.visibility)
    }

    @Test
    fun homeTabShowsTheLatestNewsThenTheSavedCopyThenRetry() {
        var main = main()
        var news = main.view<RecyclerView>(R.id.home_news_rv)
        waitUntil { news.count() == 3 }
        news.click(0)
        assertEquals("https://backend.example/NewsImages/n2.png", shadowOf(main).nextStartedActivity.getStringExtra("image"))

        backend.setOffline(true)
        // Nothing in this test saved news, so the three offline rows come from the copy that the
        // first, online launch stored.
        main = main()
        news = main.view(R.id.home_news_rv)
        waitUntil { news.count() == 3 }

        prefs.saveNews("")
        // With the saved copy emptied, an offline launch shows the connection view and a
        // connection_failed toast.
        main = main()
        val failed = main.view<View>(R.id.connection)
        waitUntil { failed.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast())
        backend.setOffline(false)
        failed.findViewById<View>(R.id.try_again_connection_button).performClick()
        news = main.view(R.id.home_news_rv)
        waitUntil { news.count() == 3 }
        assertEquals(View.GONE, failed.visibility)
    }

    @Test
    fun homeCardsOpenTheirScreensAndDocuments() {
        val main = main()
        // Each home card id maps to the screen it should start; every click is checked at once, so
        // each read takes that click's intent.
        val screens = mapOf(
            R.id.chairman_card to ThePresidentActivity::class.java,
            R.id.gs_card to TheGeneralSecretaryActivity::class.java,
            R.id.speaker_card to SpeakerActivity::class.java,
            R.id.contact_us_card to ContactUsActivity::class.java,
            R.id.leaders_card to LeadersActivity::class.java,
            R.id.location_fab to NrmNearYouActivity::class.java,
            R.id.rdcs_card to DistrictCommissionersActivity::class.java,
            R.id.candidates_card to NrmCandidateCategoriesActivity::class.java)
        for ((id, screen) in screens) {
            main.view<View>(id).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        main.view<View>(R.id.manifest_bubble_view).performClick()
        // The manifesto card opens a PDF address as the intent's data, and the roadmap card's
        // address is matched only by its ending.
        assertEquals("https://party.example/Manifesto_2021-2026.pdf", shadowOf(main).nextStartedActivity.dataString)
        main.view<View>(R.id.nrm_political_road).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("The-NRM-Political-Roadmap-2024-2027"))
    }
}
