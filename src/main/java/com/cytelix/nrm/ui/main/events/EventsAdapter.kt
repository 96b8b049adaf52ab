/*
 * Binds a list of events to cards that show the day and month, title, venue and an image fetched
 * from a fixed host by the event's image name. Tapping a card opens EventPreviewActivity and
 * passes the event's fields as extras whose keys match the ones that activity reads. The card
 * shows the raw date split into day and month through Constants, while the preview gets the fully
 * formatted date.
 */
package com.cytelix.nrm.ui.main.events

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
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class EventsAdapter(val context: Context, private val eventList: ArrayList<Event>) : RecyclerView.Adapter<EventsAdapter.EventsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsHolder {

        // Inflates with the parent for its layout params but does not attach, because RecyclerView
        // adds the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.single_event, parent, false)
        return EventsHolder(view)
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

    /**
     * The views are looked up once per holder, so rebinding on scroll skips repeated findViewById
     * calls.
     */
    class EventsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val eventCard: CardView = itemView.findViewById(R.id.event_card)
        val title: TextView = itemView.findViewById(R.id.event_title)
        val image: RoundedImageView = itemView.findViewById(R.id.event_image)
        val venue: TextView = itemView.findViewById(R.id.event_venue)
        val month: TextView = itemView.findViewById(R.id.event_month)
        val day: TextView = itemView.findViewById(R.id.event_day)
    }

    override fun onBindViewHolder(holder: EventsHolder, position: Int) {
        val event = eventList[position]

        holder.day.text = Constants.formatDay(event.date)
        holder.month.text = Constants.formatMonth(event.date)
        holder.title.text = event.title
        holder.venue.text = event.venue

        // The image name becomes a full URL here, and the same URL is passed to the preview.
        Picasso.get().load("https://media-host.example/EventImages/${event.image}").placeholder(R.drawable.place_holder).into(holder.image)

        holder.eventCard.setOnClickListener {
            val intent = Intent(context, EventPreviewActivity::class.java)
            intent.putExtra("image", "https://media-host.example/EventImages/${event.image}")
            intent.putExtra("title", event.title)
            intent.putExtra("venue", event.venue)
            // The preview shows this formatted string as it is, while the card above splits the
            // raw date.
            intent.putExtra("date", Constants.formatDate(event.date))
            intent.putExtra("start_time", event.startTime)
            intent.putExtra("end_time", event.endTime)
            intent.putExtra("about", event.about)
            // Put as Double values so that getDouble in the preview reads them back; any other
            // type would read as 0.0.
            intent.putExtra("lat", event.lat)
            intent.putExtra("lng", event.lng)
            context.startActivity(intent)
        }
    }
}
