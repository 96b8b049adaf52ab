/*
 * Drives the district map screen under Robolectric against a backend started for each test
 * instance, reset before each test and put back online after it. Most tests save a district JSON
 * array in NrmPreferences before building the activity, so the screen starts from the saved list;
 * others leave it empty and expect a download. Main-looper work is run by idle, which advances the
 * clock 50 ms, or by waitUntil, which polls while replies arrive on other threads. Views are found
 * by type with a depth-first walk of the window's decor view, and the map comes from the
 * fragment's getMapAsync callback.
 */
package com.cytelix.nrm

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.home.NrmNearYouActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NrmNearYouTest {
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = backend.reset()

    @After
    fun online() = backend.setOffline(false)

    /**
     * Three districts in one JSON array; their ids 1 to 3 become the marker tags, and their names
     * make the titles and the suggestions.
     */
    private val districts = """[
        {"id": 1, "name": "Kampala", "latitude": 0.3476, "longitude": 32.5825},
        {"id": 2, "name": "Gulu", "latitude": 2.7747, "longitude": 32.299},
        {"id": 3, "name": "Mbarara", "latitude": -0.6072, "longitude": 30.6545}
    ]"""

    @Test
    fun searchingADistrictMovesTheMapAndTappingItsOfficeOpensTheSheet() {
        // Saved before the activity is built, so the markers are already on the map when setup
        // returns.
        NrmPreferences(context).saveDistrictResponse(districts)
        val activity = Robolectric.buildActivity(NrmNearYouActivity::class.java).setup().get()
        val map = mapOf(activity)

        // One marker per district, in array order, each titled "NRM <name> OFFICE".
        assertEquals(listOf("NRM Kampala OFFICE", "NRM Gulu OFFICE", "NRM Mbarara OFFICE"), map.markers.map { it.title })
        assertEquals(listOf(1, 2, 3), map.markers.map { it.tag })
        assertEquals(LatLng(2.7747, 32.299), map.markers[1].position)
        // The expected starting camera is not the districts' mean latitude, which would be (0.3476
        // + 2.7747 - 0.6072) / 3 ≈ 0.838.
        assertEquals(LatLng(1.0844365, 32.4862382), map.cameraPosition.target)
        assertEquals(8.5f, map.cameraPosition.zoom)

        val field = find(activity.window.decorView, EditText::class.java)
        val suggestions = find(activity.window.decorView, RecyclerView::class.java)
        field.requestFocus()
        // Lower-case "gul" must match "Gulu", so matching ignores case; the other two names don't
        // contain it, which leaves one row.
        field.setText("gul")
        waitUntil { suggestions.adapter!!.itemCount == 1 && suggestions.isShown }
        // waitUntil returns as soon as its condition holds; this lets queued main-looper work run
        // first, since findViewHolderForAdapterPosition returns null for a row that is not laid
        // out yet.
        idle()
        val row = suggestions.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Gulu", find(row, TextView::class.java).text.toString())
        // Choosing a suggestion moves the camera to that district at zoom 12.5 and hides the list.
        row.performClick()
        idle()
        assertEquals(LatLng(2.7747, 32.299), map.cameraPosition.target)
        assertEquals(12.5f, map.cameraPosition.zoom)
        assertEquals(View.GONE, suggestions.visibility)

        val sheet = activity.findViewById<View>(R.id.sheet)
        // The sheet starts collapsed and opens only on a marker click, filled from that marker's
        // district.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).state)
        // markers[1] is Gulu, the second entry in the array.
        map.clickMarker(map.markers[1])
        idle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        assertEquals("NRM Gulu OFFICE", activity.findViewById<TextView>(R.id.nrm_office).text.toString())
        assertEquals("Gulu", activity.findViewById<TextView>(R.id.nrm_office_location).text.toString())
        // onMarkerClick returns false, so the map's own behaviour follows too: the title bubble opens.
        assertTrue(map.markers[1].isInfoWindowShown)
        activity.findViewById<View>(R.id.nrm_office_call).performClick()
        // The call button is checked only through the toast it shows.
        assertEquals("Action To Call", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun confirmingASearchClearsTheSuggestionsUntilTheTextChanges() {
        val (field, suggestions) = shownSuggestions()

        // Pressing the keyboard's search action empties the suggestions and hides them.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(0, suggestions.adapter!!.itemCount)
        assertEquals(View.GONE, suggestions.visibility)

        // "m" matches Kampala and Mbarara but not Gulu, so two rows come back once the text
        // changes again.
        field.setText("m")
        waitUntil { suggestions.adapter!!.itemCount == 2 && suggestions.isShown }
    }

    @Test
    fun firstRunDownloadsSavesAndShowsTheDistrictsAndTheNextRunShowsTheSavedOnes() {
        val prefs = NrmPreferences(context)
        val activity = Robolectric.buildActivity(NrmNearYouActivity::class.java).setup().get()
        val first = mapOf(activity)
        // With nothing saved, the screen downloads the list; districts!! expects the saved string
        // to be non-null here.
        waitUntil { prefs.districts!!.isNotEmpty() }
        assertEquals(8, JSONArray(prefs.districts).length())
        assertEquals(8, first.markers.size)

        val field = find(activity.window.decorView, EditText::class.java)
        val suggestions = find(activity.window.decorView, RecyclerView::class.java)
        field.requestFocus()
        // Focusing the empty field suggests every downloaded district, eight here.
        waitUntil { suggestions.adapter!!.itemCount == 8 }

        // A second activity, built after the list was saved, also shows all eight markers, with
        // Arua last.
        val again = Robolectric.buildActivity(NrmNearYouActivity::class.java).setup().get()
        val map = mapOf(again)
        assertEquals(8, map.markers.size)
        assertEquals("NRM Arua OFFICE", map.markers[7].title)
    }

    @Test
    fun theShownSuggestionsStayUntilTheFilterPublishesItsResult() {
        val (field, suggestions) = shownSuggestions()
        // Filtering, which runs on a worker thread, leaves the shown list to publishResults.
        val filter = (suggestions.adapter as Filterable).filter
        // performFiltering is protected in Filter, so reflection calls it directly on the test
        // thread with no publish step after it.
        val filtering = Filter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java)
        filtering.isAccessible = true
        filtering.invoke(filter, "gul")
        // Still three rows, because only publishResults changes the shown list.
        assertEquals(3, suggestions.adapter!!.itemCount)
        // Typing the same text runs the real filter, whose result is published on the main looper.
        field.setText("gul")
        waitUntil { suggestions.adapter!!.itemCount == 1 }
    }

    @Test
    fun aFailedDownloadAsksToRetryAndOkDownloadsAgain() {
        // Offline before the activity is built, so its first download fails.
        backend.setOffline(true)
        val prefs = NrmPreferences(context)
        Robolectric.buildActivity(NrmNearYouActivity::class.java).setup()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Could not Load Districts. Please Check Your Internet connection and Try Again",
            find(dialog.window!!.decorView, TextView::class.java) { it.id == android.R.id.message }.text.toString())
        // A failed download leaves the saved districts as an empty string, not null.
        assertEquals("", prefs.districts)

        backend.setOffline(false)
        // The positive button retries the download; the dialog is gone once the list is saved.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { prefs.districts!!.isNotEmpty() }
        assertFalse(dialog.isShowing)
        assertEquals(8, JSONArray(prefs.districts).length())
    }

    @Test
    fun aSavedDistrictWithoutCoordinatesStopsTheMarkersThereAndLeavesNoSuggestions() {
        NrmPreferences(context).saveDistrictResponse("""[
            {"id": 1, "name": "Kampala", "latitude": 0.3476, "longitude": 32.5825},
            {"id": 2, "name": "Gulu"},
            {"id": 3, "name": "Mbarara", "latitude": -0.6072, "longitude": 30.6545}
        ]""")
        val activity = Robolectric.buildActivity(NrmNearYouActivity::class.java).setup().get()
        // Gulu has no coordinates, so building its marker throws; Kampala, before it, keeps its
        // marker, and Mbarara, after it, gets none.
        assertEquals(listOf("NRM Kampala OFFICE"), mapOf(activity).markers.map { it.title })

        // The exception also skips setSuggestions, so the search offers nothing.
        val field = find(activity.window.decorView, EditText::class.java)
        val suggestions = find(activity.window.decorView, RecyclerView::class.java)
        field.requestFocus()
        idle()
        // Focusing the field offers nothing, and the list stays hidden.
        assertEquals(0, suggestions.adapter!!.itemCount)
        assertEquals(View.GONE, suggestions.visibility)
    }

    /** The screen over the saved districts, its search field focused and all three suggested. */
    private fun shownSuggestions(): Pair<EditText, RecyclerView> {
        NrmPreferences(context).saveDistrictResponse(districts)
        val activity = Robolectric.buildActivity(NrmNearYouActivity::class.java).setup().get()
        val field = find(activity.window.decorView, EditText::class.java)
        val suggestions = find(activity.window.decorView, RecyclerView::class.java)
        field.requestFocus()
        // Waits because the filter's result reaches the adapter through the main looper, not at
        // once.
        waitUntil { suggestions.adapter!!.itemCount == 3 && suggestions.isShown }
        return field to suggestions
    }

    /**
     * The getMapAsync callback is posted to the main looper, so idle runs it before the map is
     * read; map!! throws if it has not run by then.
     */
    private fun mapOf(activity: NrmNearYouActivity): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        idle()
        return map!!
    }

    /**
     * Advances the paused main looper's clock by 50 ms and runs every task that is due by then.
     */
    private fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /**
     * Throws an AssertionError that names the type, so a missing view fails with a readable
     * message rather than a NullPointerException.
     */
    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T =
        findOrNull(root, type, test) ?: throw AssertionError("no ${type.simpleName} under $root")

    /**
     * Depth-first and pre-order: a view is tested before its children, and the first match in
     * child order wins, so a matching ViewGroup is returned ahead of any matching child.
     */
    private fun <T : View> findOrNull(view: View, type: Class<T>, test: (T) -> Boolean): T? {
        // test runs only on views of the right type, so it always receives a value that is already
        // cast.
        if (type.isInstance(view) && test(type.cast(view)!!)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findOrNull(view.getChildAt(i), type, test)?.let { return it }
            }
        }
        return null
    }
}
