/*
 * Drives the leaders screens, the leader preview and the question screens for the president and
 * Secretary General under Robolectric, against the same local backend, which each test resets and
 * some switch offline. Screens are opened through open() and checked by clicking views and reading
 * the intents they start. Lists are read only after their adapter is set and they are laid out at
 * 1080x1920 so their child rows exist. Stored questions are read from the backend's questions
 * table, filtered by addressee. Offline tests check the saved leaders copy in NrmPreferences, the
 * retry button, toasts and inputs that keep their text.
 */
package com.cytelix.nrm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cytelix.nrm.ui.main.AskThePresidentActivity
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.QnAndAnsActivity
import com.cytelix.nrm.ui.main.SpeakerActivity
import com.cytelix.nrm.ui.main.TheGeneralSecretaryActivity
import com.cytelix.nrm.ui.main.ThePresidentActivity
import com.cytelix.nrm.ui.main.leaders.LeaderPreviewActivity
import com.cytelix.nrm.ui.main.leaders.LeadersActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LeadersTest {
    /**
     * Field initializer run per test instance; reset() restores seeded data that the tests expect
     * to hold two secretary_general questions and one president question.
     */
    private val backend = Backend.start()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = backend.reset()

    @After
    fun online() = backend.setOffline(false)

    /** The stored questions for one addressee. */
    private fun questions(addressee: String) = backend.table("questions").map { it.asJsonObject }
        .filter { it.get("addressee").asString == addressee }

    /** Lays the list out in a 1080x1920 window so that its rows are bound. */
    private fun layOut(list: RecyclerView) {
        // Robolectric lays nothing out by itself; measuring and laying out at a fixed size creates
        // the child rows that getChildAt reads, and a nested list needs it again after it expands.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
    }

    /** The offices list once the reply has been read. */
    private fun offices(activity: LeadersActivity): RecyclerView {
        val list = activity.view<RecyclerView>(R.id.nrm_office_rv)
        // The adapter is set only once the reply, or the saved copy, has been read.
        waitUntil { list.adapter != null }
        layOut(list)
        return list
    }

    /**
     * Depth-first search for the first EditText, used to reach the input inside the question
     * dialog.
     */
    private fun findEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    // The president's screen.

    @Test
    fun presidentFabOpensAskThePresident() {
        val activity = open(ThePresidentActivity::class.java)
        activity.view<View>(R.id.fab).performClick()
        assertEquals(AskThePresidentActivity::class.java.name, started(activity).component!!.className)
    }

    @Test
    fun presidentLinkOpensCustomTab() {
        val activity = open(ThePresidentActivity::class.java)
        activity.view<View>(R.id.ll_twitter).performClick()
        val intent = started(activity)
        // A custom tab is a VIEW intent carrying the customtabs session extra.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://twitter.com/KagutaMuseveni", intent.dataString)
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun presidentToolbarNavigationGoesBack() {
        val activity = open(ThePresidentActivity::class.java)
        val toolbar = activity.view<Toolbar>(R.id.toolbar)
        assertEquals(activity.getString(R.string.ui_the_chairman), toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The toolbar's navigation icon is its ImageButton child; clicking it must finish the
        // activity.
        assertTrue(activity.isFinishing)
    }

    // The Secretary General's screen.

    @Test
    fun secretaryFabOpensQuestions() {
        val activity = open(TheGeneralSecretaryActivity::class.java)
        // This screen's toolbar has an empty title.
        assertEquals("", activity.view<Toolbar>(R.id.toolbar).title.toString())
        activity.view<View>(R.id.fab).performClick()
        assertEquals(QnAndAnsActivity::class.java.name, started(activity).component!!.className)
    }

    @Test
    fun secretaryLinkOpensCustomTab() {
        val activity = open(TheGeneralSecretaryActivity::class.java)
        activity.view<View>(R.id.ll_twitter).performClick()
        assertEquals("https://mobile.twitter.com/todwongr", started(activity).dataString)
    }

    // The speaker's screen.

    @Test
    fun speakerLinkOpensCustomTab() {
        val activity = open(SpeakerActivity::class.java)
        activity.view<View>(R.id.ll_facebook).performClick()
        assertEquals("https://ug.linkedin.com", started(activity).dataString)
    }

    // Leaders.

    @Test
    fun leadersLoad() {
        val activity = open(LeadersActivity::class.java)
        val list = offices(activity)
        // Three offices load, the first with three leaders; the reply is also saved to
        // preferences, where a later offline open can read it.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.view<View>(R.id.leaders_pb).visibility)
        assertEquals("Central Executive Committee", list.getChildAt(0).findViewById<TextView>(R.id.office_name).text)
        assertEquals(3, list.getChildAt(0).findViewById<RecyclerView>(R.id.office_leaders_rv).adapter!!.itemCount)
        assertTrue(NrmPreferences(context).leaders!!.contains("Youth League"))
    }

    @Test
    fun officeCardTogglesItsLeaders() {
        val office = offices(open(LeadersActivity::class.java)).getChildAt(0)
        val leaders = office.findViewById<View>(R.id.office_leaders_rv)
        // Each click on the card flips the nested leaders list between visible and gone.
        office.findViewById<View>(R.id.office_card).performClick()
        assertEquals(View.VISIBLE, leaders.visibility)
        office.findViewById<View>(R.id.office_card).performClick()
        assertEquals(View.GONE, leaders.visibility)
    }

    @Test
    fun leaderOpensPreview() {
        val activity = open(LeadersActivity::class.java)
        val list = offices(activity)
        // Expanding the first office shows its leaders list, which must be laid out again before
        // its rows exist; child 1 is the second leader.
        list.getChildAt(0).findViewById<View>(R.id.office_card).performClick()
        layOut(list)
        val leader = list.getChildAt(0).findViewById<RecyclerView>(R.id.office_leaders_rv).getChildAt(1)
        assertEquals("Ruth Achieng", leader.findViewById<TextView>(R.id.leader_name).text)
        leader.performClick()
        val intent = started(activity)
        assertEquals(LeaderPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals("Secretary General", intent.getStringExtra("position"))
        assertEquals("Runs the party secretariat and its day-to-day work.", intent.getStringExtra("about"))
        // The preview intent carries position, about and the full image URL, which includes the
        // media host.
        assertEquals("https://media.example/LeaderImages/leader2.png", intent.getStringExtra("image"))
    }

    @Test
    fun leaderPreviewShowsLeader() {
        val intent = Intent(context, LeaderPreviewActivity::class.java).putExtra("name", "Ruth Achieng")
            .putExtra("position", "Secretary General").putExtra("about", "Runs the secretariat.")
            .putExtra("image", "https://media.example/LeaderImages/leader2.png")
        val preview = open(LeaderPreviewActivity::class.java, intent)
        assertEquals("Ruth Achieng", preview.view<TextView>(R.id.ld_name).text)
        assertEquals("Secretary General", preview.view<TextView>(R.id.ld_position).text)
        assertEquals("Runs the secretariat.", preview.view<TextView>(R.id.about_leader).text)
        assertEquals(preview.getString(R.string.nrm_leader), preview.supportActionBar!!.title)
        // clickMenuItem returns true only if home was handled, here by finishing.
        assertTrue(shadowOf(preview).clickMenuItem(android.R.id.home))
        assertTrue(preview.isFinishing)
    }

    @Test
    fun leaderPreviewWithoutAboutKeepsLayoutText() {
        val intent = Intent(context, LeaderPreviewActivity::class.java).putExtra("name", "David Kato")
            .putExtra("about", "")
        // An empty about extra leaves the layout's default text in place.
        val preview = open(LeaderPreviewActivity::class.java, intent)
        assertEquals(preview.getString(R.string.ui_about_leader_default), preview.view<TextView>(R.id.about_leader).text)
    }

    @Test
    fun leadersOfflineShowSavedCopy() {
        // A saved copy with one office and an empty members string is shown when the request
        // fails, and the failure view stays hidden.
        NrmPreferences(context).saveLeaders("""[{"office":"Saved Office","members":"[]"}]""")
        backend.setOffline(true)
        val activity = open(LeadersActivity::class.java)
        val list = offices(activity)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Saved Office", list.getChildAt(0).findViewById<TextView>(R.id.office_name).text)
        assertEquals(View.GONE, activity.view<View>(R.id.content).visibility)
    }

    @Test
    fun leadersOfflineWithoutCopyOffersRetry() {
        // With no saved copy, the failure view appears with a toast and no adapter.
        backend.setOffline(true)
        val activity = open(LeadersActivity::class.java)
        val failed = activity.view<View>(R.id.content)
        waitUntil { failed.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.connection_failed), toast())
        assertNull(activity.view<RecyclerView>(R.id.nrm_office_rv).adapter)

        backend.setOffline(false)
        // Back online, retry hides the failure view at once and then loads the three offices.
        activity.view<View>(R.id.try_again_connection_button).performClick()
        assertEquals(View.GONE, failed.visibility)
        assertEquals(3, offices(activity).adapter!!.itemCount)
    }

    // Questions to the Secretary General.

    @Test
    fun questionsLoadAfterBuiltInOnes() {
        val activity = open(QnAndAnsActivity::class.java)
        val list = activity.view<RecyclerView>(R.id.qn_answer_Rv)
        waitUntil { list.adapter != null }
        // Seven built-in questions are listed before the two seeded ones, so 7 + 2 rows; row 0 is
        // the first built-in question.
        assertEquals(7 + 2, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.view<View>(R.id.posts_pb).visibility)
        assertEquals(activity.getString(R.string.ask_the_general), activity.supportActionBar!!.title)
        layOut(list)
        val row = list.getChildAt(0)
        assertEquals(activity.getString(R.string.question_one), row.findViewById<TextView>(R.id.question_txt).text)
        // Clicking a row shows its answer.
        row.performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.answer_layout).visibility)
    }

    @Test
    fun postedQuestionIsStoredAndListed() {
        val activity = open(QnAndAnsActivity::class.java)
        val question = activity.view<EditText>(R.id.question)
        question.setText("Where do I pay my membership fee?")
        // postQuestion is called directly with the input view; the progress bar shows until the
        // reply, after which the input is cleared and a toast shows.
        activity.postQuestion(question)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.post_question_pb).visibility)
        waitUntil { question.text.isEmpty() }
        assertEquals(View.GONE, activity.view<View>(R.id.post_question_pb).visibility)
        assertEquals(activity.getString(R.string.question_sent_msg), toast())
        assertEquals("Where do I pay my membership fee?", questions("secretary_general").last().get("question").asString)

        // Reopening the screen lists the new question: 7 built-in plus 3 stored.
        val list = open(QnAndAnsActivity::class.java).view<RecyclerView>(R.id.qn_answer_Rv)
        waitUntil { list.adapter != null }
        assertEquals(7 + 3, list.adapter!!.itemCount)
    }

    @Test
    fun emptyQuestionIsNotSent() {
        val activity = open(QnAndAnsActivity::class.java)
        val question = activity.view<EditText>(R.id.question)
        // With empty text an error is set on the input, the progress bar stays hidden and the
        // table keeps its two seeded questions.
        activity.postQuestion(question)
        assertEquals("Ask Something", question.error)
        assertTrue(question.isFocusable)
        assertEquals(View.GONE, activity.view<View>(R.id.post_question_pb).visibility)
        assertEquals(2, questions("secretary_general").size)
    }

    @Test
    fun questionsOffline() {
        backend.setOffline(true)
        // Offline, loading hides the progress bar with no adapter and a connection toast.
        val activity = open(QnAndAnsActivity::class.java)
        val progress = activity.view<View>(R.id.posts_pb)
        waitUntil { progress.visibility == View.GONE }
        assertNull(activity.view<RecyclerView>(R.id.qn_answer_Rv).adapter)
        assertEquals(activity.getString(R.string.connection_failed), toast())

        // Cleared so the wait below sees the post's toast, not the load's.
        ShadowToast.reset()
        val question = activity.view<EditText>(R.id.question)
        question.setText("Are you there?")
        activity.postQuestion(question)
        waitUntil { toast() != null }
        assertEquals(activity.getString(R.string.connection_failed), toast())
        // The failed post keeps the typed question in the input.
        assertEquals("Are you there?", question.text.toString())
    }

    // Questions to the President.

    @Test
    fun askThePresidentSendsQuestion() {
        val activity = open(AskThePresidentActivity::class.java)
        assertEquals(activity.getString(R.string.ask_the_president), activity.supportActionBar!!.title)
        // The screen opens its question dialog at once; sending stores the question for president
        // only and finishes the activity.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEditText(dialog.window!!.decorView)!!.setText("Will the road to Arua be tarmacked?")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.question_sent_msg), toast())
        assertFalse(dialog.isShowing)
        assertEquals("Will the road to Arua be tarmacked?", questions("president").last().get("question").asString)
        assertEquals(2, questions("secretary_general").size)
    }

    @Test
    fun askThePresidentRefusesEmptyQuestion() {
        open(AskThePresidentActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Sending empty text sets an error on the dialog's input and keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Ask Something", findEditText(dialog.window!!.decorView)!!.error)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun askThePresidentOfflineKeepsQuestion() {
        backend.setOffline(true)
        val activity = open(AskThePresidentActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val send = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        findEditText(dialog.window!!.decorView)!!.setText("Hello?")
        send.performClick()
        // The send button is disabled while the request runs and enabled again when it fails; the
        // dialog and activity stay and the table keeps its one seeded president row.
        assertFalse(send.isEnabled)
        waitUntil { send.isEnabled }
        assertEquals(activity.getString(R.string.connection_failed), toast())
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        assertEquals(1, questions("president").size)
    }

    @Test
    fun askThePresidentCancelCloses() {
        val activity = open(AskThePresidentActivity::class.java)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Cancel closes the screen; idling lets the dismissal run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
