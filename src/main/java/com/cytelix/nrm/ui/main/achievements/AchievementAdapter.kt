/*
 * Shows each achievement as an image card with a title in a RecyclerView. A tap opens
 * AchievementPreviewActivity with that item's data in the intent extras. The holder looks up its
 * three views once, when the row is inflated, so binding only sets the text, the image and the
 * listener.
 */
package com.cytelix.nrm.ui.main.achievements

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.nrm.R
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class AchievementAdapter(val context: Context, private val achievementList: List<Achievements>) : RecyclerView.Adapter<AchievementAdapter.AchievementHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementHolder {
        return AchievementHolder(
            LayoutInflater.from(context).inflate(R.layout.single_achievement, parent, false)
        )
    }

    class AchievementHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: RoundedImageView = itemView.findViewById(R.id.achievement_image)
        val title: TextView = itemView.findViewById(R.id.achievement_title)
        val achievementCard: LinearLayout = itemView.findViewById(R.id.achievement_card)
    }

    override fun getItemCount(): Int {
        return achievementList.size
    }

    override fun onBindViewHolder(holder: AchievementHolder, position: Int) {
        val achievement = achievementList[position]
        // The stored image value is only a file name, so the full URL is built here. That same URL
        // is passed on unchanged, so the preview screen loads it without adding the base path
        // again.
        val image = "https://api.example/AchievementImages/" + achievement.image
        Picasso.get().load(image).into(holder.image)
        holder.title.text = achievement.title

        holder.achievementCard.setOnClickListener {
            val intent = Intent(context, AchievementPreviewActivity::class.java)
            // These extra keys must match the ones AchievementPreviewActivity reads. "achieves"
            // carries raw JSON array text, which that screen parses into categories.
            intent.putExtra("image", image)
            intent.putExtra("title", achievement.title)
            intent.putExtra("about", achievement.about)
            intent.putExtra("achieves", achievement.achieves)
            context.startActivity(intent)
        }
    }
}
