/*
 * Binds each Album into a row that shows a cover image, the title and the picture count. The list
 * is a var, so AlbumActivity can swap in fetched albums and then notify the adapter. Tapping a row
 * turns the whole album into JSON and opens NrmGalleryActivity with it under the "album" extra,
 * which that activity parses back.
 */
package com.cytelix.nrm.ui.main.about.gallery

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.SingleAlbumLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

class AlbumAdapter(val context: Context, var list: List<Album>
) : RecyclerView.Adapter<AlbumAdapter.AlbumHolder>() {

    inner class AlbumHolder(val binding: SingleAlbumLayoutBinding) : RecyclerView.ViewHolder(binding.root){


        fun bindViews(album: Album) {
            // The cover is the album's last picture. With no pictures, Glide is not called and the
            // row keeps the image its layout sets.
            if(album.pictures.isNotEmpty()){
                Glide.with(context)
                    .load(album.pictures.last().image)
                    .placeholder(R.drawable.img_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.albumImg)
            }

            binding.title.text = album.title
            // The count is the size of pictures, so an album with 3 pictures shows "3".
            binding.imageCount.text = album.pictures.size.toString()

            binding.root.setOnClickListener {
                // The full album, pictures included, travels as one JSON string, so the next
                // screen needs no second request.
                context.startActivity(Intent(context, NrmGalleryActivity::class.java)
                    .putExtra("album", Gson().toJson(album)))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        val inflater = LayoutInflater.from(context)
        val binding = SingleAlbumLayoutBinding.inflate(inflater, parent, false)
        return AlbumHolder(binding)
    }

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
            holder.bindViews(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }




}
