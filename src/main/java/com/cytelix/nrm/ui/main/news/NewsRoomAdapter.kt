/*
 * Binds a list of News items to cards in a RecyclerView, loads each card's image by URL, and opens
 * NewsPreviewActivity when a card is tapped. The holder looks up its views once, and
 * onBindViewHolder fills them and sets the click listener each time a card is bound.
 */
package com.cytelix.nrm.ui.main.news

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.ui.main.Constants
import com.cytelix.nrm.ui.main.home.News
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class NewsRoomAdapter(
    var context: Context,
    var newsList: List<News>
) : RecyclerView.Adapter<NewsRoomAdapter.NewsRoomHolder>() {


    inner class NewsRoomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val newsCard = itemView.findViewById<LinearLayout>(R.id.news_card)
        val newsImage: RoundedImageView = itemView.findViewById(R.id.news_image)
        val newsHeadline: TextView = itemView.findViewById(R.id.news_headline)
        val newsBody: TextView = itemView.findViewById(R.id.news_body)
        val newsDate: TextView = itemView.findViewById(R.id.news_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsRoomHolder {
        // Passing parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the view to the RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.single_news_layout, parent, false)
        return NewsRoomHolder(view)
    }

    override fun onBindViewHolder(holder: NewsRoomHolder, position: Int) {
        val news = newsList[position]
        // This listener is set on every bind because holders are recycled: it captures the item at
        // this position, so a reused card opens the news it now shows. The context must be able to
        // start activities, and the fragment passes its activity.
        holder.newsCard.setOnClickListener {
            val intent = Intent(context, NewsPreviewActivity::class.java)
            intent.putExtra("image", "https://portal.example/NewsImages/${news.image}".replace(" ", "%20"))
            intent.putExtra("headline", news.headline)
            intent.putExtra("body", news.body)
            intent.putExtra("date", Constants.formatDate(news.date))
            context.startActivity(intent)
        }

        // A file name such as my photo.jpg becomes my%20photo.jpg in the URL; only spaces are
        // replaced, and other characters pass through unchanged.
        val image = "https://portal.example/NewsImages/${news.image}"
        // Spaces in image file names must be percent-encoded for the URL to load
        Picasso
            .get()
            .load(image.replace(" ", "%20"))
            .placeholder(R.drawable.chairman)
            .into(holder.newsImage)

        holder.newsHeadline.text = news.headline
        holder.newsDate.text = Constants.formatDate(news.date)
        holder.newsBody.text = news.body
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

}
