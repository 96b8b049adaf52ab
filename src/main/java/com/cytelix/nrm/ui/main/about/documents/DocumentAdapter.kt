/*
 * Shows a list of Document entries in a RecyclerView, one inflated row per entry, each with a
 * Glide-loaded image, a title and a button. Binding goes through DocumentHolder.bindViews, which
 * reads the current documentList, so a list replaced from outside appears only once the caller
 * notifies the adapter. Tapping a row's button opens its document_url in a custom tab with a fixed
 * toolbar colour.
 */
package com.cytelix.nrm.ui.main.about.documents

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.SingleDocumentLayoutBinding
import com.bumptech.glide.Glide

class DocumentAdapter(val context: Context, var documentList: List<Document>) :
    RecyclerView.Adapter<DocumentAdapter.DocumentHolder>() {

    /**
     * Rebuilt on every button tap and shared by all rows, so they only ever hold the values from
     * the most recent tap.
     */
    private lateinit var builder: CustomTabsIntent.Builder
    private lateinit var customTabsIntent: CustomTabsIntent

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentHolder {
        val binding = SingleDocumentLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return DocumentHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentHolder, position: Int) {
        holder.bindViews(documentList[position])
    }

    override fun getItemCount(): Int {
        return documentList.size
    }

    /**
     * Inner so that it can reach the adapter's context for Glide and for launching the custom tab.
     */
    inner class DocumentHolder(val binding: SingleDocumentLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindViews(document: Document) {
            // Without an image a recycled holder shows the placeholder, not the previous row's image.
            if (!document.image.isNullOrEmpty()){
                Glide.with(context)
                    .load(document.image)
                    .placeholder(R.drawable.img_placeholder)
                    .into(binding.documentImage)
            } else {
                Glide.with(context).load(R.drawable.img_placeholder).into(binding.documentImage)
            }

            binding.documentName.text = document.title

            // Opens the document in a Chrome custom tab
            binding.documentButton.setOnClickListener {
                builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(Color.parseColor("#ffd401"))
                customTabsIntent = builder.build()
                // A document without a document_url has nothing to open.
                document.document_url?.let { customTabsIntent.launchUrl(context, Uri.parse(it)) }
            }

        }

    }

}
