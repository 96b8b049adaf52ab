/*
 * Binds each Blogger to a row layout through BloggerHolder, which looks its views up once and, on
 * every bind, sets the texts and replaces both button listeners. The follow button opens a dialog
 * built from a layout. The WhatsApp button builds a send link from the contact number and hands it
 * to openLink.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam.bloggers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R

/**
 * Shows bloggers with follow and WhatsApp actions, from the list it is given, which the caller
 * refills in place.
 */
class BloggerAdapter(val context: Context, private val bloggersList: List<Blogger>) : RecyclerView.Adapter<BloggerAdapter.BloggerHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BloggerHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.single_blogger_item, parent, false)
    return BloggerHolder(view)
  }

  override fun getItemCount(): Int {
    return bloggersList.size
  }

  override fun onBindViewHolder(holder: BloggerHolder, position: Int) {
    val blogger = bloggersList[position]
    holder.bindViews(blogger)
  }

  class BloggerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val followBtn: Button = itemView.findViewById(R.id.follow_blogger_btn)
    private val whatsAppBtn: Button = itemView.findViewById(R.id.whatsapp_blogger_btn)
    private val contactTxt: TextView = itemView.findViewById(R.id.blogger_contact)
    private val nameTxt: TextView = itemView.findViewById(R.id.blogger_name)
    private val locationTxt: TextView = itemView.findViewById(R.id.blogger_location)

    fun bindViews(blogger: Blogger) {
      // An empty location or contact shows the word unknown instead of a blank field.
      locationTxt.text = if (blogger.location.isNotEmpty()) blogger.location else "unknown"
      contactTxt.text = if (blogger.contact.isNotEmpty()) blogger.contact else "unknown"
      nameTxt.text = blogger.name

      // Listeners are set again on each bind, so a recycled holder acts on the blogger it now
      // shows, not the one it showed before.
      followBtn.setOnClickListener {
        val builder = AlertDialog.Builder(itemView.context)
        val dialogView = LayoutInflater.from(itemView.context).inflate(R.layout.follow_dialog, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
      }

      whatsAppBtn.setOnClickListener {
          if(blogger.contact.isEmpty()){
              Toast.makeText(itemView.context, "Not Connected", Toast.LENGTH_SHORT).show()
          }
          else{
              // Leading zeros are replaced with the country code
              val url =
                  "https://api.whatsapp.com/send?phone=" + blogger.contact.replaceFirst("^0+(?!$)".toRegex(), "256")
              // For a contact of 0772123456 the link ends in phone=256772123456; a contact with no
              // leading zero is sent unchanged.
              openLink(url)
          }
      }
    }

    fun openLink(url: String) {
      val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
      itemView.context.startActivity(intent)
    }

  }
}
