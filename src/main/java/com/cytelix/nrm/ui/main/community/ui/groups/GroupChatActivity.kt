/*
 * Shows and sends the messages of one group chat stored in the Firebase Realtime Database, with an
 * optional file attachment and a way to leave the group. onCreate reads the group as JSON from the
 * "group" extra and the current user from NrmPreferences. It then opens the database reference
 * that every later method uses. Outgoing messages are written as new children by sendChatMessage
 * and come back through the child listener, which is the only thing that feeds the adapter. When a
 * file is attached, uploadFile posts it first and passes the file name the server returns into
 * sendChatMessage. Leaving calls the exitGroup API and returns a refresh result to the caller.
 */
package com.cytelix.nrm.ui.main.community.ui.groups

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityGroupChatBinding
import com.cytelix.nrm.databinding.OverlayAttachFileBinding
import com.cytelix.nrm.network.DefaultResponse
import com.cytelix.nrm.network.NetworkResponseFile
import com.cytelix.nrm.network.RetrofitAppClient
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import org.joda.time.DateTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupChatActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGroupChatBinding
    private lateinit var nrmPreference: NrmPreferences
    private lateinit var _user: User
    lateinit var _group: Group

    private val chatMessages = ArrayList<GroupMessage>()
    private lateinit var adapter: GroupChatMessagingAdapter

    lateinit var attachmentImp: AttachmentImplementation

    /**
     * Raw JSON of the "group" extra, kept after it has been parsed into _group.
     */
    lateinit var groupData: String
    val TAG = "GroupChatActivity"

    private lateinit var ctRef: DatabaseReference
    private lateinit var messagesListener: ChildEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The caller must supply the group as a JSON string under the "group" extra, which Gson
        // maps onto Group.
        intent.extras.let { groupData = it?.getString("group").toString() }
        _group = Gson().fromJson(groupData, Group::class.java)

        nrmPreference = NrmPreferences(this)
        val userID = nrmPreference.userID
        val userName = nrmPreference.userName
        val picture = nrmPreference.picture
        _user = User(userID, userName, picture)

        // The adapter starts empty; rows arrive only through the child listener below.
        val chatDescList = ArrayList<GroupMessage>()
        adapter = GroupChatMessagingAdapter(this, chatDescList, _user)
        binding.chatMessagingRv.adapter = adapter

        // Passing true attaches the attachment overlay to the root layout at once.
        // AttachmentImplementation holds the selected file that the send button checks.
        val optionBinding = OverlayAttachFileBinding.inflate(layoutInflater, binding.root, true)
        attachmentImp = AttachmentImplementation(this, optionBinding)

        binding.btnAttachment.setOnClickListener { view: View? -> attachmentImp.showFilePicker() }

        // Every read and write goes to chats/group_<id>; for example, group id 7 gives
        // chats/group_7.
        ctRef = FirebaseDatabase
                .getInstance()
                .getReference("chats")
                .child("group_" + _group.id)
        // Firebase calls onChildAdded once for every message already stored, then again for each
        // new one. This listener both loads the history and shows messages this user sends, so
        // sendChatMessage never adds to the adapter directly. It is removed in onDestroy.
        messagesListener = ctRef.addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                // A snapshot that cannot be mapped to GroupMessage yields null and is skipped
                // rather than added.
                val chatMessage = snapshot.getValue(GroupMessage::class.java)
                        ?: return
                adapter.addItem(chatMessage)

            }

            // Edits, removals, moves and cancellations are ignored, so the list only ever grows by
            // additions.
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })

        binding.backButton.setOnClickListener { view: View? -> onBackPressed() }
        // With no attachment the text goes out at once with an empty file name. Otherwise the file
        // is uploaded first and the message is sent from the upload callback.
        binding.sendMessageBtn.setOnClickListener { view: View? ->
            if (attachmentImp.file == null) {
                sendChatMessage("")
            } else {
                uploadFile()
            }
        }

        binding.chatGroupName.text = _group.name
        // Dropping the cached entry and loading with NO_STORE for both caches makes each open
        // fetch the picture fresh, so a picture changed at the same URL still shows.
        Picasso.get().invalidate(_group.picture)
        Picasso.get()
                .load(_group.picture)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.avatar)
                .into(binding.chatGroupImage)

        binding.exitButton.setOnClickListener { view ->
            exitJoinedGroup()
        }
    }

    private fun uploadFile() {
        val pd = ProgressDialog(this)
        pd.setMessage("Sending Message")
        pd.show()
        
        // The file is sent as the multipart field "picture" into the server folder "GroupChats",
        // and the JSON reply is read as NetworkResponseFile.
        AndroidNetworking.upload(RetrofitAppClient().baseUrl + "upload_picture.php")
                .addMultipartFile("picture", attachmentImp.file)
                .addMultipartParameter("folder", "GroupChats")
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        pd.dismiss()

                        Log.d(TAG, "onResponse: >>> $response")
                        val networkResponse = Gson().fromJson(response, NetworkResponseFile::class.java)
                        if (networkResponse.success) {
                            Toast.makeText(this@GroupChatActivity, networkResponse.message, Toast.LENGTH_SHORT).show()
                            // The attachment is cleared before sending, so the next press of send
                            // takes the text-only path. The text still in the input is read by
                            // sendChatMessage now and goes out together with the returned file
                            // name.
                            attachmentImp.removeFile()
                            sendChatMessage(networkResponse.data!!)
                        } else {
                            // On a rejected upload the file stays attached and the text stays
                            // typed, so pressing send again retries the upload.
                            Toast.makeText(this@GroupChatActivity, "Failed", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(anError: ANError) {
                        pd.dismiss()
                      Toast.makeText(this@GroupChatActivity, getString(R.string.connection_failed_please_try_again),Toast.LENGTH_SHORT).show()
                    }
                })
    }

    private fun exitJoinedGroup() {
        val pb = ProgressDialog(this)
        pb.setMessage("Please wait")
        pb.setCancelable(false)
        pb.show()

        val retrofitApi = RetrofitAppClient().api

        retrofitApi?.exitGroup(_user.getUser_id()!!, _group.id)?.enqueue(object : Callback<DefaultResponse> {
            override fun onResponse(call: Call<DefaultResponse>, response: Response<DefaultResponse>) {
                Log.d(TAG, "onResponse: ${Gson().toJson(response.body())}")
                // An error status has no body: the user stays in the chat and is told it failed.
                val respMessage = response.body()
                if (respMessage?.success == true) {
                    // RESULT_OK with action "refresh" tells the caller that the membership
                    // changed; finish then closes the chat.
                    setResult(RESULT_OK, Intent().putExtra("action", "refresh"))
                    finish()
                }
                pb.dismiss()
                // The server's message is shown whether or not leaving succeeded, with a generic
                // connection text when there is no body.
                Toast.makeText(this@GroupChatActivity, respMessage?.message ?: getString(R.string.connection_failed_please_try_again), Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<DefaultResponse>, t: Throwable) {
                Log.d("jOINED-E", "onFailure: ${t.message}")
                Toast.makeText(this@GroupChatActivity, getString(R.string.connection_failed_please_try_again),Toast.LENGTH_SHORT).show()
                pb.dismiss()
            }
        })

    }

    internal fun sendChatMessage(fileName: String) {
        // push().key creates a new, time-ordered child key on the client without waiting for the
        // network. The message is stored under it, so the listener receives it as a new child.
        val key = ctRef.push().key
        val timestamp = DateTime()
        val messageText = binding.chatTextInput.text.toString()
        // Joda's DateTime.toString yields ISO 8601 text with the zone offset.
        val messageTimestamp = timestamp.toString()
        val senderUserId = _user.getUser_id()
        val chatMessage = GroupMessage(key, messageText, messageTimestamp, senderUserId, fileName, _user)

        // The input is cleared only after the write succeeds. On failure the text stays for
        // another try.
        ctRef.child(key!!)
                .setValue(chatMessage)
                .addOnSuccessListener { aVoid: Void? -> clearMessage() }
                .addOnFailureListener { e: Exception? ->
                    Toast.makeText(this, "Message Not Sent", Toast.LENGTH_SHORT).show()
                }
    }

    private fun clearMessage() {
        binding.chatTextInput.text.clear()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops Firebase from delivering messages to the adapter of a destroyed
        // activity; each onCreate adds a fresh listener.
        ctRef.removeEventListener(messagesListener)
    }
}
