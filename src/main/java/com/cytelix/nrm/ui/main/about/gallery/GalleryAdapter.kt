/*
 * Shows one album's pictures as thumbnails loaded through Glide with a placeholder. The list is
 * fixed when the adapter is built. Tapping a thumbnail opens StfalconImageViewer full screen over
 * every picture in the list. The viewer starts at the tapped picture and animates out of its
 * thumbnail.
 */
package com.cytelix.nrm.ui.main.about.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.SingleGalleryImageBinding
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer

class GalleryAdapter(
    val context: Context,
    val galleryList: List<AlbumImage>
) : RecyclerView.Adapter<GalleryAdapter.GalleryHolder>() {



    inner class GalleryHolder(val binding: SingleGalleryImageBinding)
        : RecyclerView.ViewHolder(binding.root){

            /**
             * The click handler is set on each bind, so it always captures this holder's own
             * thumbnail view.
             */
            fun bindViews(picture: AlbumImage) {
                Glide.with(context)
                    .load(picture.image)
                    .placeholder(R.drawable.img_placeholder)
                    .into(binding.galleryImage)

                binding.root.setOnClickListener {
                    // The position is read at click time, not at bind time. For example, tapping
                    // the third thumbnail gives 2, and the viewer opens on that page.
                    val position = absoluteAdapterPosition
                    // The viewer pages over every picture, not just the tapped one.
                    val list = galleryList.map { it.image.toString() }

                    // The viewer calls this lambda for each page it shows, so full-size images
                    // load through Glide with the same placeholder.
                    StfalconImageViewer.Builder(context, list) { view, image ->
                        Glide.with(context)
                            .load(image)
                            .placeholder(R.drawable.img_placeholder)
                            .into(view)
                    }
                        .withHiddenStatusBar(false)
                        .withTransitionFrom(binding.galleryImage)
                        .withStartPosition(position)
                        .allowSwipeToDismiss(true)
                        .show()
                }


            }
        }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryHolder {
        val inflater = LayoutInflater.from(context)
        val binding = SingleGalleryImageBinding.inflate(inflater, parent, false)
        return GalleryHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryHolder, position: Int) {
        holder.bindViews(galleryList[position])
    }

    override fun getItemCount(): Int {
        return galleryList.size
    }


}
