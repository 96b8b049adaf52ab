/*
 * Shows a list of ContactMenu entries, each row displaying the entry's icon and title, and
 * forwards taps to a ContactMenuClickListener together with the tapped entry. Rows are inflated
 * with the supplied context rather than the parent's.
 */
package com.cytelix.nrm.ui.main.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.databinding.SingleContactItemBinding

class ContactMenuAdapter(
     val context: Context,
     var list: List<ContactMenu>,
     val listener: ContactMenuClickListener
 ): RecyclerView.Adapter<ContactMenuAdapter.ContactMenuHolder>() {

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactMenuHolder {
         return ContactMenuHolder(
             SingleContactItemBinding.inflate(LayoutInflater.from(context),parent,false)
         )
     }

     override fun getItemCount(): Int = list.size

     override fun onBindViewHolder(holder: ContactMenuHolder, position: Int) {
         holder.setData(list[position])
     }

     inner class ContactMenuHolder(val binding: SingleContactItemBinding) :
         RecyclerView.ViewHolder(binding.root){
         fun setData(menu: ContactMenu){
             binding.contactFab.setImageResource(menu.icon)
             binding.contactTitle.text = menu.title

             // The click listener is set again on each bind so a recycled row reports the entry it
             // currently shows, not an earlier one.
             binding.root.setOnClickListener {
                 listener.onContactMenuClicked(menu)
             }
         }
     }
 }
