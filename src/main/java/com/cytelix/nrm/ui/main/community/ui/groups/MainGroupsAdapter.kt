/*
 * Lists groups the user can join, showing each group's name and picture with a join button. A tap
 * on the button reads the stored user id at that moment. A non-empty id passes the group's id to
 * the JoinGroupListener, which does the joining. Otherwise a dialog offers to go to the login
 * screen or to cancel. The list is only read and never changed here.
 */
package com.cytelix.nrm.ui.main.community.ui.groups

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.cytelix.nrm.LoginAndSignUpActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.SingleMainGroupsLayoutBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class MainGroupsAdapter(val context:Context, val groupsList: List<Group>,
                        val joinGroupListener: JoinGroupListener): RecyclerView.Adapter<MainGroupsAdapter.MainGroupsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainGroupsHolder {
        val binding = SingleMainGroupsLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return MainGroupsHolder(binding)
    }

    override fun onBindViewHolder(holder: MainGroupsHolder, position: Int) {
        holder.bindViews(groupsList[position])
    }

    override fun getItemCount(): Int {
        return groupsList.size
    }

    inner class MainGroupsHolder(val binding: SingleMainGroupsLayoutBinding):
        RecyclerView.ViewHolder(binding.root){
        fun bindViews(group: Group) {
            binding.groupName.text = group.name
           val picture = group.picture
            // The cached copy is dropped and NO_STORE is used, so the picture is refetched on
            // every bind.
            Picasso.get().invalidate(picture)
            Picasso.get().load(picture)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.avatar)
                .into(binding.groupImage)

            binding.joinGroupBtn.setOnClickListener {
                // Preferences are read on each click rather than at bind time, so a login made
                // after the row was drawn is seen without rebinding.
                val userId = NrmPreferences(context).userID
                // Both a null and an empty user id count as logged out.
                if (userId != null && userId.length > 0){
                    joinGroupListener.joinGroup(group.id)
                }else {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(context.getString(R.string.login_first))
                    // The login choice starts LoginAndSignUpActivity and then finishes the current
                    // screen, which requires the adapter's context to be an Activity or the cast
                    // throws ClassCastException.
                    builder.setPositiveButton(context.getString(R.string.login)) { dialog, which ->
                        context.startActivity(Intent(context, LoginAndSignUpActivity::class.java))
                        (context as Activity).finish()
                    }
                    // Cancel only closes the dialog and the join request is dropped.
                    builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
                        dialog.dismiss()
                    }
                    val alert = builder.create()
                    alert.show()
                }
            }
        }

    }
}
