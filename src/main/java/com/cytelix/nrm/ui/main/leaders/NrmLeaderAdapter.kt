/*
 * Binds a list of NrmLeader entries to RecyclerView rows, each showing a name, a position and a
 * portrait loaded with Picasso. The adapter keeps the list it was given and reads it by position
 * at bind time, so the row count is the list's size whenever RecyclerView asks. Tapping a row's
 * card opens LeaderPreviewActivity with that leader's fields passed as string extras.
 */
package com.cytelix.nrm.ui.main.leaders

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.nrm.R
import com.squareup.picasso.Picasso

import java.util.ArrayList

class NrmLeaderAdapter(
    var context: Context,
    private val nrmLeaderList: ArrayList<NrmLeader>
) :
    RecyclerView.Adapter<NrmLeaderAdapter.NrmLeaderHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NrmLeaderHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_leader_layout, parent, false)
        return NrmLeaderHolder(view)
    }

    override fun onBindViewHolder(holder: NrmLeaderHolder, position: Int) {
        val leader: NrmLeader = nrmLeaderList[position]
        holder.name.text = leader.name
        holder.position.text = leader.position
        // The image field is a file name appended to a fixed base path, and the same joined string
        // is sent as the "image" extra below.
        val imageUrl = "https://media.example/LeaderImages/" + leader.image
        // The avatar drawable fills the view until the download completes.
        Picasso.get().load(imageUrl).placeholder(R.drawable.avatar).into(holder.image)

        // The listener captures this row's leader, so rebinding a recycled holder replaces it with
        // the new row's leader.
        holder.card.setOnClickListener {
            val intent = Intent(context, LeaderPreviewActivity::class.java)
            intent.putExtra("name", leader.name)
            intent.putExtra("position", leader.position)
            intent.putExtra("about", leader.about)
            intent.putExtra("image", "https://media.example/LeaderImages/" + leader.image)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return nrmLeaderList.size
    }

    inner class NrmLeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.leader_name)
        val position: TextView = itemView.findViewById(R.id.leader_position)
        val image: ImageView = itemView.findViewById(R.id.leader_image)
        val card: LinearLayout = itemView.findViewById(R.id.leader_card_layout)
    }


}
