/*
 * Binds CampaignPost items to single_campaign_poster rows in a RecyclerView. onCreateViewHolder
 * inflates the row, and onBindViewHolder passes the item at that position to the holder. The
 * holder shows the poster through Glide and, on tap, starts ImageViewerActivity with the same
 * image URL.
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

class CampaignPostAdapter(val context: Context, private val campaignPostList: List<CampaignPost>) :
    RecyclerView.Adapter<CampaignPostAdapter.CampaignPostHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignPostHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_campaign_poster, parent, false)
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
         * Found once per holder at creation and kept across every rebind of the recycled row.
         */
        private val posterImg: RoundedImageView = itemView.findViewById(R.id.campaign_poster_image)
        fun bindViews(campaignPost: CampaignPost) {
            // Each bind starts its own spinner, sized in pixels, which shows until Glide finishes
            // loading the image.
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()
            // The URL is the base CampaignPosters path plus the poster value, e.g. "b.png" gives
            // CampaignPosters/b.png; a new load into this view drops the previous one.
            Glide.with(context).load("https://campaign-media.example/CampaignPosters/${campaignPost.poster}")
                .placeholder(circularProgressDrawable).into(posterImg)
            // Reset on each bind so a recycled row opens the current post's image, passed under
            // the "image" key.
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
