/*
 * Shows campaign posters in a RecyclerView from a list and context fixed at construction.
 * onCreateViewHolder inflates a single_campaign_post row, and onBindViewHolder passes the
 * CampaignPost at that position to the holder. The holder loads the poster with Glide and opens
 * ImageViewerActivity when the row is tapped.
 */
package com.cytelix.nrm.ui.main.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.cytelix.nrm.ImageViewerActivity
import com.cytelix.nrm.R
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class AllCampaignPostAdapter(val context: Context, private val campaignPostList: List<CampaignPost>) :
    RecyclerView.Adapter<AllCampaignPostAdapter.CampaignPostHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignPostHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_campaign_post, parent, false)
        return CampaignPostHolder(view)
    }

    override fun getItemCount(): Int {
        return campaignPostList.size
    }

    override fun onBindViewHolder(holder: CampaignPostHolder, position: Int) {
        val campaignPost = campaignPostList[position]
        holder.bindViews(campaignPost)
    }

    inner class CampaignPostHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created and reused on every later bind as RecyclerView
         * recycles the row.
         */
        private val posterImg: RoundedImageView = itemView.findViewById(R.id.campaign_poster_image)
        fun bindViews(campaignPost: CampaignPost) {
            // A new spinner is made and started on each bind so the placeholder animates while
            // Glide loads; stroke width and radius are in pixels.
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()
            // The poster string is appended to a fixed base path, so poster "a.jpg" loads
            // CampaignPosters/a.jpg; loading into the same view replaces any earlier request for a
            // recycled row.
            Glide.with(context).load("https://campaign-media.example/CampaignPosters/${campaignPost.poster}")
                .placeholder(circularProgressDrawable).into(posterImg)
            // The listener is set again on each bind so a tap uses this item's URL, sent under the
            // "image" extra.
            itemView.setOnClickListener {
                context.startActivity(
                    Intent(context, ImageViewerActivity::class.java).putExtra(
                        "image",
                        "https://campaign-media.example/CampaignPosters/${campaignPost.poster}"
                    )
                )
            }
        }
    }
}
