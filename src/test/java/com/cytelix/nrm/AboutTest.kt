/*
 * Robolectric tests for the main screen's buttons and About tab, the join form, fundraising,
 * documents, the gallery, incoming push messages and the token sent at sign-up. Each test builds
 * activities, works their views directly and checks the intents they start, their toasts and
 * dialogs, and what ends up in NrmPreferences or in the backend's tables. Screens that use the
 * network are awaited with waitUntil, and the backend is set offline or told to fail to reach the
 * fallback paths. Helpers here count and lay out RecyclerView rows, take started intents, open the
 * screen an intent names and fire a SwipeRefreshLayout's listener.
 */
package com.cytelix.nrm

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.cytelix.nrm.firebase.NrmFirebaseMassagingService
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.about.AboutUsActivity
import com.cytelix.nrm.ui.main.about.JoinNrmActivity
import com.cytelix.nrm.ui.main.about.JoinNrmFormActivity
import com.cytelix.nrm.ui.main.about.NrmFundraisingActivity
import com.cytelix.nrm.ui.main.about.OurConstitutionActivity
import com.cytelix.nrm.ui.main.about.OurHistoryActivity
import com.cytelix.nrm.ui.main.about.PartyStructureActivity
import com.cytelix.nrm.ui.main.about.documents.DocumentsActivity
import com.cytelix.nrm.ui.main.about.gallery.AlbumActivity
import com.cytelix.nrm.ui.main.about.gallery.NrmGalleryActivity
import com.cytelix.nrm.ui.main.notifications.NotificationPreviewActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.tiper.MaterialSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /**
     * Created with each test instance; JUnit 4 makes one instance per test method.
     */
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preferences the app reads, so a test can save replies before a screen starts and
     * check what a screen saved.
     */
    private val prefs = NrmPreferences(app)

    /**
     * Runs before every test, so each test starts from the backend's reset state.
     */
    @Before
    fun setUp() = backend.reset()

    /**
     * Zero while no adapter is attached, so polling can begin before a screen sets one.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun RecyclerView.row(position: Int): View {
        // A measure and layout pass with fixed 1000 by 2000 bounds makes the list bind the rows
        // that fit. Without it findViewHolderForAdapterPosition returns null, and a row outside
        // those bounds still fails at the !!.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Takes the next intent the activity started, so each call uses up one intent; it returns null
     * once none are left.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** Opens the screen an intent names, as the system does when the app starts it. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): AppCompatActivity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()

    /** Runs the list's refresh listener, as a pull on the list does. */
    private fun SwipeRefreshLayout.pull() {
        // The listener is a private field with no public getter, and setting isRefreshing from
        // code doesn't call it, so the test reaches it by reflection.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun mainButtonsAndTheAboutTabOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view<View>(R.id.fund_btn).performClick()
        // Each started() call removes the intent just checked, so the next assertion sees the
        // intent from the join button.
        assertEquals(NrmFundraisingActivity::class.java.name, started(main).component!!.className)
        main.view<View>(R.id.join_btn).performClick()
        assertEquals(JoinNrmActivity::class.java.name, started(main).component!!.className)

        val tabs = main.view<TabLayout>(R.id.tabs)
        // The About tab is the last tab.
        val about = tabs.getTabAt(tabs.tabCount - 1)!!
        assertEquals("About", about.text)
        about.select()
        // Runs the main-thread work queued by the selection before the tab's cards are looked up.
        ShadowLooper.idleMainLooper()
        val screens = mapOf(
            R.id.about_us to (AboutUsActivity::class.java to "About Us"),
            R.id.our_history to (OurHistoryActivity::class.java to "Our History"),
            R.id.our_constitution to (OurConstitutionActivity::class.java to "Our Constitution"),
            R.id.party_structure to (PartyStructureActivity::class.java to "NRM Party Structure"),
            R.id.join_nrm to (JoinNrmActivity::class.java to "How to join NRM"),
            R.id.nrm_gallery to (AlbumActivity::class.java to "Gallery"),
            R.id.our_documents to (DocumentsActivity::class.java to "Documents"),
            R.id.nrm_fundraising to (NrmFundraisingActivity::class.java to "NRM Fundraising"))
        // The static screens show their text in the layout's scrolling view.
        val texts = mapOf(R.id.about_us to R.string.about_us_text, R.id.our_history to R.string.our_history_text,
            R.id.our_constitution to R.string.our_constitution_text,
            R.id.party_structure to R.string.party_structure_text, R.id.join_nrm to R.string.how_to_join_nrm_text)
        // Each card must start its screen, which is then opened so its action bar title can be
        // checked. Cards with no entry in texts are checked by title only.
        for ((card, screen) in screens) {
            main.view<View>(card).performClick()
            val intent = started(main)
            assertEquals(screen.first.name, intent.component!!.className)
            val shown = open(intent)
            assertEquals(screen.second, shown.supportActionBar!!.title)
            // The layout's root is the first child of android.R.id.content. The text is the first
            // child of that root's first child.
            val root = shown.view<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            texts[card]?.let { assertEquals(shown.getString(it), ((root.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text) }
        }
        main.view<View>(R.id.app_privacy_policy).performClick()
        // The policy links are checked by the data the started intent carries, not by a class.
        assertEquals("https://policies.example/privacy", started(main).dataString)
        main.view<View>(R.id.app_terms_of_use).performClick()
        assertEquals("https://policies.example/terms", started(main).dataString)
    }

    @Test
    fun joinFormPicksAPartyAndADateAndAnswersNotActive() {
        val join = Robolectric.buildActivity(JoinNrmActivity::class.java).setup().get()
        join.view<View>(R.id.join_fab).performClick()
        // Opening the form shows its not-available toast at once.
        val form = open(started(join))
        assertEquals("Currently Not Available", ShadowToast.getTextOfLatestToast())
        val parties = form.view<MaterialSpinner>(R.id.material_spinner).adapter
        assertEquals(12, parties.count)
        assertEquals("People Power", parties.getItem(0))

        val joinButton = form.view<View>(R.id.join_nrm_btn)
        val box = form.view<CheckBox>(R.id.check_box)
        // The join button is visible only while the check box is ticked; a second click hides it
        // again.
        assertFalse(joinButton.isVisible)
        box.performClick()
        assertTrue(joinButton.isVisible)
        joinButton.performClick()
        assertEquals(form.getString(R.string.not_active), ShadowToast.getTextOfLatestToast())
        box.performClick()
        assertFalse(joinButton.isVisible)

        val fields = (form.view<ViewGroup>(R.id.scroll_view).getChildAt(0) as ViewGroup).children
        // The date of birth is the only EditText directly inside the scroll view's content.
        val birth = fields.filterIsInstance<EditText>().single()
        birth.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, so month 2 shows as 3 in the field's
        // day/month/year text.
        picker.updateDate(1990, 2, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("15/3/1990", birth.text.toString())

        val terms = form.getString(R.string.ui_terms_and_conditions)
        // Finds the one TextView whose text is the terms string; tapping it starts
        // JoinNrmActivity.
        fields.filterIsInstance<TextView>().single { it.text == terms }.performClick()
        assertEquals(JoinNrmActivity::class.java.name, started(form).component!!.className)
    }

    @Test
    fun fundraisingTakesAnAmountAndAPlaceThenThanks() {
        var fund = Robolectric.buildActivity(NrmFundraisingActivity::class.java).setup().get()
        // With nothing saved, the district picker starts empty.
        assertEquals(0, fund.view<AutoCompleteTextView>(R.id.district_picker).adapter.count)
        prefs.saveDistrictResponse(backend.table("districts").toString())
        // Built again after the districts are saved, since the screen reads them when it is
        // created.
        fund = Robolectric.buildActivity(NrmFundraisingActivity::class.java).setup().get()
        val districts = fund.view<AutoCompleteTextView>(R.id.district_picker).adapter
        assertEquals(8, districts.count)
        assertEquals("Kampala", districts.getItem(0).toString())
        assertEquals(3, fund.view<AutoCompleteTextView>(R.id.category_picker).adapter.count)

        val amounts = fund.view<RecyclerView>(R.id.amounts_rv)
        val amount = fund.view<EditText>(R.id.amount_input)
        val amountLayout = fund.view<View>(R.id.amount_input_layout)
        assertFalse(amountLayout.isVisible)
        // Row 1 fills in its amount, 50, and keeps the custom field hidden. Row 5 clears the field
        // and shows it so an amount can be typed.
        amounts.row(1).performClick()
        assertEquals("50", amount.text.toString())
        assertFalse(amountLayout.isVisible)
        amounts.row(5).performClick()
        assertEquals("", amount.text.toString())
        assertTrue(amountLayout.isVisible)
        // The chosen card turns yellow and the others go back to black.
        assertEquals(Color.parseColor("#ffd401"), (amounts.row(5) as MaterialCardView).cardBackgroundColor.defaultColor)
        assertEquals(Color.BLACK, (amounts.row(1) as MaterialCardView).cardBackgroundColor.defaultColor)

        val district = fund.view<View>(R.id.district_layout)
        val country = fund.view<View>(R.id.country_layout)
        // No location layout shows until Uganda or diaspora is picked. Each choice shows its own
        // layout and hides the other.
        assertFalse(district.isVisible || country.isVisible)
        fund.view<View>(R.id.uganda).performClick()
        assertTrue(district.isVisible && !country.isVisible)
        fund.view<View>(R.id.diaspora).performClick()
        assertTrue(country.isVisible && !district.isVisible)

        fund.view<View>(R.id.donate_btn).performClick()
        val thanks = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Thank you for your interest in donating to the NRM Fundraising.",
            thanks.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog's OK button finishes the screen once the main looper has run.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fund.isFinishing)
    }

    @Test
    fun documentsAreSavedAndOpenInACustomTab() {
        var documents = Robolectric.buildActivity(DocumentsActivity::class.java).setup().get()
        var list = documents.view<RecyclerView>(R.id.documents_rv)
        // Waits for the reply to fill two rows; the same reply is then expected in
        // prefs.documents.
        waitUntil { list.count() == 2 }
        assertFalse(documents.view<SwipeRefreshLayout>(R.id.progress_bar).isRefreshing)
        assertEquals(listOf("NRM Constitution", "NRM Manifesto 2021-2026"), prefs.documents.map { it.title })
        val row = list.row(1)
        assertEquals("NRM Manifesto 2021-2026", row.findViewById<TextView>(R.id.document_name).text)
        row.findViewById<View>(R.id.document_button).performClick()
        // The document button starts a view intent that carries the document's URL.
        assertEquals("https://api.example/documents/nrm-manifesto-2021-2026.pdf", started(documents).dataString)

        // Offline the saved documents show with the code's message; a pull loads them again.
        backend.setOffline(true)
        documents = Robolectric.buildActivity(DocumentsActivity::class.java).setup().get()
        list = documents.view(R.id.documents_rv)
        val refresh = documents.view<SwipeRefreshLayout>(R.id.progress_bar)
        // The two rows right after creation, before the request ends, come from the saved copy.
        assertEquals(2, list.count())
        waitUntil { !refresh.isRefreshing }
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast())
        backend.setOffline(false)
        // With the saved copy cleared, the two documents counted below show that the pull fetched
        // and saved them again.
        prefs.saveDocuments("")
        refresh.pull()
        // The pull itself turns the spinner on.
        assertTrue(refresh.isRefreshing)
        waitUntil { !refresh.isRefreshing }
        assertEquals(2, prefs.documents.size)
    }

    @Test
    fun aDocumentWithoutALinkOpensNothing() {
        backend.setOffline(true)
        // A saved document with no link field, read while offline, so its row comes only from this
        // copy.
        prefs.saveDocuments("""[{"id": 3, "title": "Draft"}]""")
        val documents = Robolectric.buildActivity(DocumentsActivity::class.java).setup().get()
        documents.view<RecyclerView>(R.id.documents_rv).row(0).findViewById<View>(R.id.document_button).performClick()
        assertNull(shadowOf(documents).nextStartedActivity)
    }

    @Test
    fun galleryShowsAGeneralMessageWhenTheServerFailsWithoutOne() {
        // The albums request fails, which gives the general message, not the connection message.
        backend.fail("/api/albums")
        val albums = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        waitUntil { !albums.view<SwipeRefreshLayout>(R.id.progress_bar).isRefreshing }
        assertEquals("Something went wrong, Try Again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun galleryShowsAlbumsAndOpensAPictureInTheViewer() {
        // Offline, the first load ends with the connection-failed toast. Going online and pulling
        // then loads two albums.
        backend.setOffline(true)
        val albums = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        val list = albums.view<RecyclerView>(R.id.album_rv)
        val refresh = albums.view<SwipeRefreshLayout>(R.id.progress_bar)
        waitUntil { !refresh.isRefreshing }
        assertEquals("Connection Failed, Check your Internet Connection and Try Again", ShadowToast.getTextOfLatestToast())
        backend.setOffline(false)
        refresh.pull()
        waitUntil { list.count() == 2 }
        assertFalse(refresh.isRefreshing)

        // Row 1 is an album with no pictures: its count is "0" and it has no cover image.
        val empty = list.row(1)
        assertEquals("0", empty.findViewById<TextView>(R.id.image_count).text)
        assertNull(empty.findViewById<ImageView>(R.id.album_img).drawable)
        val album = list.row(0)
        assertEquals("Delegates conference", album.findViewById<TextView>(R.id.title).text)
        assertEquals("3", album.findViewById<TextView>(R.id.image_count).text)
        // Opening the album starts a screen titled with the album's name that lists its three
        // pictures.
        album.performClick()

        val gallery = open(started(albums))
        assertEquals("Delegates conference", gallery.supportActionBar!!.title)
        val pictures = gallery.view<RecyclerView>(R.id.gallery_rv)
        assertEquals(3, pictures.count())
        // Tapping picture 1 shows a dialog whose ViewPager holds all three pictures and opens at
        // that same position.
        pictures.row(1).performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        val pager = viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun messagesShowNotificationsThatOpenTheAppOrThePreview() {
        val service = Robolectric.setupService(NrmFirebaseMassagingService::class.java)
        val manager = app.getSystemService(NotificationManager::class.java)
        // Ids are random: each message is checked alone so two never share one.
        fun deliver(message: RemoteMessage): Notification {
            // Clearing first leaves single() with only this message's notification.
            manager.cancelAll()
            service.onMessageReceived(message)
            return shadowOf(manager).allNotifications.single()
        }
        fun data(vararg pairs: Pair<String, String>) =
            RemoteMessage.Builder("app@fcm.example").setData(mapOf(*pairs)).build()
        fun Notification.title() = extras.getString(Notification.EXTRA_TITLE)
        // The intent a tap on the notification would send, read from its PendingIntent.
        fun Notification.tap() = shadowOf(contentIntent).savedIntent

        // A data message with a title and a message opens MainActivity when tapped.
        var shown = deliver(data("title" to "Rally", "message" to "Saturday at Kololo"))
        assertEquals("Rally", shown.title())
        assertEquals("Saturday at Kololo", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, shown.tap().component!!.className)
        // A notification message, built from the raw bundle keys, also opens MainActivity.
        shown = deliver(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Conference")
            putString("gcm.notification.body", "Delegates meet on Monday")
        }))
        assertEquals("Conference", shown.title())
        assertEquals(MainActivity::class.java.name, shown.tap().component!!.className)
        // An empty notification is no notification: the tap opens the app.
        shown = deliver(data("title" to "Notice", "message" to "Offices close early", "notification" to ""))
        assertEquals(MainActivity::class.java.name, shown.tap().component!!.className)

        // A notification payload with content, an image and a link opens the preview. The one with
        // only a title and a message, checked at the end, also opens the preview but shows no
        // picture, web content or link.
        val full = deliver(data("title" to "Youth day", "message" to "Join us", "notification" to
            """{"title":"Youth day","message":"Join us in Gulu","content":"<p>The programme</p>",
            "image":"https://api.example/SlideImages/slide1.png","link_url":"https://policies.example/youth",
            "link_title":"Register","link_type":"url"}"""))
        val plain = deliver(data("title" to "Notice", "message" to "Offices close early",
            "notification" to """{"title":"Notice","message":"Offices close early"}"""))
        assertEquals(NotificationPreviewActivity::class.java.name, full.tap().component!!.className)

        var preview = open(full.tap())
        assertEquals("Youth day", preview.view<TextView>(R.id.title).text)
        assertEquals("Join us in Gulu", preview.view<TextView>(R.id.message).text)
        assertNotNull(preview.view<ImageView>(R.id.picture).drawable)
        val content = preview.view<WebView>(R.id.webView)
        assertTrue(content.isVisible)
        // The HTML content is loaded into the WebView as data with a base URL.
        assertTrue(shadowOf(content).lastLoadDataWithBaseURL.data.contains("<p>The programme</p>"))
        val link = preview.view<TextView>(R.id.link_button)
        assertEquals("Register", link.text)
        link.performClick()
        // The link button starts a view intent for link_url.
        assertEquals("https://policies.example/youth", started(preview).dataString)

        preview = open(plain.tap())
        assertEquals("Notice", preview.view<TextView>(R.id.title).text)
        assertNull(preview.view<ImageView>(R.id.picture).drawable)
        assertFalse(preview.view<View>(R.id.webView).isVisible)
        assertFalse(preview.view<View>(R.id.link_button).isVisible)
    }

    @Test
    fun newTokenIsSavedAndSentWithTheSignUp() {
        // A new token is saved in preferences at once.
        Robolectric.setupService(NrmFirebaseMassagingService::class.java).onNewToken("token-42")
        assertEquals("token-42", prefs.firebaseToken)

        val signUp = Robolectric.buildActivity(LoginAndSignUpActivity::class.java).setup().get()
        signUp.view<View>(R.id.sign_up_text).performClick()
        signUp.view<EditText>(R.id.acc_user_name).setText("Sam Otim")
        signUp.view<EditText>(R.id.acc_email).setText("sam@example.com")
        signUp.view<EditText>(R.id.acc_password).setText("pass1234")
        signUp.view<EditText>(R.id.acc_confirm_password).setText("pass1234")
        val district = signUp.view<MaterialSpinner>(R.id.acc_district)
        // The district spinner fills from the backend, so the test selects a district only once
        // all eight are there.
        waitUntil { district.adapter.count == 8 }
        district.setSelection(4)
        signUp.view<CheckBox>(R.id.terms_check_box).isChecked = true
        signUp.view<View>(R.id.sign_up_button).performClick()
        // Finishing marks the sign-up as done, after which the backend's users table holds the
        // token with the new account.
        waitUntil { signUp.isFinishing }
        val sam = backend.table("users").map { it.asJsonObject }.single { it["email"].asString == "sam@example.com" }
        assertEquals("token-42", sam["firebase_token"].asString)
    }
}
