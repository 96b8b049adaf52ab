/*
 * Shows a group chat as a list and picks the sent or received layout for each message by comparing
 * its user_id with the current user's. Each bind resets the views a recycled row may have changed.
 * It then sets the text and formats the timestamp, and loads the sender's avatar on received rows.
 * It shows an image or video thumbnail whose tap opens a viewer activity. New messages go through
 * addItem, which appends to the same list object the caller passed in and scrolls to it.
 */
package com.cytelix.nrm.ui.main.community.ui.groups

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.cytelix.nrm.CommunityVideoActivity
import com.cytelix.nrm.ImageViewerActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.MessageReceivedLayoutBinding
import com.cytelix.nrm.databinding.MessageSentLayoutBinding
import com.cytelix.nrm.network.RetrofitAppClient
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import org.apache.commons.io.FilenameUtils
import org.joda.time.format.DateTimeFormat

class GroupChatMessagingAdapter(val context: Context,
                                val chatMessages:MutableList<GroupMessage>, val _user:User)
    : RecyclerView.Adapter<GroupChatMessagingAdapter.ChatMessagingHolder>() {

    /**
     * Assigned only in onAttachedToRecyclerView, so calling addItem before the adapter is attached
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * bindViews.
     */
    val sent_message = 1
    val received_message = 2

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMessagingHolder {
        val binding:ViewBinding
        // Any view type other than sent_message inflates the received layout; both layouts must
        // contain every id the holder looks up as non-null.
        binding = if (viewType == sent_message){
            MessageSentLayoutBinding.inflate(LayoutInflater.from(context),parent,false)
        }
        else {
            MessageReceivedLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        return ChatMessagingHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
       // For example, with the current user's id 7, a message from 7 gets type 1 (sent layout) and
       // one from 9 gets type 2 (received layout).
       return if (chatMessages[position].user_id == _user.user_id) {
            sent_message
        } else {
            received_message
        }
    }
    fun addItem(firebaseChat: GroupMessage) {
        chatMessages.add(firebaseChat)
        // The insert is announced before scrolling, so the adapter's count already includes the
        // new last row when scrollToPosition targets it.
        notifyItemInserted(chatMessages.lastIndex)
        mRecyclerView.scrollToPosition(chatMessages.lastIndex)
    }

    override fun onBindViewHolder(holder: ChatMessagingHolder, position: Int) {
        holder.bindViews(chatMessages[position])
    }

    override fun getItemCount(): Int {
        return chatMessages.size
    }
    inner class ChatMessagingHolder(val binding: ViewBinding):RecyclerView.ViewHolder(binding.root){
        /**
         * Lookups by id instead of binding fields let one holder serve both layout bindings; the
         * sent layout has no sender name or picture, so those two are null there.
         */
        val chatMessage:TextView = binding.root.findViewById(R.id.group_chat_message)
        val chatDate:TextView = binding.root.findViewById(R.id.chat_date)
        val userName:TextView? = binding.root.findViewById(R.id.user_chat_name)
        val userImage:RoundedImageView? = binding.root.findViewById(R.id.user_chat_image)
        val imageFile:RoundedImageView = binding.root.findViewById(R.id.image_file)
        val playBtn:ImageView = binding.root.findViewById(R.id.play_btn)

        fun bindViews(message: GroupMessage) {
           // Views are recycled: each message sets the three views it may hide or show.
           chatMessage.visibility = VISIBLE
           imageFile.visibility = GONE
           playBtn.visibility = GONE

           // A null message is not treated as empty: it falls to the else branch and sets null
           // text.
           if (message.message?.length == 0) {
               chatMessage.visibility = View.GONE
            } else {
                chatMessage.text = message.message
            }
            // parseDateTime throws IllegalArgumentException when date_time does not match this
            // pattern with milliseconds and numeric offset; both formatters are rebuilt on every
            // bind.
            val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            val messageTime = dateTimeFormatter.parseDateTime(message.date_time)
            val outputFormat = DateTimeFormat.forPattern("EEE, HH:mm")
            val date = outputFormat.print(messageTime)
            // Without withOffsetParsed, Joda converts the parsed instant to the default zone, so
            // the shown time and zone are the device's, giving text like weekday abbreviation,
            // 24-hour time, then the zone id.
            chatDate.text = "$date, ${messageTime.zone}"

            // itemViewType is the type the holder was created with, so only received rows touch
            // the sender views; a null user gives a null name and picture URL.
            if(itemViewType == received_message){
                userName?.text = message.user?.name
                val pictureURL = message.user?.picture
                // Dropping the cached entry and loading with NO_STORE on both network and memory
                // caches makes the avatar refetch on every bind.
                Picasso.get().invalidate(pictureURL)
                Picasso.get().load(pictureURL)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.avatar)
                    .into(userImage)
            }
            // A null file throws here because of the not-null assertion.
            if (message.file?.length!! > 0){
                    // The extension is the text after the last dot and is matched exactly, so a
                    // name ending in ".JPG" falls to the else branch and no media is shown.
                    val extension = FilenameUtils.getExtension(message.file)
                    when(extension){
                        "jpg","jpeg","png" -> {
                            imageFile.visibility = VISIBLE
                            // Images and videos share one server folder; the file name is appended
                            // unencoded to the client's base URL.
                            val fileURL = RetrofitAppClient().baseUrl+"Pictures/GroupChats/"+message.file
                            Picasso.get().load(fileURL).networkPolicy(NetworkPolicy.NO_STORE)
                                .memoryPolicy(MemoryPolicy.NO_STORE).into(imageFile)
                            Log.d("Image_file", "bindViews: $fileURL")
                            // The click listener is replaced on each media bind; rows without
                            // media keep an old listener, but their image view is GONE and cannot
                            // be tapped.
                            imageFile.setOnClickListener {
                                itemView.context.startActivity(Intent(this@GroupChatMessagingAdapter.context,ImageViewerActivity::class.java).putExtra("image",fileURL))
                            }
                        }
                        "mp4" ->{
                            imageFile.visibility = VISIBLE
                            playBtn.visibility = VISIBLE
                            val fileURL = RetrofitAppClient().baseUrl+"Pictures/GroupChats/"+message.file
                            // Videos are loaded with Glide into the same view used for images,
                            // with the play button shown over it.
                            Glide.with(this@GroupChatMessagingAdapter.context)
                                .load(fileURL)
                                .placeholder(R.drawable.place_holder)
                                .into(imageFile)
                            imageFile.setOnClickListener {
                                itemView.context.startActivity(Intent(this@GroupChatMessagingAdapter.context,CommunityVideoActivity::class.java).putExtra("video",fileURL))
                            }
                        }
                        "mp3" ->{
                            // Audio and every other extension leave only the text and date
                            // visible.
                            imageFile.visibility = GONE
                        }
                        else -> imageFile.visibility = GONE
                    }
            }
        }



    }
}
