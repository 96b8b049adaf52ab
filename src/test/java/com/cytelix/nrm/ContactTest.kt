/*
 * Robolectric tests for the question chat screen and the contact screen. A backend is started and
 * reset before each test and switched back online after it. The chat tests type into the input,
 * click send, wait until the list holds the question and its reply, then check the rows and the
 * history saved in NrmPreferences. The contact tests submit the form and check the toast and the
 * stored row. They also click contact rows and buttons and check the intents, permission requests
 * and dialogs that follow.
 */
package com.cytelix.nrm

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cytelix.nrm.ui.main.ContactUsActivity
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.contact.AskNrmActivity
import com.cytelix.nrm.ui.main.contact.ChatMessage
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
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
class ContactTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = NrmPreferences(context)
    /**
     * lateinit because startBackend assigns it before each test.
     */
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start()
        backend.reset()
    }

    @After
    fun online() {
        backend.setOffline(false)
    }

    private fun rowText(list: RecyclerView, position: Int): String {
        // Exact 480 x 800 specs followed by layout create holders for the visible rows; without
        // them the holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        return row.findViewById<TextView>(R.id.text_message).text.toString()
    }

    private fun ask(activity: AskNrmActivity, question: String) {
        activity.findViewById<TextView>(R.id.message).text = question
        activity.findViewById<View>(R.id.send_btn).performClick()
    }

    @Test
    fun askNrmShowsTheStandInAnswer() {
        val activity = Robolectric.buildActivity(AskNrmActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.chats_rv)
        // With no history, the empty placeholder shows in place of the list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_chats).visibility)

        ask(activity, "How can I join the party?")
        // The list reaches two rows once the reply arrives: the question first, then the answer.
        waitUntil { list.adapter!!.itemCount == 2 }

        assertEquals("How can I join the party?", rowText(list, 0))
        assertTrue(rowText(list, 1).startsWith("You can join through the Join NRM form"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_chats).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
        // Sending clears the input and hides the progress bar once the reply is in.
        assertEquals("", activity.findViewById<TextView>(R.id.message).text.toString())
        // History is saved in order: the user's question (true), then the reply (false).
        assertEquals(listOf(true, false), prefs.getChatMessageHistory().map { it.isUser })
    }

    @Test
    fun askNrmHistoryIsShownAgainAndClearedFromTheMenu() {
        // Seeds the saved history the way the screen stores it, as a Gson list of ChatMessage.
        prefs.saveChatMessageHistory(Gson().toJson(listOf(
            ChatMessage("Where is the headquarters?", true), ChatMessage("In Kampala.", false))))
        val controller = Robolectric.buildActivity(AskNrmActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.chats_rv)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals("In Kampala.", rowText(list, 1))

        shadowOf(controller.get()).clickMenuItem(R.id.clear_history)
        // Clearing may post work to the main thread, so the looper is idled before the checks.
        ShadowLooper.idleMainLooper()

        assertTrue(prefs.getChatMessageHistory().isEmpty())
        // Reads the activity the controller currently holds, after the clear has run.
        val recreated = controller.get()
        assertEquals(0, recreated.findViewById<RecyclerView>(R.id.chats_rv).adapter!!.itemCount)
        assertEquals(View.VISIBLE, recreated.findViewById<View>(R.id.empty_chats).visibility)
    }

    @Test
    fun askNrmIgnoresBlankInput() {
        val activity = Robolectric.buildActivity(AskNrmActivity::class.java).setup().get()
        // Input made only of spaces counts as blank, so nothing is added to the list or to the
        // history.
        ask(activity, "   ")
        ShadowLooper.idleMainLooper()
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.chats_rv).adapter!!.itemCount)
        assertTrue(prefs.getChatMessageHistory().isEmpty())
    }

    @Test
    fun askNrmShowsConnectionErrorWhenOffline() {
        backend.setOffline(true)
        val activity = Robolectric.buildActivity(AskNrmActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.chats_rv)
        ask(activity, "How do I join?")
        waitUntil { list.adapter!!.itemCount == 2 }
        // Offline, the reply row carries an error text instead of an answer.
        assertEquals("Connection error", rowText(list, 1))
    }

    @Test
    fun askNrmUpArrowFinishes() {
        val activity = Robolectric.buildActivity(AskNrmActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun contactUsSendsTheMessage() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.your_name).text = "Ann"
        activity.findViewById<TextView>(R.id.email_address).text = "ann@example.org"
        activity.findViewById<TextView>(R.id.your_message).text = "Please open an office in Kitgum"
        activity.findViewById<View>(R.id.btn_send_email).performClick()
        // The progress bar shows as soon as send is clicked, before the server answers.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sending_pb).visibility)

        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Thank you Ann, your message has been received", ShadowToast.getTextOfLatestToast())
        // The form is stored as the first row of contact_messages, with its email and message.
        val stored = backend.table("contact_messages")[0].asJsonObject
        assertEquals("Please open an office in Kitgum", stored["message"].asString)
        assertEquals("ann@example.org", stored["email"].asString)
        // Only the message field is cleared after a successful send.
        assertEquals("", activity.findViewById<TextView>(R.id.your_message).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sending_pb).visibility)
    }

    @Test
    fun contactUsKeepsTheFieldsWhenOffline() {
        backend.setOffline(true)
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.your_message).text = "Hello"
        activity.findViewById<View>(R.id.btn_send_email).performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        // Offline, the form keeps its text, the progress bar is hidden again and nothing is
        // stored.
        assertEquals(context.getString(R.string.connection_failed_please_try_again),
            ShadowToast.getTextOfLatestToast())
        assertEquals("Hello", activity.findViewById<TextView>(R.id.your_message).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sending_pb).visibility)
        assertEquals(0, backend.table("contact_messages").size())
    }

    @Test
    fun contactUsPrefillsTheSignedInUser() {
        // A saved user's name and email fill in the form when it opens.
        prefs.saveUserDetails("7", "Ann", "ann@example.org", "secret", "Kampala", "", "")
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        assertEquals("Ann", activity.findViewById<TextView>(R.id.your_name).text.toString())
        assertEquals("ann@example.org", activity.findViewById<TextView>(R.id.email_address).text.toString())
    }

    private fun clickContact(activity: ContactUsActivity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.contacts_rv)
        // A 2000 x 400 layout gives each of the positions the tests click a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 400)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun contactMenuOpensAskNrmSmsAndWhatsApp() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        // The rows tested here, by position: 0 opens the question chat, 1 calls, 2 opens a
        // messaging link, 3 starts an SMS and 4 shows a dialog.
        clickContact(activity, 0)
        assertEquals(AskNrmActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        clickContact(activity, 2)
        assertEquals("https://api.whatsapp.com/send?phone=+256800000000", shadow.nextStartedActivity.dataString)

        clickContact(activity, 3)
        val sms = shadow.nextStartedActivity
        assertEquals("sms:0800000000", sms.dataString)
        // The SMS intent also carries a prefilled greeting in the "sms_body" extra.
        assertEquals("Greetings...", sms.getStringExtra("sms_body"))

        clickContact(activity, 4)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
    }

    @Test
    fun callNeedsThePermission() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        clickContact(activity, 1)
        // Without CALL_PHONE, the first click only requests the permission, which Robolectric
        // records as a started permission-request activity.
        assertEquals(Manifest.permission.CALL_PHONE,
            shadow.lastRequestedPermission.requestedPermissions[0])
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.nextStartedActivity.action)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        // Once the permission is granted, the same row places the call directly with ACTION_CALL.
        clickContact(activity, 1)
        val call = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:0800000000", call.dataString)
    }

    @Test
    fun serviceCenterAndSocialLinks() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        // No dialer app: ACTION_DIAL resolves to nothing, so nothing starts.
        activity.findViewById<View>(R.id.call_service_center).performClick()
        assertNull(shadow.nextStartedActivity)

        activity.findViewById<View>(R.id.whatsapp_service_center).performClick()
        // The service-centre number goes into the link exactly as written, spaces included.
        assertEquals("https://api.whatsapp.com/send?phone=+256 400 000 000",
            shadow.nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.facebook_icon).performClick()
        val tab = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://www.facebook.com/ExampleParty", tab.dataString)
        // The page opens through a Custom Tabs intent, which is an ACTION_VIEW intent that carries
        // the Custom Tabs session extra.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun serviceCenterDialsWhenADialerIsInstalled() {
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.DialActivity")
        val packages = shadowOf(context.packageManager)
        packages.addActivityIfNotPresent(dialer)
        // The filter needs ACTION_DIAL, the DEFAULT category and the tel scheme to match the dial
        // intent; then the click resolves and starts it.
        packages.addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.call_service_center).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+256800000000", dial.dataString)
    }
}
