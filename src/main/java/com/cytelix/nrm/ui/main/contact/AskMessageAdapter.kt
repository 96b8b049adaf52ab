/*
 * Displays chat messages in a RecyclerView, one row per ChatMessage, inflating
 * AskNrmMessageBinding for each holder and filling it from the shared messages list by position.
 * The list is public and mutable so its owner can append to it and then notify the adapter.
 */
package com.cytelix.nrm.ui.main.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.AskNrmMessageBinding

class AskMessageAdapter(
     var messages: MutableList<ChatMessage>,
 ) : RecyclerView.Adapter<AskMessageAdapter.MessageViewHolder>() {

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
         return MessageViewHolder(
             AskNrmMessageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
         )
     }

     override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
         holder.setData(messages[position])
     }

     override fun getItemCount(): Int {
         return messages.size
     }

     inner class MessageViewHolder(val binding : AskNrmMessageBinding) :
     RecyclerView.ViewHolder(binding.root){
         fun setData(message: ChatMessage){
             binding.textMessage.text = message.message
             binding.avatar.visibility = View.VISIBLE
             // The isUser flag chooses the avatar drawable: the user picture when true, the robot
             // picture otherwise.
             if (message.isUser) binding.avatar.setImageResource(R.drawable.avatar)
             else binding.avatar.setImageResource(R.drawable.robot)
         }
     }

}
