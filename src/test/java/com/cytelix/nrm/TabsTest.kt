/*
 * Checks the main screen's Events, Achievements, Organs and Jobs tabs against a backend that is
 * reset before each test and put back online after it. tab builds a fresh MainActivity by default,
 * turns its pager to the tab with the given title and returns that fragment's view;
 * RecyclerView.row waits for a list to reach a position, lays the list out and returns that row. A
 * click that starts another screen is followed by started, which takes the intent off the shadow's
 * queue, and by opening the target activity with that intent. The offline tests check each tab's
 * fallback to saved copies, its empty state and its retry button.
 */
package com.cytelix.nrm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.achievements.AchievementPreviewActivity
import com.cytelix.nrm.ui.main.events.EventPreviewActivity
import com.cytelix.nrm.ui.main.jobs.InstitutionJobsActivity
import com.cytelix.nrm.ui.main.organs.OrganExecutiveDetailsActivity
import com.cytelix.nrm.ui.main.organs.SubOrganDetailsActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val backend = Backend.start()
    /**
     * The preferences the tabs save fetched data into, so tests can seed or clear those copies.
     */
    private val prefs = NrmPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() = backend.reset()

    @After
    fun online() = backend.setOffline(false)

    /** A fresh main screen (or [main]) turned to the tab with this title; the tab's view. */
    private fun tab(title: String, main: Activity = open(MainActivity::class.java)): View {
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        val adapter = pager.adapter as FragmentPagerAdapter
        // first throws NoSuchElementException when no page has this title, which fails the test at
        // once.
        val position = (0 until adapter.count).first { adapter.getPageTitle(it) == title }
        pager.currentItem = position
        // Runs the pager's fragment transaction so the chosen page has a view.
        shadowOf(Looper.getMainLooper()).idle()
        // Relies on getItem giving the fragment the pager attached; requireView throws
        // IllegalStateException for a fragment without a view.
        return adapter.getItem(position).requireView()
    }

    private fun <T : View> View.view(id: Int): T = findViewById(id)!!

    private fun text(root: View, id: Int) = root.view<TextView>(id).text.toString()

    /**
     * A list with no adapter yet counts as empty, so waitUntil keeps polling instead of throwing.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** Waits for the list's rows, lays them out and returns the row at this position. */
    private fun RecyclerView.row(position: Int): View {
        waitUntil { count() > position }
        // measure(0, 0) passes an UNSPECIFIED spec, and layout then gives the list a 1080 by 1920
        // box, so the rows that fit are bound and findViewHolderForAdapterPosition can find the
        // one asked for.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun eventsTabListsEventsAndPreviewsOneWithItsMapAndShare() {
        val events = tab("Events").view<RecyclerView>(R.id.events_rv)
        val row = events.row(0)
        // row(0) only waited for one row; the list holds both events.
        assertEquals(2, events.count())
        assertEquals("15", text(row, R.id.event_day))
        // The fetched events are also saved to the preferences.
        assertTrue(prefs.getEvents()!!.contains("Youth rally"))

        row.performClick()
        // The row's context is the main activity, which started the preview.
        val preview = open(EventPreviewActivity::class.java, started(row.context as Activity))
        assertEquals("Delegates conference", text(preview.window.decorView, R.id.ev_title))
        assertEquals("Kololo Grounds, Kampala", text(preview.window.decorView, R.id.ev_venue))
        // The date reads "15 Jun 2024", while the row's day column showed "15".
        assertEquals("15 Jun 2024", text(preview.window.decorView, R.id.ev_date))
        assertEquals("17:00", text(preview.window.decorView, R.id.ev_end_time))
        // gmap is set once the preview's map is ready, which has not happened yet when setup
        // returns.
        waitUntil { preview.gmap != null }
        val marker = preview.gmap!!.markers.single()
        assertEquals(0.3302, marker.position.latitude, 1e-9)
        assertEquals(32.5958, marker.position.longitude, 1e-9)
        assertEquals("Delegates conference", marker.title)

        preview.view<View>(R.id.fab).performClick()
        // The fab starts a chooser; the share intent itself sits in its EXTRA_INTENT extra, and
        // its text begins with the title, venue and date.
        val shared = started(preview).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!
            .startsWith("Delegates conference At Kololo Grounds, Kampala on 15 Jun 2024\n\n"))
    }

    @Test
    fun eventsFallBackToTheSavedEventsThenShowEmptyOrRetry() {
        backend.setOffline(true)
        // Seeds the saved copy with the backend's own events table, so the offline tab shows both
        // rows.
        prefs.saveEvents(backend.table("events").toString())
        tab("Events").view<RecyclerView>(R.id.events_rv).row(1)

        // An empty saved array, still offline, shows the empty holder once the progress bar is
        // hidden.
        prefs.saveEvents("[]")
        var events = tab("Events")
        waitUntil { events.view<View>(R.id.events_pb).visibility == View.GONE }
        assertEquals(View.VISIBLE, events.view<View>(R.id.empty_events_holder).visibility)

        // An empty string leaves no usable copy, so offline the tab shows the connection-failed
        // view.
        prefs.saveEvents("")
        events = tab("Events")
        val failed = events.view<View>(R.id.connection)
        waitUntil { failed.visibility == View.VISIBLE }
        backend.setOffline(false)
        // A retry while online loads the list and hides both the failure view and the empty view.
        events.view<View>(R.id.try_again_connection_button).performClick()
        events.view<RecyclerView>(R.id.events_rv).row(1)
        assertEquals(View.GONE, failed.visibility)
        assertEquals(View.GONE, events.view<View>(R.id.empty_events_holder).visibility)
    }

    @Test
    fun achievementsTabOpensAnAchievementWithItsCategoriesOrNone() {
        val list = tab("Achievements").view<RecyclerView>(R.id.achievement_rv)
        val row = list.row(0)
        row.performClick()
        val intent = started(row.context as Activity)
        // The clicked achievement's image travels to the preview as a string extra.
        assertEquals("https://api.example/AchievementImages/a1.png", intent.getStringExtra("image"))
        val preview = open(AchievementPreviewActivity::class.java, intent)
        assertEquals("Roads", preview.supportActionBar!!.title)
        assertEquals("Roads built across the country.", text(preview.window.decorView, R.id.ach_about))
        val category = preview.view<RecyclerView>(R.id.achievement_category_rv).row(1)
        assertEquals("Bridges", text(category, R.id.pr_achievement_title))
        assertEquals("New bridges over the Nile.", text(category, R.id.pr_achievement_description))
        // When categories are present, the achievement_preview view stays hidden.
        assertEquals(View.GONE, preview.view<View>(R.id.achievement_preview).visibility)

        list.row(1).performClick()
        // started consumes each intent, so this call gets the second row's intent, whose
        // achievement has no categories and shows achievement_preview instead.
        val none = open(AchievementPreviewActivity::class.java, started(row.context as Activity))
        assertEquals(0, none.view<RecyclerView>(R.id.achievement_category_rv).count())
        assertEquals(View.VISIBLE, none.view<View>(R.id.achievement_preview).visibility)
    }

    @Test
    fun achievementsFallBackToTheSavedCopyThenToRetry() {
        // The online load saves a copy, which the offline load right after it still lists.
        tab("Achievements").view<RecyclerView>(R.id.achievement_rv).row(1)
        backend.setOffline(true)
        tab("Achievements").view<RecyclerView>(R.id.achievement_rv).row(1)

        // Without the saved copy, the offline load falls back to the retry view.
        prefs.saveAchievements("")
        val achievements = tab("Achievements")
        val failed = achievements.view<View>(R.id.connection)
        waitUntil { failed.visibility == View.VISIBLE }
        backend.setOffline(false)
        achievements.view<View>(R.id.try_again_connection_button).performClick()
        achievements.view<RecyclerView>(R.id.achievement_rv).row(1)
        assertEquals(View.GONE, failed.visibility)
    }

    @Test
    fun achievementsFailingAfterTheUserLeftAreIgnored() {
        backend.setOffline(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val achievements = tab("Achievements", main.get())
        waitUntil { achievements.view<View>(R.id.connection).visibility == View.VISIBLE }
        // Retries while still offline, then destroys the screen before that request fails.
        achievements.view<View>(R.id.try_again_connection_button).performClick()
        main.pause().stop().destroy()
        // Passes if the late failure still hides the progress bar without throwing on the
        // destroyed screen.
        waitUntil { achievements.view<View>(R.id.achievements_pb).visibility == View.GONE }
    }

    @Test
    fun organsTabOpensASubOrganAndItsExecutive() {
        val organ = tab("Organs").view<RecyclerView>(R.id.organs_rv).row(0)
        // Each organ row holds its own list of sub-organs.
        val subOrgan = organ.view<RecyclerView>(R.id.organ_subs_rv).row(0)
        subOrgan.performClick()
        val details = open(SubOrganDetailsActivity::class.java, started(organ.context as Activity))
        assertEquals("Secretariat", details.supportActionBar!!.title)
        // The about text goes into a WebView; its shadow keeps the last loadDataWithBaseURL page,
        // which wraps the organ's HTML in an element marked contenteditable="false".
        val page = shadowOf(details.view<WebView>(R.id.about_info)).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("contenteditable=\"false\"") && page.contains("Runs the party's <b>daily work</b>."))

        val executives = details.view<RecyclerView>(R.id.executives_rv)
        val executive = executives.row(1)
        assertEquals(2, executives.count())
        executive.performClick()
        // started(details) takes the intent the executive row just started.
        val shown = open(OrganExecutiveDetailsActivity::class.java, started(details))
        assertEquals("Deputy Secretary General", shown.supportActionBar!!.title)
        assertEquals("John Ssali", text(shown.window.decorView, R.id.executive_name))
        assertEquals("Deputises for the Secretary General.", text(shown.window.decorView, R.id.executive_details))
    }

    @Test
    fun organsTabToastsWhenOffline() {
        backend.setOffline(true)
        tab("Organs")
        // Offline, the failure is reported as this toast.
        waitUntil { ShadowToast.showedToast("Connection Failed") }
    }

    @Test
    fun organsFailingAfterTheUserLeftAreIgnored() {
        backend.setOffline(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val refresh = tab("Organs", main.get()).view<SwipeRefreshLayout>(R.id.progress_bar)
        // Waits for the first, failing load to end before another one starts.
        waitUntil { !refresh.isRefreshing }
        // What a pull on the list does.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh started above is still in flight when the screen is destroyed.
        main.pause().stop().destroy()
        // The spinner must still stop once that late failure arrives.
        waitUntil { !refresh.isRefreshing }
    }

    @Test
    fun jobsTabOpensAnInstitutionsJobsAndAJobsLink() {
        val list = tab("Jobs").view<RecyclerView>(R.id.jobs_rv)
        val row = list.row(0)
        assertEquals("Entebbe", text(row, R.id.institution_address))
        row.performClick()
        val jobs = open(InstitutionJobsActivity::class.java, started(row.context as Activity))
        assertEquals("Ministry of Works", jobs.supportActionBar!!.title)
        val job = jobs.view<RecyclerView>(R.id.job_list_rv).row(1)
        assertEquals("Road Inspector", text(job, R.id.job_title))
        assertEquals("Deadline: 15 Jul 2024", text(job, R.id.job_deadline))
        job.view<View>(R.id.check_out_btn).performClick()
        // The check-out button starts an intent whose data is the job's link.
        assertEquals("https://jobs.example/road-inspector", started(jobs).dataString)

        list.row(1).performClick()
        val none = open(InstitutionJobsActivity::class.java, started(row.context as Activity))
        // The second institution has no jobs, so its screen shows "None Available!" without a
        // retry button.
        waitUntil { none.view<View>(R.id.connection_layout).visibility == View.VISIBLE }
        assertEquals("None Available!", text(none.window.decorView, R.id.connection_comment))
        assertEquals(View.GONE, none.view<View>(R.id.connection_button).visibility)
    }

    @Test
    fun jobsShowNoneAvailableOrRetryAfterAFailure() {
        // Empties the institutions table, so the tab loads successfully with nothing to show.
        backend.clear("job_institutions")
        var jobs = tab("Jobs")
        waitUntil { jobs.view<View>(R.id.connection_layout).visibility == View.VISIBLE }
        assertEquals("None Available!", text(jobs, R.id.connection_comment))
        assertEquals(View.GONE, jobs.view<View>(R.id.connection_button).visibility)

        // reset restores the cleared table before going offline, so the retry below gets rows.
        backend.reset()
        backend.setOffline(true)
        jobs = tab("Jobs")
        // A failed load shows the retry button that an empty result hides.
        waitUntil { jobs.view<View>(R.id.connection_button).visibility == View.VISIBLE }
        backend.setOffline(false)
        jobs.view<View>(R.id.connection_button).performClick()
        jobs.view<RecyclerView>(R.id.jobs_rv).row(1)
        assertEquals(View.GONE, jobs.view<View>(R.id.connection_layout).visibility)

        backend.setOffline(true)
        // Opened directly with the extras a jobs row passes; the id travels as a string.
        val institution = open(InstitutionJobsActivity::class.java,
            Intent().putExtra("institution_id", "1").putExtra("institution_name", "Ministry of Works"))
        waitUntil { institution.view<View>(R.id.connection_button).visibility == View.VISIBLE }
        // A failure here shows the string resource's message rather than "None Available!".
        assertEquals(institution.getString(R.string.connection_failed_please_try_again),
            text(institution.window.decorView, R.id.connection_comment))
        backend.setOffline(false)
        institution.view<View>(R.id.connection_button).performClick()
        institution.view<RecyclerView>(R.id.job_list_rv).row(1)
        assertEquals(View.GONE, institution.view<View>(R.id.connection_layout).visibility)
    }
}
