/*
 * Exercises the candidate and district-commissioner screens, opening real activities against the
 * local backend and reading rows back from their RecyclerViews. The screens chain through intents:
 * a home card opens the categories, and a category row opens the districts with the category as a
 * JSON extra. A district row opens that district's candidates, and a candidate row opens its
 * preview, so the helpers build each screen by clicking through the ones before it. Lists load in
 * the background, so helpers wait for an expected row count. Offline cases switch the backend off
 * and check the saved responses in preferences, toasts, error panels or retry dialogs.
 */
package com.cytelix.nrm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.ThePresidentActivity
import com.cytelix.nrm.ui.main.home.activities.candidates.CandidateAdapter
import com.cytelix.nrm.ui.main.home.activities.candidates.CandidatePreviewActivity
import com.cytelix.nrm.ui.main.home.activities.candidates.CandidatesActivity
import com.cytelix.nrm.ui.main.home.activities.candidates.DistrictsActivity
import com.cytelix.nrm.ui.main.home.activities.candidates.NrmCandidateCategoriesActivity
import com.cytelix.nrm.ui.main.home.activities.dcs.DistrictCommissionersActivity
import com.makeramen.roundedimageview.RoundedDrawable
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CandidatesTest {
    /**
     * JUnit makes a new instance of the class for each test, so this runs once per test, before
     * setUp.
     */
    private val backend = Backend.start()
    /**
     * The application context, used for preferences and for decoding resources in shows().
     */
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = NrmPreferences(context)

    @Before
    fun setUp() = backend.reset()

    /**
     * Puts the backend back online after each test, including one that fails while offline.
     */
    @After
    fun online() = backend.setOffline(false)

    /** The screen a Home tab card opens, opened with the intent the card starts. */
    private fun <T : Activity> fromHome(card: Int, type: Class<T>): T {
        val main = open(MainActivity::class.java)
        main.findViewById<View>(card).performClick()
        return open(type, started(main))
    }

    /**
     * Zero while no adapter is set, so waits can compare counts before the first load.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** The row at the position, once the list is laid out in a 1080x1920 window. */
    private fun RecyclerView.row(position: Int): View {
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; only rows that fit in the 1920-pixel
        // height get a holder.
        measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Runs what a pull on the refresh container runs. */
    private fun refresh(layout: SwipeRefreshLayout) {
        // Reads SwipeRefreshLayout's private listener field by reflection; the name mListener must
        // match the field in the androidx library.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The image the view shows: its centre pixel equals the resource's. */
    private fun shows(view: ImageView, resource: Int): Boolean {
        // Fails with a cast error unless the view holds a RoundedDrawable.
        val shown = (view.drawable as RoundedDrawable).sourceBitmap
        val expected = BitmapFactory.decodeResource(context.resources, resource)
        // Only the centre pixel is compared, so two images that share that pixel count as the
        // same.
        return shown.getPixel(shown.width / 2, shown.height / 2) ==
            expected.getPixel(expected.width / 2, expected.height / 2)
    }

    private fun commissioners(activity: DistrictCommissionersActivity): RecyclerView {
        val list = activity.view<RecyclerView>(R.id.commissioners_rv)
        // The adapter is set only once data arrives, from the server or from the saved copy.
        waitUntil { list.adapter != null }
        return list
    }

    /** The categories screen with its list downloaded. */
    private fun categories(activity: Activity): RecyclerView {
        val list = activity.view<RecyclerView>(R.id.candidate_category_rv)
        // The backend serves three categories.
        waitUntil { list.count() == 3 }
        return list
    }

    /** The intent with which the category at the position opens the districts. */
    private fun districtsIntent(category: Int): Intent {
        val activity = open(NrmCandidateCategoriesActivity::class.java)
        categories(activity).row(category).performClick()
        return started(activity)
    }

    /** The districts screen as the category at the position opens it, its districts downloaded. */
    private fun districts(category: Int): DistrictsActivity {
        val activity = open(DistrictsActivity::class.java, districtsIntent(category))
        // The backend serves eight districts.
        waitUntil { activity.view<RecyclerView>(R.id.districts_rv).count() == 8 }
        return activity
    }

    /** The intent with which the district opens the candidates of the category at the position. */
    private fun candidatesIntent(category: Int, district: String): Intent {
        val activity = districts(category)
        // The search filters first, so row 0 is the first district matching the given text.
        activity.view<EditText>(R.id.district_search_text).setText(district)
        activity.view<RecyclerView>(R.id.districts_rv).row(0).performClick()
        return started(activity)
    }

    private fun candidates(intent: Intent, count: Int): CandidatesActivity {
        val activity = open(CandidatesActivity::class.java, intent)
        waitUntil { activity.view<RecyclerView>(R.id.candidate_rv).count() == count }
        return activity
    }

    /** The preview that the candidate at the position of the members of parliament of Kampala opens. */
    private fun preview(position: Int): CandidatePreviewActivity {
        // Category 1 is Members of Parliament, and Kampala has two of them.
        val activity = candidates(candidatesIntent(1, "Kampala"), 2)
        activity.view<RecyclerView>(R.id.candidate_rv).row(position).performClick()
        return open(CandidatePreviewActivity::class.java, started(activity))
    }

    // District commissioners.

    @Test
    fun commissionersShowTheRdcsThenTheDrdcs() {
        val activity = fromHome(R.id.rdcs_card, DistrictCommissionersActivity::class.java)
        assertEquals("RDCs And DRDCs", activity.supportActionBar!!.title)
        val list = commissioners(activity)
        // The list starts on the RDC category: three rows, while the saved response below also
        // holds a DRDC.
        assertEquals(3, list.count())
        assertEquals("Moses Ssali", list.row(0).text(R.id.dc_name))
        assertEquals("Resident District Commissioner", list.row(0).text(R.id.dc_title))
        assertEquals("Gulu", list.row(1).text(R.id.dc_station))
        assertEquals("RDC", list.row(1).text(R.id.dc_title))
        // The whole response is saved, the DRDC entry included, not only the rows shown.
        assertTrue(prefs.savedCommissionerResponse!!.contains("Florence Nabirye"))

        // The category buttons filter the downloaded list at once, without a request.
        activity.view<View>(R.id.drdc_btn).performClick()
        assertEquals(1, list.count())
        assertEquals("Florence Nabirye", list.row(0).text(R.id.dc_name))
        assertEquals("+256700100004", list.row(0).text(R.id.dc_mobile))
        activity.view<View>(R.id.rdc_btn).performClick()
        assertEquals(3, list.count())
    }

    @Test
    fun commissionerSearchMatchesCategoryStationOrName() {
        val activity = open(DistrictCommissionersActivity::class.java)
        val list = commissioners(activity)
        val search = activity.view<EditText>(R.id.commissioner_search_text)
        // Matching ignores case.
        search.setText("ssali")
        waitUntil { list.count() == 1 }
        search.setText("MBARARA")
        // The previous search also left one row, so the wait checks the name too, to be sure the
        // new filter applied.
        waitUntil { list.count() == 1 && list.row(0).text(R.id.dc_name) == "Joseph Tumusiime" }
        // Clearing the text restores the whole category at once.
        search.setText("")
        assertEquals(3, list.count())

        activity.view<View>(R.id.drdc_btn).performClick()
        // The search runs within the chosen category: the one DRDC isn't in Kampala, so the list
        // empties and a toast says so.
        search.setText("kampala")
        waitUntil { list.count() == 0 }
        assertEquals("Keyword Not Found", toast())
        // The category name itself matches.
        search.setText("drdc")
        waitUntil { list.count() == 1 }
    }

    @Test
    fun commissionerCallOpensTheDialerUnlessThereIsNoNumber() {
        val activity = open(DistrictCommissionersActivity::class.java)
        val list = commissioners(activity)
        // ACTION_DIAL opens the dialer with the number filled in; it places no call.
        list.row(0).findViewById<View>(R.id.dc_call_action).performClick()
        val dial = started(activity)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+256700100001", dial.dataString)

        // The second commissioner has no number, so there is a toast and no started activity.
        list.row(1).findViewById<View>(R.id.dc_call_action).performClick()
        assertEquals("No contact attached", toast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun commissionersOfflineShowTheSavedListUntilARefresh() {
        // A saved one-row response, which the screen falls back on when the server can't be
        // reached.
        prefs.saveCommissionersResponse(
            """[{"category_id":1,"name":"Saved Commissioner","title":"","station":"Hoima","mobile":"","category":"RDC"}]""")
        backend.setOffline(true)
        val activity = open(DistrictCommissionersActivity::class.java)
        val list = commissioners(activity)
        assertEquals("Saved Commissioner", list.row(0).text(R.id.dc_name))
        // Falling back to the saved list shows no connection toast.
        assertNull(toast())

        backend.setOffline(false)
        val swipe = activity.view<SwipeRefreshLayout>(R.id.commissioner_swipe)
        // The refresh fetches again, replaces the saved row with the server's three and stops the
        // spinner.
        refresh(swipe)
        waitUntil { list.count() == 3 }
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun commissionersOfflineWithoutASavedListSayConnectionFailed() {
        backend.setOffline(true)
        val activity = open(DistrictCommissionersActivity::class.java)
        waitUntil { toast() != null }
        assertEquals(activity.getString(R.string.connection_failed), toast())
        // With nothing saved, no adapter is set.
        assertNull(activity.view<RecyclerView>(R.id.commissioners_rv).adapter)
        assertFalse(activity.view<SwipeRefreshLayout>(R.id.commissioner_swipe).isRefreshing)
        // Searching or picking a category then leaves an empty list.
        activity.view<EditText>(R.id.commissioner_search_text).setText("gulu")
        activity.view<View>(R.id.drdc_btn).performClick()
        // commissioners() returns once an adapter exists; the search and the category button set
        // one with no rows.
        assertEquals(0, commissioners(activity).count())
    }

    // Candidate categories.

    @Test
    fun categoriesOpenThePresidentOrTheDistricts() {
        val activity = fromHome(R.id.candidates_card, NrmCandidateCategoriesActivity::class.java)
        assertEquals(activity.getString(R.string.nrm_candidates), activity.supportActionBar!!.title)
        val list = categories(activity)
        // The progress bar hides once the list is loaded.
        assertEquals(View.GONE, activity.view<View>(R.id.candidate_category_pb).visibility)
        assertEquals("Presidential", list.row(0).text(R.id.candidate_category_name))

        // Row 0 opens the president screen; the other rows open the districts.
        list.row(0).performClick()
        assertEquals(ThePresidentActivity::class.java.name, started(activity).component!!.className)
        list.row(1).performClick()
        val districts = started(activity)
        assertEquals(DistrictsActivity::class.java.name, districts.component!!.className)
        // The whole category travels as JSON, its candidates across all districts included: three
        // here.
        val category = JSONObject(districts.getStringExtra("category")!!)
        assertEquals("Members of Parliament", category.getString("name"))
        assertEquals(3, category.getJSONArray("candidates").length())
    }

    @Test
    fun categoriesOfflineShowTheErrorPanelThenTryAgain() {
        backend.setOffline(true)
        val activity = open(NrmCandidateCategoriesActivity::class.java)
        val panel = activity.view<View>(R.id.connection_error_layout)
        waitUntil { panel.visibility == View.VISIBLE }
        // An offline load shows the connection toast as well as the panel.
        assertEquals(activity.getString(R.string.connection_failed), toast())
        assertEquals(View.GONE, activity.view<View>(R.id.candidate_category_pb).visibility)
        assertNull(activity.view<RecyclerView>(R.id.candidate_category_rv).adapter)

        backend.setOffline(false)
        // Try again hides the panel straight away, before the reload finishes.
        activity.view<View>(R.id.connection_try_again).performClick()
        assertEquals(View.GONE, panel.visibility)
        categories(activity)
    }

    // Districts.

    @Test
    fun districtsSearchAndOpenTheirCandidates() {
        val activity = districts(1)
        assertEquals("Select District", activity.supportActionBar!!.title)
        // The downloaded districts are saved to preferences as a JSON array.
        assertEquals(8, JSONArray(prefs.districts).length())
        val list = activity.view<RecyclerView>(R.id.districts_rv)
        // Filtering is synchronous, so the count can be read at once.
        activity.view<EditText>(R.id.district_search_text).setText("gu")
        assertEquals(1, list.count())
        assertEquals("Gulu", list.row(0).text(R.id.district_name))

        list.row(0).performClick()
        val intent = started(activity)
        assertEquals(CandidatesActivity::class.java.name, intent.component!!.className)
        assertEquals("Members of Parliament", JSONObject(intent.getStringExtra("category")!!).getString("name"))
        // The chosen district travels as JSON; id 5 is the Gulu record.
        assertEquals(5, JSONObject(intent.getStringExtra("district")!!).getInt("id"))
    }

    @Test
    fun districtsOfflineShowTheSavedListOrOfferToRetry() {
        // Got while online, since a category row can only be clicked after the categories
        // download.
        val category = districtsIntent(1)
        // A saved one-district list for the offline open below.
        prefs.saveDistrictResponse("""[{"id":9,"name":"Hoima","latitude":1.43,"longitude":31.35}]""")
        backend.setOffline(true)
        val activity = open(DistrictsActivity::class.java, category)
        val list = activity.view<RecyclerView>(R.id.districts_rv)
        waitUntil { list.count() == 1 }
        assertEquals("Hoima", list.row(0).text(R.id.district_name))
        backend.setOffline(false)
        // On this screen district_pb is the swipe container, as refresh's cast requires.
        refresh(activity.view(R.id.district_pb))
        waitUntil { list.count() == 8 }

        // An empty saved response leaves nothing to fall back on, so offline the screen asks to
        // retry in a dialog.
        prefs.saveDistrictResponse("")
        backend.setOffline(true)
        val again = open(DistrictsActivity::class.java, category)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        backend.setOffline(false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { again.view<RecyclerView>(R.id.districts_rv).count() == 8 }
    }

    // Candidates of a district.

    @Test
    fun candidatesOfTheDistrictShowAndOpenTheirPreview() {
        val activity = candidates(candidatesIntent(1, "Kampala"), 2)
        assertEquals("Members of Parliament", activity.supportActionBar!!.title)
        // The subtitle is the chosen district's name.
        assertEquals("Kampala", activity.supportActionBar!!.subtitle)
        // The empty notice stays hidden when the district has candidates.
        assertEquals(View.GONE, activity.view<View>(R.id.empty_cans).visibility)
        val list = activity.view<RecyclerView>(R.id.candidate_rv)
        assertEquals("Sarah Nankya", list.row(0).text(R.id.candidate_name))
        assertEquals("Kawempe North", list.row(1).text(R.id.candidate_post))

        list.row(0).performClick()
        val intent = started(activity)
        assertEquals(CandidatePreviewActivity::class.java.name, intent.component!!.className)
        // The candidate travels as JSON, its picture as a bare file name.
        assertEquals("c2.png", JSONObject(intent.getStringExtra("candidate")!!).getString("picture"))
    }

    @Test
    fun aRowRecycledForACandidateWithoutAPictureShowsTheAvatar() {
        val list = candidates(candidatesIntent(1, "Kampala"), 2).view<RecyclerView>(R.id.candidate_rv)
        val adapter = list.adapter as CandidateAdapter
        val holder = list.findContainingViewHolder(list.row(0)) as CandidateAdapter.CandidateHolder
        // Drops the picture from Picasso's memory cache, so the load started for row 0 is still
        // running when the holder is bound again.
        Picasso.get().invalidate("https://assets.example/candidates/c2.png")
        // Binds the same holder to the candidate with a picture, then at once to the one without.
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        // Advances the main looper's clock and gives Picasso's worker threads real time, ten
        // rounds, so a late load for row 0 would have landed.
        repeat(10) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        // The holder must keep the male avatar rather than row 0's picture.
        assertTrue(shows(holder.itemView.findViewById(R.id.candidate_image), R.drawable.male_avatar))
    }

    @Test
    fun candidateSearchMatchesNameOrConstituency() {
        val activity = candidates(candidatesIntent(1, "Kampala"), 2)
        val list = activity.view<RecyclerView>(R.id.candidate_rv)
        val search = activity.view<EditText>(R.id.candidate_search_text)
        // The constituency matches, ignoring case.
        search.setText("kawempe")
        waitUntil { list.count() == 1 }
        assertEquals("Paul Kawooya", list.row(0).text(R.id.candidate_name))
        // The name matches too; the wait also checks it, since the previous search left one row as
        // well.
        search.setText("NANKYA")
        waitUntil { list.count() == 1 && list.row(0).text(R.id.candidate_name) == "Sarah Nankya" }
        // No candidate matches, so the list empties with a toast.
        search.setText("mbale")
        waitUntil { list.count() == 0 }
        assertEquals("Keyword Not Found", toast())
        search.setText("")
        waitUntil { list.count() == 2 }
    }

    @Test
    fun districtWithoutCandidatesShowsTheEmptyNotice() {
        // Category 2 has no candidates in Gulu.
        val activity = open(CandidatesActivity::class.java, candidatesIntent(2, "Gulu"))
        val empty = activity.view<View>(R.id.empty_cans)
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(0, activity.view<RecyclerView>(R.id.candidate_rv).count())
    }

    @Test
    fun candidatesOfflineOfferToTryAgainOrLeave() {
        // Got while online, since the districts must download before one is clicked.
        val intent = candidatesIntent(1, "Gulu")
        backend.setOffline(true)
        var activity = open(CandidatesActivity::class.java, intent)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        backend.setOffline(false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { activity.view<RecyclerView>(R.id.candidate_rv).count() == 1 }

        backend.setOffline(true)
        activity = open(CandidatesActivity::class.java, intent)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    // A candidate's preview.

    @Test
    fun previewShowsThePictureAndSendsAMessage() {
        // The saved user fills the sender fields on the preview.
        prefs.saveUserDetails("2", "Peter Okello", "peter@example.com", "password1", "Gulu", "", "")
        val preview = preview(0)
        assertEquals("Sarah Nankya", preview.view<TextView>(R.id.candidate_name_pr).text.toString())
        assertEquals("Kampala Central", preview.view<TextView>(R.id.candidate_post_pr).text.toString())
        // The avatar stays hidden when the candidate has a picture.
        assertEquals(View.GONE, preview.view<View>(R.id.profile_avatar).visibility)
        val picture = preview.view<ImageView>(R.id.preview_candidate_picture)
        // Picasso hands finished pictures on in batches after a delay: let the clock run.
        waitUntil {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            (picture.drawable as? RoundedDrawable)?.sourceBitmap?.width == 32
        }

        assertEquals("peter@example.com", preview.view<EditText>(R.id.email_address).text.toString())
        val message = preview.view<EditText>(R.id.your_message)
        message.setText("Please fix the road to Kawempe.")
        preview.view<View>(R.id.btn_send_email).performClick()
        // The message field clears once the server stores the message.
        waitUntil { message.text.isEmpty() }
        assertEquals(View.GONE, preview.view<View>(R.id.message_pb).visibility)
        // The toast thanks the saved user by name and names the candidate.
        assertEquals("Thank you Peter Okello, your message has been sent to Sarah Nankya", toast())
        val stored = backend.table("candidate_messages").last().asJsonObject
        // The first Kampala row is candidate 2.
        assertEquals(2, stored["candidate_id"].asInt)
        assertEquals("Please fix the road to Kawempe.", stored["message"].asString)
    }

    @Test
    fun previewWithoutAPictureShowsTheAvatarForTheGender() {
        // The second Kampala candidate has no picture, so the gender's avatar shows.
        val preview = preview(1)
        val avatar = preview.view<ImageView>(R.id.profile_avatar)
        assertEquals(View.VISIBLE, avatar.visibility)
        assertTrue(shows(avatar, R.drawable.male_avatar))
    }

    @Test
    fun previewSendsNothingWithAnEmptyField() {
        val preview = preview(1)
        preview.view<EditText>(R.id.your_name).setText("Grace Namara")
        preview.view<EditText>(R.id.email_address).setText("grace@example.com")
        // Spaces alone count as an empty field.
        preview.view<EditText>(R.id.your_message).setText("   ")
        preview.view<View>(R.id.btn_send_email).performClick()
        assertEquals("All Fields are required!", toast())
        assertEquals(View.GONE, preview.view<View>(R.id.message_pb).visibility)
        // Nothing reached the messages table.
        assertEquals(0, backend.table("candidate_messages").size())
    }
}
