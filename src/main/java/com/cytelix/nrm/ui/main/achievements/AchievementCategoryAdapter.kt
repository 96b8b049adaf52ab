/*
 * Lists the categories of one achievement in a RecyclerView. Each row is inflated from
 * single_achievement_category and shows the entry's description, title and image.
 */
package com.cytelix.nrm.ui.main.achievements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.nrm.R
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class AchievementCategoryAdapter(
    val context: Context,
    private val categories: List<AchievementCategories>
): RecyclerView.Adapter<AchievementCategoryAdapter.AchievementCategoryHolder>() {

    /**
     * The view lookups happen once per inflated row, not on every bind.
     */
    class AchievementCategoryHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val image: RoundedImageView = itemView.findViewById(R.id.pr_achievement_image)
        val title: TextView = itemView.findViewById(R.id.pr_achievement_title)
        val desc: TextView = itemView.findViewById(R.id.pr_achievement_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementCategoryHolder {
        return AchievementCategoryHolder(LayoutInflater.from(context).inflate(R.layout.single_achievement_category, parent, false))
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Rows are reused, so every bind sets all three views. The image URL arrives complete from
     * AchievementPreviewActivity, and the placeholder drawable shows until Picasso finishes
     * loading it.
     */
    override fun onBindViewHolder(holder: AchievementCategoryHolder, position: Int) {
        val category = categories[position]

        holder.desc.text = category.desc
        holder.title.text = category.title

        Picasso.get().load(category.image).placeholder(R.drawable.place_holder).into(holder.image)
    }
}
