/*
 * Shows a fixed list of Comment objects as RecyclerView rows, one row per entry. Each row is
 * inflated from single_comment_layout, and its holder looks up the row's views once.
 * onBindViewHolder then fills in the message text, a date label, the user name and the avatar.
 * Avatars are loaded with Picasso after the cached copy for that URL is invalidated, with memory
 * and disk storing turned off.
 */
package com.cytelix.nrm.ui.main.community

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.ui.main.Constants
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 *  CommentAdapter
 *
 */

class CommentAdapter(val context: Context, private val comments: List<Comment>) :
    RecyclerView.Adapter<CommentAdapter.CommentHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CommentHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return CommentHolder(
            LayoutInflater.from(context).inflate(
                R.layout.single_comment_layout,
                viewGroup, false
            )
        )

    }

    override fun getItemCount(): Int {
        // An empty list produces no rows.
        return comments.size
    }

    override fun onBindViewHolder(commentHolder: CommentHolder, pos: Int) {
        val comment = comments[pos]
        commentHolder.message.text = comment.comment
        // An empty date is still passed to formatDateTime first; the label is overwritten on the
        // next line.
        commentHolder.postedOn.text = Constants.formatDateTime(comment.date)
        // For example, a comment whose date is "" ends with the label "just now".
        if (comment.date.isEmpty()) {
            commentHolder.postedOn.text = "just now"
        }

        commentHolder.userName.text = comment.userName
        // Clearing any cached copy of this URL first means the image is requested again rather
        // than taken from Picasso's memory cache.
        Picasso.get().invalidate(comment.userImage)
        // The avatar drawable is shown while the image loads, and NO_STORE keeps the result out of
        // both caches.
        Picasso.get().load(comment.userImage).placeholder(R.drawable.avatar)
            .networkPolicy(NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_STORE).into(
                commentHolder.userImg
            )
    }

    /**
     * The views are looked up once when the holder is created, so rebinding a recycled row does
     * not search the view tree again.
     */
    class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userImg = itemView.findViewById<RoundedImageView>(R.id.comment_user_image)
        val userName = itemView.findViewById<TextView>(R.id.comment_user_name)
        val message = itemView.findViewById<TextView>(R.id.comment_message)
        val postedOn = itemView.findViewById<TextView>(R.id.comment_date)
        val likes = itemView.findViewById<TextView>(R.id.comment_likes)
        val reply = itemView.findViewById<TextView>(R.id.comment_reply)
    }
}
