/*
 * Lists the groups the user has joined, one row per Group with its name and picture. A row tap
 * serialises the whole Group to JSON with Gson and starts GroupChatActivity from the fragment with
 * request code 1, so the result returns to that fragment's onActivityResult. The list is only read
 * here.
 */
package com.cytelix.nrm.ui.main.community.ui.groups

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.SingleJoinedGroupsLayoutBinding
import com.google.gson.Gson
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class JoinedGroupsAdapter(val context: Context,
                          val groupsList: List<Group>, val fragment: NrmGroupsFragment)
    : RecyclerView.Adapter<JoinedGroupsAdapter.JoinedGroupsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JoinedGroupsHolder {
        val binding = SingleJoinedGroupsLayoutBinding.inflate(LayoutInflater.from(context),parent,false)
        return JoinedGroupsHolder(binding)
    }

    override fun onBindViewHolder(holder: JoinedGroupsHolder, position: Int) {
        holder.bindViews(groupsList[position])
    }

    override fun getItemCount(): Int {
        return groupsList.size
    }
    inner class JoinedGroupsHolder(val binding: SingleJoinedGroupsLayoutBinding):RecyclerView.ViewHolder(binding.root){
        fun bindViews(group: Group) {
            itemView.setOnClickListener {
                // Starting from the fragment rather than the context routes the result to the
                // fragment; the chat screen must parse the "group" extra back from JSON.
                fragment.startActivityForResult(Intent(context,GroupChatActivity::class.java).putExtra("group", Gson().toJson(group)), 1)
            }
            binding.joinedGroupName.text = group.name
           val picture = group.picture
            // Clearing the cached picture and loading with NO_STORE forces a fresh download on
            // each bind, with the avatar drawable shown until it arrives.
            Picasso.get().invalidate(picture)
            Picasso.get().load(picture)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.avatar)
                .into(binding.joinedGroupImg)
        }
    }
}
