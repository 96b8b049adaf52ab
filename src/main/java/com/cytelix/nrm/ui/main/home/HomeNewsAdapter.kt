/*
 * Binds a list of News items to home_latest_update rows, showing each item's thumbnail, headline
 * and formatted date. Tapping a row opens NewsPreviewActivity with the whole item passed as intent
 * extras.
 */
package com.cytelix.nrm.ui.main.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.ui.main.Constants
import com.cytelix.nrm.ui.main.news.NewsPreviewActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class HomeNewsAdapter (var context: Context, var newsList: List<News>) : RecyclerView.Adapter<HomeNewsAdapter.HomeNewsHolder>() {
    /**
     * Looks up the row's views once, when the holder is created, so binding only has to set
     * values.
     */
    inner class HomeNewsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val newsCard: CardView = itemView.findViewById(R.id.home_news_card)
        val newsImage: RoundedImageView = itemView.findViewById(R.id.roundedImageView)
        val newsHeadline: TextView = itemView.findViewById(R.id.update_headline)
        val newsDate: TextView = itemView.findViewById(R.id.update_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewsAdapter.HomeNewsHolder {
        val layoutInflater = LayoutInflater.from(context)
        return HomeNewsHolder(layoutInflater.inflate(R.layout.home_latest_update, parent, false))
    }

    override fun onBindViewHolder(holder: HomeNewsAdapter.HomeNewsHolder, position: Int) {
        val news = newsList[position]
        // The listener is replaced on every bind, so a recycled row opens the item it now shows
        // rather than the one it was first bound to.
        holder.newsCard.setOnClickListener {
            val intent = Intent(context, NewsPreviewActivity::class.java)
            // The stored image value is a file name appended to the NewsImages path; the thumbnail
            // below loads the same URL.
            intent.putExtra("image", "https://backend.example/NewsImages/${news.image}")
            intent.putExtra("headline", news.headline)
            intent.putExtra("body", news.body)
            // The preview receives the date already formatted, exactly as the row shows it.
            intent.putExtra("date", Constants.formatDate(news.date))
            context.startActivity(intent)

        }
        // The placeholder stays in the image view until the download completes.
        Picasso.get()
                .load("https://backend.example/NewsImages/${news.image}")
                .placeholder(R.drawable.img_placeholder)
                .into(holder.newsImage)
        holder.newsHeadline.text = news.headline
        holder.newsDate.text = Constants.formatDate(news.date)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

}
