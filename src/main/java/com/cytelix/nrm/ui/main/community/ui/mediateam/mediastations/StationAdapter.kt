/*
 * Binds a list of stations to rows that show only each station's logo, and tapping a row opens
 * StationPreviewActivity with the whole station serialized to JSON. Each holder uses the adapter's
 * context for loading images and starting the activity, which is why StationHolder is an inner
 * class.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam.mediastations

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView

class StationAdapter(
    val context: Context,
    private val stationList: List<Station>
) : RecyclerView.Adapter<StationAdapter.StationHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.single_station, parent, false)
        return StationHolder(itemView)
    }

    override fun getItemCount(): Int {
        return stationList.size
    }

    override fun onBindViewHolder(holder: StationHolder, position: Int) {
        val station = stationList[position]

        holder.bindViews(station)
    }

    inner class StationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //Station logo
        private val logo: RoundedImageView = itemView.findViewById(R.id.station_logo)

        fun bindViews(station: Station) {

            //Display logo
            Glide.with(context).load("https://api.example/MediaImages/" + station.logo)
                .placeholder(R.drawable.nrm_logo).into(logo)

            //Display station preview
            itemView.setOnClickListener {
                // The station is serialized at click time, so the "station" extra carries every
                // Station property under its own name.
                val stationToJson = Gson().toJson(station)
                context.startActivity(
                    Intent(context, StationPreviewActivity::class.java)
                        .putExtra("station", stationToJson)
                )
            }
        }

    }
}
