/*
 * Shows a list of NrmVideo entries in a RecyclerView, one single_nrm_video_item row per entry.
 * Each row loads its thumbnail with Picasso, shows the title and a date formatted by
 * Constants.formatVideoDate, and on tap opens VideoPlayerActivity with the entry's video_url as
 * the "video_url" extra. The adapter keeps the list it is given, so it shows whatever that list
 * holds when the RecyclerView reads it.
 */
package com.cytelix.nrm.ui.main.live

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.ui.main.Constants
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class NrmVideoAdapter (val context:Context,
                       private val videoList: List<NrmVideo>):
    RecyclerView.Adapter<NrmVideoAdapter.NrmVideoHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NrmVideoHolder {
        val inflater=LayoutInflater.from(context)
        // attachToRoot is false because the RecyclerView adds the row to itself.
        val view=inflater.inflate(R.layout.single_nrm_video_item,parent,false)
        return NrmVideoHolder(view)
    }

    override fun getItemCount(): Int {
        // Reads the current size of the shared list, so items the owner adds later are counted.
        return videoList.size
    }

    override fun onBindViewHolder(holder: NrmVideoHolder, position: Int) {
        holder.bindViews(videoList[position])
    }

    class NrmVideoHolder (itemView:View):RecyclerView.ViewHolder(itemView){
        private val videoImg=itemView.findViewById<RoundedImageView>(R.id.video_image)
        private val videoTitle=itemView.findViewById<TextView>(R.id.video_title)
        private val videoDate=itemView.findViewById<TextView>(R.id.video_date)

        /**
         * Runs on every bind, so a recycled holder gets a new click listener and a tap always
         * opens the entry now shown.
         */
        fun bindViews(video: NrmVideo) {
            Picasso.get().load(video.video_image).into(videoImg)
            videoTitle.text=video.video_title
            videoDate.text=Constants.formatVideoDate(video.video_date)

            itemView.setOnClickListener {
                val intent=Intent(itemView.context,VideoPlayerActivity::class.java)
                intent.putExtra("video_url",video.video_url)
                itemView.context.startActivity(intent)
            }
        }

    }
}
