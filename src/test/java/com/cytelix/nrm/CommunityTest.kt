/*
 * Robolectric tests that drive the community section end to end: each one builds real activities,
 * clicks their views and menu items, and checks the bound rows, the intents that get started, and
 * the rows and files the in-process Backend holds. The backend is reset before each test and put
 * back online after it. The helpers build on each other: chatRoom opens the section, and feed
 * waits for the shown list and lays it out so its rows exist. preview and createPost follow the
 * intents those rows and menus start into new activities, and pickPhoto, pickVideo and post then
 * fill in and submit the editor. Tests that call logIn act as a signed-in user through the shared
 * NrmPreferences; the others act as a guest.
 */
package com.cytelix.nrm

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.community.ChatRoomActivity
import com.cytelix.nrm.ui.main.community.Community
import com.cytelix.nrm.ui.main.community.CommunityAdapter
import com.cytelix.nrm.ui.main.community.CommunityPostPreviewActivity
import com.cytelix.nrm.ui.main.community.CreatePostActivity
import com.cytelix.nrm.ui.main.community.ui.thepublic.CommunityFragment
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    /**
     * JUnit makes a new instance of this class for each test, so start() is called once per test;
     * setUp then clears its tables back to the seeded data.
     */
    private val backend = Backend.start()
    /**
     * Built on the Robolectric application, which the activities under test also run in, so values
     * saved or read here are the ones those screens see.
     */
    private val prefs = NrmPreferences(RuntimeEnvironment.getApplication())
    /**
     * Base that the backend serves post media under; the expected image and video addresses are
     * this prefix plus a file name.
     */
    private val files = "https://community-server.example/CommunityPostFiles/"

    @Before
    fun setUp() = backend.reset()

    /**
     * Some tests switch the backend offline, so this turns it back on after every test, whether it
     * passed or failed.
     */
    @After
    fun online() = backend.setOffline(false)

    /**
     * Saves a user with id "1"; the upload tests expect that id in user_id, and the comment test
     * expects this name on the new comment.
     */
    private fun logIn() = prefs.saveUserDetails("1", "Jane Akello", "jane@example.com", "secret123",
        "Kampala", "https://api.example/UserImages/u1.png", "")

    /**
     * Every stored post as a JSON object in table order; the upload tests read last() as the row
     * their post just inserted.
     */
    private fun posts() = backend.table("community_posts").map { it.asJsonObject }

    /**
     * setup() takes the activity through create, start, resume and visible, so its fragments and
     * first load have started.
     */
    private fun chatRoom() = Robolectric.buildActivity(ChatRoomActivity::class.java).setup().get()

    /** The tab the nav host shows now. */
    private fun shown(chat: ChatRoomActivity) = chat.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The shown feed once it holds [count] posts, laid out so that its rows are bound. */
    private fun feed(chat: ChatRoomActivity, count: Int = 3): RecyclerView {
        // Reassigned on each poll because a reload replaces the shown fragment, and with it the
        // list.
        lateinit var list: RecyclerView
        waitUntil {
            list = shown(chat).requireView().findViewById(R.id.community_chat_rv)
            // Polls until the list has an adapter holding the expected number of posts, which
            // means the load has finished.
            list.adapter?.itemCount == count
        }
        // Exact 1080 x 20000 specs make the list tall enough to lay out every row of a small feed;
        // without measure and layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /**
     * Fails with a NullPointerException if the row at that position was not laid out.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.visibility(id: Int) = findViewById<View>(id).visibility

    private fun refresh(layout: SwipeRefreshLayout) {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // which has the same effect as a pull gesture without simulating touches; this breaks if
        // the library renames that field.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Opens the preview of the feed's post at [position] the way its row opens it. */
    private fun preview(chat: ChatRoomActivity, position: Int): CommunityPostPreviewActivity {
        // Clicks the row's comment button, which must start the preview; the intent it starts is
        // then used to build the preview activity.
        feed(chat).row(position).findViewById<View>(R.id.post_comment).performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(CommunityPostPreviewActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CommunityPostPreviewActivity::class.java, intent).setup().get()
    }

    /** The signed-in user's post editor, opened from the section's menu for result 2. */
    private fun createPost(chat: ChatRoomActivity): Pair<Intent, CreatePostActivity> {
        // With a signed-in user the create-post menu item starts the editor for a result; the
        // request intent is returned so a test can hand the editor's result back to the section.
        shadowOf(chat).clickMenuItem(R.id.menu_create_post)
        val request = shadowOf(chat).nextStartedActivityForResult
        assertEquals(2, request.requestCode)
        return request.intent to Robolectric.buildActivity(CreatePostActivity::class.java, request.intent).setup().get()
    }

    private fun pickPhoto(create: CreatePostActivity): File {
        // Clicking the photo button starts a picker for a result, which is answered below with a
        // file Uri.
        create.view<View>(R.id.po_add_photo).performClick()
        val picked = File(create.cacheDir, "photo.png")
        // Writes a real 4 x 4 PNG into the cache before the result is delivered, so the editor can
        // read it and the test can compare the uploaded bytes with it.
        picked.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val request = shadowOf(create).nextStartedActivityForResult
        shadowOf(create).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        return picked
    }

    /** Picks a video as a document provider offers it: a content Uri with its display name. */
    private fun pickVideo(create: CreatePostActivity, bytes: ByteArray) {
        create.view<View>(R.id.po_add_video).performClick()
        val uri = Uri.parse("content://com.example.documents/video/7")
        // Fake query result for the content Uri: each column name maps to index 0, the first row
        // always exists and every string read returns the file name, so a display-name lookup gets
        // "clip.mp4".
        shadowOf(create.contentResolver).setCursor(uri, object : BaseCursor() {
            override fun getColumnIndexOrThrow(columnName: String) = 0
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = "clip.mp4"
            override fun close() {}
        })
        // openInputStream on this Uri then yields exactly these bytes, which the upload test
        // compares with the stored file.
        shadowOf(create.contentResolver).registerInputStream(uri, bytes.inputStream())
        val request = shadowOf(create).nextStartedActivityForResult
        // The video picker must be an ACTION_GET_CONTENT request, not a file-based one.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(create).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun post(create: CreatePostActivity, message: String) {
        create.view<EditText>(R.id.po_message).setText(message)
        shadowOf(create).clickMenuItem(R.id.post)
        // Posting finishes the editor with result code 2 and a true "status" extra, which the
        // section reads as a successful post.
        waitUntil { create.isFinishing }
        assertEquals(2, shadowOf(create).resultCode)
        assertTrue(shadowOf(create).resultIntent.getBooleanExtra("status", false))
    }

    @Test
    fun fabOpensTheSectionWithTheFeedNewestFirst() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view<View>(R.id.fab).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, intent.component!!.className)
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()

        // The community tab opens first, ahead of the groups and media-team tabs checked below.
        assertTrue(shown(chat) is CommunityFragment)
        val tabs = chat.view<BottomNavigationView>(R.id.nav_view).menu
        assertEquals(listOf(R.id.navigation_community, R.id.navigation_groups, R.id.navigation_media_team),
            (0 until tabs.size()).map { tabs.getItem(it).itemId })
        assertTrue(tabs.findItem(R.id.navigation_community).isChecked)

        val feed = feed(chat)
        // Rows come newest first, so the oldest seeded post sits at position 2.
        assertEquals(listOf("Grace Namara", "Peter Okello", "Jane Akello"), (0..2).map { feed.row(it).text(R.id.user_name) })
        val jane = feed.row(2)
        assertEquals("A great turnout at the rally in Kampala today.", jane.text(R.id.post_message))
        assertEquals("02 May 2024", jane.text(R.id.post_date))
        assertEquals("4", jane.text(R.id.post_likes))
        assertEquals("2", jane.text(R.id.post_comment_count))
        // The fetched feed is also cached in preferences, comment counts included; the offline
        // test later shows it from there.
        assertTrue(prefs.getCommunity()!!.contains("\"comments_count\":2"))

        // The post button starts the editor directly, not for a result.
        chat.view<View>(R.id.post_btn).performClick()
        assertEquals(CreatePostActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }

    @Test
    fun postsShowOnlyTheirMediaWhichOpensInTheViewers() {
        val chat = chatRoom()
        val feed = feed(chat)
        // The three seeded posts carry no media, a video and an image, in that order.
        val (none, video, image) = (0..2).map { feed.row(it) }
        assertEquals(listOf(View.GONE, View.GONE), listOf(none.visibility(R.id.post_image), none.visibility(R.id.video_layout)))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(video.visibility(R.id.post_image), video.visibility(R.id.video_layout)))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(image.visibility(R.id.post_image), image.visibility(R.id.video_layout)))

        image.findViewById<View>(R.id.post_image).performClick()
        val viewer = shadowOf(chat).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, viewer.component!!.className)
        // The image viewer gets the full address of the file under the "image" extra.
        assertEquals(files + "p1.png", viewer.getStringExtra("image"))

        video.findViewById<View>(R.id.video_layout).performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(CommunityVideoActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(CommunityVideoActivity::class.java, intent).setup().get()
        val playing = player.view<PlayerView>(R.id.video_player_view).player!!
        assertEquals(files + "v2.mp4", playing.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The video activity loads the post's file and starts playing at once.
        assertTrue(playing.playWhenReady)
        player.view<View>(R.id.close_button).performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun likeIsCountedAndShareSendsTheMessage() {
        val chat = chatRoom()
        val jane = feed(chat).row(2)
        jane.findViewById<View>(R.id.post_like).performClick()
        assertEquals("5", jane.text(R.id.post_likes))
        // After one like the button is disabled, so the same row cannot like twice.
        assertFalse(jane.findViewById<View>(R.id.post_like).isEnabled)
        waitUntil { toast() == chat.getString(R.string.liked) }
        // The like is stored on the server: the post with id 1 goes from 4 to 5 likes.
        assertEquals(5, posts().single { it["id"].asInt == 1 }["likes"].asInt)

        val list = feed(chat)
        val shown = list.adapter
        refresh(chat.view(R.id.community_pb))
        // A refresh installs a new adapter, so comparing identity shows that the reload has
        // finished.
        waitUntil { list.adapter !== shown }
        // The reloaded row shows 5 as well, so the count now comes from the server rather than
        // from the local bump.
        assertEquals("5", feed(chat).row(2).text(R.id.post_likes))

        feed(chat).row(2).findViewById<View>(R.id.post_share).performClick()
        // Share starts a chooser; the actual send intent is nested in its EXTRA_INTENT.
        val shared = shadowOf(chat).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the post message, a blank line, then an invitation to download the
        // app, ending in its store link.
        assertTrue(text.startsWith("A great turnout at the rally in Kampala today.\n\nDownload the NRM app\n"))
        assertTrue(text.endsWith("details?id=com.cytelix.nrm"))
    }

    @Test
    fun likeButtonIsEnabledAgainWhenItsRowShowsAnotherPost() {
        val list = feed(chatRoom())
        val holder = list.findViewHolderForAdapterPosition(2) as CommunityAdapter.CommunityHolder
        // Likes the post at position 2 and then rebinds the same holder to position 0, as
        // scrolling would.
        holder.postLike.performClick()
        (list.adapter as CommunityAdapter).onBindViewHolder(holder, 0)
        // Binding a different post must enable the button again, so a disabled state does not
        // carry over to another post.
        assertTrue(holder.postLike.isEnabled)
        // The like still finishes and shows its toast after the rebind.
        waitUntil { toast() != null }
    }

    @Test
    fun videoRowShowsNoFrameOfAnotherVideo() {
        // Runs AsyncTask work inline on the calling thread, so frame extraction completes inside
        // onBindViewHolder.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // Only "a.mp4" has a frame, and it is 7 pixels wide, so a thumbnail 7 pixels wide can only
        // have come from that video.
        ShadowMediaMetadataRetriever.addFrame(files + "a.mp4", HashMap(), 1, Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888))
        val chat = chatRoom()
        val video = { name: String -> Community("9", "Jane Akello", files + "u.png", "2024-05-06 10:00:00", "", files, files + name, "0", "[]", "0") }
        val adapter = CommunityAdapter(chat, arrayListOf(video("a.mp4"), video("b.mp4")))
        val list = FrameLayout(chat)
        // The first holder shows "a.mp4"; idling the main looper delivers its frame.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(list, 0), 0)
        shadowOf(Looper.getMainLooper()).idle()
        val other = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(other, 1)
        // A new holder bound to "b.mp4" must not show the frame extracted for "a.mp4".
        assertNotEquals(7, other.postThumbnail.drawable.intrinsicWidth)
    }

    @Test
    fun previewShowsThePostWithItsComments() {
        val chat = chatRoom()
        val preview = preview(chat, 2)
        assertEquals("Jane Akello", preview.view<TextView>(R.id.pre_user_name).text)
        assertEquals("02 May 2024", preview.view<TextView>(R.id.pre_post_date).text)
        assertEquals(View.VISIBLE, preview.view<View>(R.id.pre_post_image).visibility)
        assertEquals(View.GONE, preview.view<View>(R.id.pre_video_layout).visibility)
        val comments = preview.view<RecyclerView>(R.id.comments_rv)
        // Unspecified specs (0) let the list size itself; layout then creates the holders.
        comments.measure(0, 0)
        comments.layout(0, 0, 1080, 2000)
        val first = comments.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(2, comments.adapter!!.itemCount)
        assertEquals("Peter Okello", first.text(R.id.comment_user_name))
        assertEquals("It was a great day.", first.text(R.id.comment_message))
        // Comment dates show the time after the day, month and year, unlike post dates.
        assertEquals("02 May 2024, 11:00", first.text(R.id.comment_date))

        // Position 0 has no media, so both the image and the video area are hidden.
        val plain = preview(chat, 0)
        assertEquals(View.GONE, plain.view<View>(R.id.pre_post_image).visibility)
        assertEquals(View.GONE, plain.view<View>(R.id.pre_video_layout).visibility)
    }

    @Test
    fun commentIsSentAndThePostThenCarriesIt() {
        logIn()
        val preview = preview(chatRoom(), 2)
        preview.view<EditText>(R.id.pre_comment_edit_text).setText("See you at the next one")
        preview.view<View>(R.id.pre_comment_send_btn).performClick()
        // The comment shows up in the list at once, before the server answers.
        assertEquals(3, preview.view<RecyclerView>(R.id.comments_rv).adapter!!.itemCount)
        // The toast reports the comment count the server returns after the insert: 2 seeded plus
        // 1.
        waitUntil { toast() == "Comment sent: the post has 3 comments" }
        assertEquals("", preview.view<EditText>(R.id.pre_comment_edit_text).text.toString())

        // A fresh section reloads from the backend; the new comment comes last, at position 2,
        // after the two seeded ones.
        val comments = preview(chatRoom(), 2).view<RecyclerView>(R.id.comments_rv)
        comments.measure(0, 0)
        comments.layout(0, 0, 1080, 4000)
        val added = comments.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("See you at the next one", added.text(R.id.comment_message))
        assertEquals("Jane Akello", added.text(R.id.comment_user_name))
    }

    @Test
    fun guestAndEmptyCommentsAreNotSent() {
        val preview = preview(chatRoom(), 2)
        preview.view<EditText>(R.id.pre_comment_edit_text).setText("Hello")
        preview.view<View>(R.id.pre_comment_send_btn).performClick()
        // A guest gets only a toast, and the comment is not sent.
        assertEquals(preview.getString(R.string.login_first), toast())

        logIn()
        val edit = preview.view<EditText>(R.id.pre_comment_edit_text)
        edit.setText("")
        preview.view<View>(R.id.pre_comment_send_btn).performClick()
        // An empty comment puts an error on the field itself instead of showing a toast.
        assertEquals(preview.getString(R.string.empty_comment), edit.error)
        assertEquals(2, preview.view<RecyclerView>(R.id.comments_rv).adapter!!.itemCount)
        // Neither attempt reached the server: the table still holds its two seeded comments.
        assertEquals(2, backend.table("community_comments").size())
    }

    @Test
    fun guestIsAskedToLogInBeforePosting() {
        val chat = chatRoom()
        shadowOf(chat).clickMenuItem(R.id.menu_create_post)
        // A guest who taps create-post gets a dialog asking them to sign in, instead of the
        // editor.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(chat.getString(R.string.login_first), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the dialog opens sign-in and closes the section.
        assertEquals(LoginAndSignUpActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun upArrowGoesBack() {
        logIn()
        val chat = chatRoom()
        shadowOf(chat).clickMenuItem(android.R.id.home)
        // Up finishes the section without opening the editor.
        assertNull(shadowOf(chat).nextStartedActivityForResult)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun photoPostIsUploadedAndTheFeedReloads() {
        logIn()
        val chat = chatRoom()
        val before = shown(chat)
        feed(chat)
        val (request, create) = createPost(chat)
        shadowOf(create).clickMenuItem(R.id.post)
        // Posting with no text and no media is refused with a toast, and the editor stays open.
        assertEquals("What are you Posting?", toast())

        val picked = pickPhoto(create)
        assertEquals(View.VISIBLE, create.view<View>(R.id.po_image_layout).visibility)
        post(create, "Our new office")
        // The upload progress label ends at 100% once the post is saved.
        assertEquals("100%", create.view<TextView>(R.id.post_upload_percentage).text)
        val stored = posts().last()
        assertEquals(listOf("1", "Our new office", ""), listOf("user_id", "message", "video").map { stored[it].asString })
        // The stored image name points to a file whose bytes equal the picked PNG.
        assertTrue(backend.file("CommunityPostFiles/" + stored["image"].asString)!!.contentEquals(picked.readBytes()))

        // Hands the editor's result back to the section as the system would, which makes the
        // section reload the feed.
        shadowOf(chat).receiveResult(request, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        // A reload replaces the shown fragment, so identity tells when it has happened.
        waitUntil { shown(chat) !== before }
        // The feed now holds four posts, and the new one is first.
        val newest = feed(chat, 4).row(0)
        assertEquals("Our new office", newest.text(R.id.post_message))
        assertEquals(View.VISIBLE, newest.visibility(R.id.post_image))
        assertEquals(View.GONE, newest.visibility(R.id.video_layout))
    }

    @Test
    fun videoPostIsUploaded() {
        logIn()
        val create = createPost(chatRoom()).second
        // 3000 bytes whose values repeat the pattern 0..255, so a truncated or altered upload
        // would not match.
        val bytes = ByteArray(3000) { it.toByte() }
        pickVideo(create, bytes)
        assertEquals(View.VISIBLE, create.view<View>(R.id.po_video_layout).visibility)
        // An empty message is accepted when a video is attached.
        post(create, "")
        val stored = posts().last()
        assertEquals("", stored["image"].asString)
        assertTrue(stored["video"].asString.endsWith(".mp4"))
        assertTrue(backend.file("CommunityPostFiles/" + stored["video"].asString)!!.contentEquals(bytes))
    }

    @Test
    fun cancelledVideoPickKeepsThePhoto() {
        logIn()
        val create = createPost(chatRoom()).second
        val picked = pickPhoto(create)
        create.view<View>(R.id.po_add_video).performClick()
        // A cancelled picker returns no data; the photo picked earlier must remain and be posted.
        shadowOf(create).receiveResult(shadowOf(create).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        post(create, "Our new office")
        val stored = posts().last()
        assertEquals("", stored["video"].asString)
        assertTrue(backend.file("CommunityPostFiles/" + stored["image"].asString)!!.contentEquals(picked.readBytes()))
    }

    @Test
    fun removedPhotoAndVideoAreNotPosted() {
        logIn()
        val create = createPost(chatRoom()).second
        pickPhoto(create)
        // Closing the preview hides it and drops the attachment, so only the text is stored.
        create.view<View>(R.id.po_image_close).performClick()
        assertEquals(View.GONE, create.view<View>(R.id.po_image_layout).visibility)
        pickVideo(create, byteArrayOf(1, 2, 3))
        create.view<View>(R.id.po_video_close).performClick()
        assertEquals(View.GONE, create.view<View>(R.id.po_video_layout).visibility)
        post(create, "Text only")
        assertEquals(listOf("Text only", "", ""), listOf("message", "image", "video").map { posts().last()[it].asString })
    }

    @Test
    fun noConnectionShowsRetryOrTheSavedFeed() {
        backend.setOffline(true)
        val chat = chatRoom()
        val failed = chat.view<View>(R.id.connection)
        // Offline, the first load shows the retry view and a toast; nothing was cached yet because
        // setUp cleared the data.
        waitUntil { failed.visibility == View.VISIBLE }
        assertEquals(chat.getString(R.string.connection_failed), toast())

        backend.setOffline(false)
        // Back online, retry loads the feed and hides the retry view.
        chat.view<View>(R.id.try_again_connection_button).performClick()
        feed(chat)
        assertEquals(View.GONE, failed.visibility)

        backend.setOffline(true)
        // This section opens offline but shows the feed cached by the earlier successful load,
        // with no retry view.
        val saved = chatRoom()
        assertEquals("Jane Akello", feed(saved).row(2).text(R.id.user_name))
        assertEquals(View.GONE, saved.view<View>(R.id.connection).visibility)
    }
}
