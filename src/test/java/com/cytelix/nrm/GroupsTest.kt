/*
 * Drives the community groups tab and the group chat screen under Robolectric, against a local
 * backend that the tests reset, switch offline and read tables and files from, and against a
 * Firebase reference, chats, that each test empties. The tab is reached by clicking the groups
 * item in the chat room's bottom navigation and idling the main looper. rows() lays a list out at
 * a fixed size so every row has a bound holder. A chat is built from the intent the tab started
 * for a result. stored() and peterWrites read and write chats/group_<id> as another client would.
 */
package com.cytelix.nrm

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.community.ChatRoomActivity
import com.cytelix.nrm.ui.main.community.ui.groups.GroupChatActivity
import com.cytelix.nrm.ui.main.community.ui.groups.GroupChatMessagingAdapter
import com.cytelix.nrm.ui.main.community.ui.groups.GroupMessage
import com.cytelix.nrm.ui.main.community.ui.groups.NrmGroupsFragment
import com.cytelix.nrm.ui.main.community.ui.groups.User
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GroupsTest {
    /**
     * Runs as a field initializer for each test instance; HostApplication also starts it before
     * any app code, and setUp resets its data before each test.
     */
    private val backend = Backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = NrmPreferences(context)
    /**
     * Root of the message tree; stored() and peterWrites use chats/group_<id> beneath it, so one
     * group's messages sit under one child.
     */
    private val chats = FirebaseDatabase.getInstance().getReference("chats")

    @Before
    fun setUp() {
        // Restores the seeded groups and memberships; the tests expect exactly one group_members
        // row afterwards, the signed-in user's membership of the first group.
        backend.reset()
        // Deletes every stored message so each chat starts with zero rows and stored() returns
        // only what the test wrote.
        chats.setValue(null)
        // Saves user id 1 as signed in; the lists are split by this user (one joined group, two
        // others), and messages sent from the chat carry it as user_id.
        prefs.saveUserDetails("1", "Jane Akello", "jane@example.com", "secret123", "Kampala",
            "https://api.example/UserImages/u1.png", "")
    }

    /**
     * Runs after every test, even a failed one, so a test that switched the backend offline leaves
     * the next test online.
     */
    @After
    fun online() = backend.setOffline(false)

    /** The community section's groups tab, opened from its bottom navigation. */
    private fun groupsTab(): NrmGroupsFragment {
        // setup() takes the activity through create, start and resume so its navigation host
        // exists before the click.
        val chatRoom = Robolectric.buildActivity(ChatRoomActivity::class.java).setup().get()
        chatRoom.view<View>(R.id.navigation_groups).performClick()
        // Idling runs the posted navigation work, so the groups fragment exists before it is
        // looked up below.
        shadowOf(Looper.getMainLooper()).idle()
        // The tab is the primary navigation fragment of the host fragment's child manager; the !!
        // and the cast fail the test if navigation landed elsewhere.
        return chatRoom.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as NrmGroupsFragment
    }

    /** The groups tab with its first reply read. */
    private fun openGroups(): NrmGroupsFragment {
        val fragment = groupsTab()
        // The adapter stays null until the first reply is handled, and listsOffline shows it stays
        // null when that request fails, so only online tests use this helper.
        waitUntil { fragment.mainGroupsRv.adapter != null }
        return fragment
    }

    /** Lays the list out so that its rows are bound. */
    private fun rows(list: RecyclerView): List<View> {
        // Robolectric runs no layout pass of its own; measuring and laying out by hand at
        // 1080x1920 binds the rows, and any row that does not fit has no holder, so the !! below
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Maps adapter positions in order, so index 0 is always the first item of the adapter.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun names(list: RecyclerView, nameId: Int) =
        rows(list).map { it.findViewById<TextView>(nameId).text.toString() }

    private fun joined(fragment: NrmGroupsFragment) = names(fragment.joinedGroupsRv, R.id.joined_group_name)

    private fun others(fragment: NrmGroupsFragment) = names(fragment.mainGroupsRv, R.id.group_name)

    /** Taps the first joined group and opens the chat it starts. */
    private fun openChat(fragment: NrmGroupsFragment = openGroups()): GroupChatActivity {
        // The row click starts the chat for a result; the host's shadow keeps that request, so a
        // second call on the same fragment yields a second chat, as leavingAgainIsRefused needs.
        rows(fragment.joinedGroupsRv)[0].performClick()
        val request = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        return Robolectric.buildActivity(GroupChatActivity::class.java, request.intent).setup().get()
    }

    private fun messages(chat: GroupChatActivity) = rows(chat.view(R.id.chat_messaging_rv))

    /** What another client reads back from chats/group_<id>. */
    private fun stored(groupId: Int): List<GroupMessage> {
        // A ChildEventListener reports each existing child through onChildAdded; only additions
        // are gathered, so changed or removed messages are not reflected.
        val found = ArrayList<GroupMessage>()
        chats.child("group_$groupId").addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                found.add(snapshot.getValue(GroupMessage::class.java))
            }
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildRemoved(snapshot: DataSnapshot) {}
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onCancelled(error: DatabaseError) {}
        })
        // Idling lets the existing children be delivered before the list is returned; without it
        // the list would be empty.
        shadowOf(Looper.getMainLooper()).idle()
        return found
    }

    /** Peter Okello's message, written by his own client. */
    private fun peterWrites(text: String, file: String = "") {
        // push() makes the new child key first so the message can store that key as its own id.
        val ref = chats.child("group_1").push()
        // Author id 2 differs from the signed-in id 1, so the chat shows these rows as another
        // user's, with a sender name; an empty file means text only.
        ref.setValue(GroupMessage(ref.key, text, DateTime().toString(), "2", file,
            User("2", "Peter Okello", "https://api.example/UserImages/u2.png")))
    }

    // The groups destination.

    @Test
    fun listsShowJoinedAndOtherGroups() {
        // After reset, user 1 has joined one group and not the other two, listed in the backend's
        // order; the progress bar hides once the lists are shown.
        val fragment = openGroups()
        assertEquals(listOf("NRM Youth League"), joined(fragment))
        assertEquals(listOf("Women's League", "Kampala Mobilisers"), others(fragment))
        assertEquals(View.GONE, fragment.groupsPb.visibility)
    }

    @Test
    fun listsOffline() {
        // Offline before opening, the first request fails: the tab shows the connection toast,
        // hides its progress bar and sets no adapter.
        backend.setOffline(true)
        val fragment = groupsTab()
        waitUntil { ShadowToast.showedToast(context.getString(R.string.connection_failed_please_try_again)) }
        assertEquals(View.GONE, fragment.groupsPb.visibility)
        assertNull(fragment.mainGroupsRv.adapter)
    }

    @Test
    fun joinMovesTheGroupToMyGroups() {
        val fragment = openGroups()
        // Row 0 of the other groups is Women's League, so joining it appends it to the joined list
        // and leaves one other group.
        rows(fragment.mainGroupsRv)[0].findViewById<View>(R.id.join_group_btn).performClick()
        // Waits for the toast and the reloaded list together, since either may come first.
        waitUntil { toast() != null && joined(fragment).size == 2 }
        assertEquals("You have joined Women's League", toast())
        assertEquals(listOf("NRM Youth League", "Women's League"), joined(fragment))
        assertEquals(listOf("Kampala Mobilisers"), others(fragment))
        // The most recently shown dialog must be closed once the join reply is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun joinOffline() {
        val fragment = openGroups()
        // Going offline after the lists loaded makes only the join fail; the membership table
        // keeps its single seeded row.
        backend.setOffline(true)
        rows(fragment.mainGroupsRv)[0].findViewById<View>(R.id.join_group_btn).performClick()
        waitUntil { toast() != null }
        assertEquals(context.getString(R.string.connection_failed_please_try_again), toast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, backend.table("group_members").size())
    }

    @Test
    fun guestIsAskedToLogInBeforeJoining() {
        // With the saved user cleared, no group counts as joined and all three appear among the
        // others.
        prefs.clearPrefs()
        val fragment = openGroups()
        assertEquals(emptyList<String>(), joined(fragment))
        assertEquals(3, others(fragment).size)
        rows(fragment.mainGroupsRv)[1].findViewById<View>(R.id.join_group_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.login_first), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // Confirming the login prompt starts the login screen and finishes the host activity; no
        // membership row is written.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = fragment.requireActivity()
        assertEquals(LoginAndSignUpActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(host.isFinishing)
        assertEquals(1, backend.table("group_members").size())
    }

    // The group chat.

    @Test
    fun sendShowsTheMessageToEveryone() {
        // The chat header shows the group name from the clicked row; sending clears the input and
        // stores one message for group 1 with user id 1 and an empty file.
        val chat = openChat()
        assertEquals("NRM Youth League", chat.view<TextView>(R.id.chat_group_name).text)
        chat.view<EditText>(R.id.chat_text_input).setText("Meeting at ten")
        chat.view<View>(R.id.send_message_btn).performClick()
        waitUntil { messages(chat).size == 1 }

        val row = messages(chat)[0]
        assertEquals("Meeting at ten", row.findViewById<TextView>(R.id.group_chat_message).text)
        // The signed-in user's own row has no sender name view at all, unlike rows from other
        // users.
        assertNull(row.findViewById<View>(R.id.user_chat_name))
        assertEquals(View.GONE, row.findViewById<View>(R.id.image_file).visibility)
        assertEquals("", chat.view<EditText>(R.id.chat_text_input).text.toString())
        val message = stored(1).single()
        assertEquals("1", message.user_id)
        assertEquals("Jane Akello", message.user!!.name)
        assertEquals("", message.file)
    }

    @Test
    fun otherUsersMessagesArrive() {
        // The video message exists before the chat opens, so it arrives as the first row; the text
        // message written after opening becomes the second.
        peterWrites("", "clip.mp4")
        val chat = openChat()
        waitUntil { messages(chat).size == 1 }
        peterWrites("Welcome, Jane")
        waitUntil { messages(chat).size == 2 }

        // Destructured in arrival order: the video row first, then the text row.
        val (video, text) = messages(chat)
        assertEquals("Peter Okello", text.findViewById<TextView>(R.id.user_chat_name).text)
        assertEquals("Welcome, Jane", text.findViewById<TextView>(R.id.group_chat_message).text)
        // The file-only message hides its text and shows a play button over the file view.
        assertEquals(View.GONE, video.findViewById<View>(R.id.group_chat_message).visibility)
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.play_btn).visibility)
        video.findViewById<View>(R.id.image_file).performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(CommunityVideoActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(CommunityVideoActivity::class.java, intent).setup().get()
        // The player's media URI is the backend's Pictures/GroupChats path plus the stored file
        // name.
        assertEquals("https://backend.example/Pictures/GroupChats/clip.mp4", player.view<PlayerView>(R.id.video_player_view)
            .player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // A row bound again to another message shows only that message's parts.
        val list = chat.view<RecyclerView>(R.id.chat_messaging_rv)
        val adapter = list.adapter as GroupChatMessagingAdapter
        // Binds the video row's holder to position 1, the text message, directly; the checks below
        // confirm binding resets the play button and file view instead of keeping them from the
        // video.
        adapter.onBindViewHolder(list.getChildViewHolder(video) as GroupChatMessagingAdapter.ChatMessagingHolder, 1)
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.group_chat_message).visibility)
        assertEquals(View.GONE, video.findViewById<View>(R.id.play_btn).visibility)
        assertEquals(View.GONE, video.findViewById<View>(R.id.image_file).visibility)
    }

    @Test
    fun closedChatHearsNoMoreMessages() {
        val fragment = openGroups()
        rows(fragment.joinedGroupsRv)[0].performClick()
        val chat = Robolectric.buildActivity(GroupChatActivity::class.java,
            shadowOf(fragment.requireActivity()).nextStartedActivityForResult.intent).setup()
        val list = chat.get().view<RecyclerView>(R.id.chat_messaging_rv)
        // Destroying the chat before the new message is written shows it stops listening on
        // destroy: the adapter captured while open keeps zero items.
        chat.destroy()
        peterWrites("Anyone here?")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun attachAndSendAPhoto() {
        val chat = openChat()
        // The attachment picker starts hidden and the attachment button shows it.
        val picker = chat.view<View>(R.id.files_picker_container)
        assertEquals(View.GONE, picker.visibility)
        chat.view<View>(R.id.btn_attachment).performClick()
        assertTrue(picker.isShown)
        chat.view<View>(R.id.container_photo).performClick()
        val request = shadowOf(chat).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, request.intent.component!!.className)
        // A three-byte file in the cache dir is returned as the picker's RESULT_OK data; its name
        // then appears in the files viewer and the picker hides.
        val picked = File(chat.cacheDir, "IMG_7.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertEquals("IMG_7.jpg", chat.view<TextView>(R.id.files_viewer_text).text)
        assertTrue(chat.view<View>(R.id.files_viewer_container).isShown)
        assertEquals(View.GONE, picker.visibility)

        chat.view<View>(R.id.send_message_btn).performClick()
        waitUntil { messages(chat).size == 1 }
        // The stored file name is the uploaded name; the backend must hold the same three bytes
        // under Pictures/GroupChats.
        val name = stored(1).single().file!!
        assertTrue(backend.file("Pictures/GroupChats/$name")!!.contentEquals(byteArrayOf(4, 5, 6)))
        assertEquals(View.GONE, chat.view<View>(R.id.files_viewer_container).visibility)
        val image = messages(chat)[0].findViewById<View>(R.id.image_file)
        assertEquals(View.VISIBLE, image.visibility)
        image.performClick()
        // Tapping the image starts a viewer whose image extra is the full backend URL of the
        // upload.
        assertEquals("https://backend.example/Pictures/GroupChats/$name",
            shadowOf(chat).nextStartedActivity.getStringExtra("image"))
    }

    @Test
    fun removedAttachmentIsNotSent() {
        val chat = openChat()
        chat.view<View>(R.id.btn_attachment).performClick()
        // Taking a photo also goes through a started-for-result request, answered the same way as
        // the gallery pick.
        chat.view<View>(R.id.container_photo_record).performClick()
        val request = shadowOf(chat).nextStartedActivityForResult
        val picked = File(chat.cacheDir, "IMG_8.jpg").apply { writeBytes(byteArrayOf(1)) }
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Removing the attachment hides the viewer, so the message sent next stores an empty file
        // field.
        chat.view<View>(R.id.btn_remove_file).performClick()
        assertEquals(View.GONE, chat.view<View>(R.id.files_viewer_container).visibility)
        chat.view<EditText>(R.id.chat_text_input).setText("Just text")
        chat.view<View>(R.id.send_message_btn).performClick()
        waitUntil { messages(chat).size == 1 }
        assertEquals("", stored(1).single().file)
    }

    @Test
    fun uploadOfflineKeepsTheAttachment() {
        val chat = openChat()
        chat.view<View>(R.id.btn_attachment).performClick()
        chat.view<View>(R.id.container_photo).performClick()
        val request = shadowOf(chat).nextStartedActivityForResult
        val picked = File(chat.cacheDir, "IMG_9.jpg").apply { writeBytes(byteArrayOf(1)) }
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Offline after picking, so only the upload fails: the toast shows, the attachment stays
        // in the viewer and nothing reaches chats/group_1.
        backend.setOffline(true)
        chat.view<View>(R.id.send_message_btn).performClick()
        waitUntil { toast() != null }
        assertEquals(context.getString(R.string.connection_failed_please_try_again), toast())
        assertTrue(chat.view<View>(R.id.files_viewer_container).isShown)
        assertEquals(emptyList<GroupMessage>(), stored(1))
    }

    @Test
    fun voiceNoteNeedsThePermissionThenRecords() {
        val chat = openChat()
        chat.view<View>(R.id.btn_attachment).performClick()
        chat.view<View>(R.id.container_audio_record).performClick()
        // Without RECORD_AUDIO granted, the first tap only requests the permission.
        assertTrue(shadowOf(chat).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))

        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric's shadow media player needs media info for a data source; this provider
        // returns a default for every source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        chat.view<View>(R.id.container_audio_record).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        // Depth-first search of the sheet's views for the first Button.
        fun button(view: View): Button? = view as? Button
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { button(group.getChildAt(it)) } }
        val record = button(sheet.window!!.decorView)!!
        // The sheet's first button is tapped twice; after that the sheet is closed and the viewer
        // names a voice_<digits>.m4a file.
        record.performClick()
        record.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertTrue(chat.view<TextView>(R.id.files_viewer_text).text.matches(Regex("voice_\\d+\\.m4a")))
    }

    @Test
    fun leavingReloadsTheLists() {
        val fragment = openGroups()
        val chat = openChat(fragment)
        // Leaving removes the one membership row, shows a toast and finishes the chat.
        chat.view<View>(R.id.exit_button).performClick()
        waitUntil { chat.isFinishing }
        assertEquals("You have left the group", toast())
        assertEquals(0, backend.table("group_members").size())

        val host = fragment.requireActivity()
        // Robolectric does not pass a finished activity's result back, so the chat's result code
        // and intent are delivered to the host by hand; that makes the tab reload with no joined
        // group and three others.
        shadowOf(host).receiveResult(chat.intent, shadowOf(chat).resultCode, shadowOf(chat).resultIntent)
        waitUntil { joined(fragment).isEmpty() }
        assertEquals(3, others(fragment).size)
    }

    @Test
    fun leavingAgainIsRefused() {
        val fragment = openGroups()
        val first = openChat(fragment)
        // Both chats are for the same group, opened from one fragment.
        val second = openChat(fragment)
        first.view<View>(R.id.exit_button).performClick()
        waitUntil { first.isFinishing }
        // Clears the first leave's toast so the wait below sees the second reply's toast.
        ShadowToast.reset()
        second.view<View>(R.id.exit_button).performClick()
        waitUntil { toast() != null }
        // The second leave is refused by the server's message and that chat stays open.
        assertEquals("You are not a member of this group", toast())
        assertFalse(second.isFinishing)
    }
}
