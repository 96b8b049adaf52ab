/*
 * Shows a list of community posts as RecyclerView cards, with a text, image, video and avatar
 * section on each and buttons to like, comment and share. onCreateViewHolder inflates a card and
 * CommunityHolder looks up its views once. onBindViewHolder then fills those views from the
 * Community at that position and sets new click listeners. Each listener uses the post from its
 * own bind. Video frames are read on a background thread by VideoThumbNailLoader. It hands the
 * bitmap back on the main thread only if the holder still shows the position it was started for.
 */
package com.cytelix.nrm.ui.main.community

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.cytelix.nrm.CommunityVideoActivity
import com.cytelix.nrm.ImageViewerActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.ui.main.Constants
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.HashMap

/**
 * The list is held by reference, and getItemCount reads its size on each call, so changes to it
 * appear only once the adapter is notified.
 */
class CommunityAdapter(val context: Context, private val communityList: ArrayList<Community>) :

    RecyclerView.Adapter<CommunityAdapter.CommunityHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityHolder {

        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.single_community_post, parent, false)

        return CommunityHolder(view)

    }

    override fun getItemCount(): Int {

        return communityList.size

    }

    /**
     * Every visibility is set in both branches because holders are reused: a view hidden for one
     * post would otherwise stay hidden for the next post bound to it.
     */
    override fun onBindViewHolder(holder: CommunityHolder, position: Int) {

        val community = communityList[position]

        holder.postCommentCount.text = community.commentCounts
        holder.postDate.text = Constants.formatDate(community.postedOn)
        holder.postMessage.text = community.message
        holder.userName.text = community.userName
        holder.postLikes.text = community.likes

        // An empty message hides the TextView so the card leaves no blank gap above the media.
        if (community.message.isEmpty()) {

            holder.postMessage.visibility = View.GONE

        } else {

            holder.postMessage.visibility = View.VISIBLE

        }


        // A bare folder URL means the post carries no image file
        if (community.postImage == "https://community-server.example/CommunityPostFiles/") {

            holder.postImage.visibility = View.GONE

        } else {

            holder.postImage.visibility = View.VISIBLE

            val progressDrawable = CircularProgressDrawable(context)
            progressDrawable.strokeWidth = 5f
            progressDrawable.centerRadius = 30f
            progressDrawable.start()


            Glide.with(context)

                .load(community.postImage)
                .placeholder(R.drawable.place_holder)
                .placeholder(progressDrawable)
                .into(holder.postImage)

        }

        // The video section uses the same bare-folder test as the image, but on postVideo.
        if (community.postVideo == "https://community-server.example/CommunityPostFiles/") {

            holder.videoLayout.visibility = View.GONE

        } else {

            holder.videoLayout.visibility = View.VISIBLE

            Glide.with(context)

                .load(community.postVideo)
                .placeholder(R.drawable.img_placeholder)
                .into(holder.postThumbnail)

            // Each bind starts a new task; the position passed in lets onPostExecute drop a frame
            // that arrives after the holder was rebound. Exceptions thrown while starting it are
            // only logged.
            try {

                VideoThumbNailLoader(holder, position).execute(community.postVideo)

            } catch (e: Throwable) {

                e.printStackTrace()

            }


        }


        holder.videoLayout.setOnClickListener {

            context.startActivity(Intent(context, CommunityVideoActivity::class.java)
                .putExtra("video", community.postVideo))

        }


        // The avatar is dropped from Picasso's memory cache, then loaded with NO_STORE on both the
        // network and memory side. So an image replaced at the same URL shows its new content on
        // the next bind.
        Picasso.get().invalidate(community.userImage)

        Picasso.get()
            .load(community.userImage)
            .placeholder(R.drawable.profile_avatar_placeholder)
            .networkPolicy(NetworkPolicy.NO_STORE)
            .memoryPolicy(MemoryPolicy.NO_STORE)
            .into(holder.userImage)



        holder.postImage.setOnClickListener {

            context.startActivity(Intent(context, ImageViewerActivity::class.java)
                .putExtra("image", community.postImage))

        }



        holder.postShare.setOnClickListener {

            // The shared text is the message, a blank line, the download string, and a store link
            // built from this app's package name.
            val shareText = """${community.message}

${context.getString(R.string.down_load_application)}
https://play.google.com/store/apps/details?id=${context.packageName}"""
            Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "NRM APP")
                .putExtra(Intent.EXTRA_TEXT, shareText)
                .let { context.startActivity(Intent.createChooser(it, context.getString(R.string.share_via)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }

        }
        holder.postComment.setOnClickListener {

            // The date goes out already formatted; all other fields are passed raw from the
            // Community.
            context.startActivity(Intent(context, CommunityPostPreviewActivity::class.java).putExtra(
                "post_id",
                community.postId)
                .putExtra("user_name", community.userName)
                .putExtra("user_image", community.userImage)
                .putExtra("date", Constants.formatDate(community.postedOn))
                .putExtra("message", community.message)
                .putExtra("image", community.postImage)
                .putExtra("video", community.postVideo)
                .putExtra("likes", community.likes)
                .putExtra("comments", community.coments)
                .putExtra("comments_count", community.commentCounts)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            )

        }


        // Holders are reused, so a button disabled by a like on another post is enabled again.
        holder.postLike.isEnabled = true
        holder.postLike.setOnClickListener {
            // The count goes up on screen before the request is sent, and community.likes is never
            // changed. For example, "7" shows "8" after a tap, but a later bind shows "7" again
            // and re-enables the button. Disabling the button stops more taps within this bind.
            holder.postLikes.text = (community.likes.toInt() + 1).toString()
            holder.postLike.isEnabled = false
            AndroidNetworking


                .post("https://app.example/like_community_post.php")

                .addBodyParameter("post_id", community.postId)

                .build()

                .getAsString(object : StringRequestListener {

                    // The response body is not read; any successful reply shows the liked toast.
                    override fun onResponse(response: String) {

                        Toast.makeText(context, context.getString(R.string.liked), Toast.LENGTH_SHORT).show()

                    }

                    // On failure the raised count and disabled button stay as they are until the
                    // holder is bound again.
                    override fun onError(anError: ANError) {

                        Toast.makeText(context, context.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()

                    }

                })

        }

    }


    /**
     * The views are found once, when the holder is created, so a bind only sets values and does no
     * lookups.
     */
    class CommunityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val postCard: CardView = itemView.findViewById(R.id.post_card)
        val userImage: RoundedImageView = itemView.findViewById(R.id.user_image)
        val userName: TextView = itemView.findViewById(R.id.user_name)
        val postDate: TextView = itemView.findViewById(R.id.post_date)
        val postMessage: TextView = itemView.findViewById(R.id.post_message)
        val postImage: RoundedImageView = itemView.findViewById(R.id.post_image)
        val postLikes: TextView = itemView.findViewById(R.id.post_likes)
        val postCommentCount: TextView = itemView.findViewById(R.id.post_comment_count)
        val postShare: LinearLayout = itemView.findViewById(R.id.post_share)
        val postThumbnail:RoundedImageView=itemView.findViewById(R.id.post_thumbnail)
        val videoLayout:RelativeLayout=itemView.findViewById(R.id.video_layout)
        val postComment:LinearLayout=itemView.findViewById(R.id.post_comment)
        val postLike:LinearLayout=itemView.findViewById(R.id.post_like)

    }

    /**
     * The task takes the video URL as input and returns a nullable frame; its progress type is not
     * used.
     */
    inner class VideoThumbNailLoader(val holder: CommunityHolder, val position: Int) : AsyncTask<String, Int, Bitmap?>() {


        /**
         * This runs off the main thread. Any exception leaves bitmap null, and release in finally
         * frees the retriever on every path, including a failed setDataSource. mmr is nullable so
         * that finally can skip release if the constructor itself threw.
         */
        override fun doInBackground(vararg params: String?): Bitmap? {

            var bitmap: Bitmap? = null
            var mmr: MediaMetadataRetriever? = null

            try {


                mmr = MediaMetadataRetriever()
                // An empty header map is passed, so the request carries no extra headers.
                mmr.setDataSource(params[0], HashMap())


                bitmap = mmr.frameAtTime

            } catch (ex: Exception) {

                ex.printStackTrace()


            } finally {

                mmr?.release()

            }

            return bitmap

        }


        override fun onPreExecute() {

            super.onPreExecute()

        }


        /**
         * This runs on the main thread, so it may touch the holder's views.
         */
        override fun onPostExecute(result: Bitmap?) {

            super.onPostExecute(result)

            // The frame goes to the holder it was read for, unless that holder now shows another post.
            if (result != null && holder.bindingAdapterPosition == position) holder.postThumbnail.setImageBitmap(result)


        }

    }


}
