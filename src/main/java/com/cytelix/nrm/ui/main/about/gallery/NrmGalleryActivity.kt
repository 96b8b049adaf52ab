/*
 * Shows the pictures of one album that AlbumAdapter passes in as a JSON "album" extra. The album
 * is parsed on first use, in onCreate, where its title goes to the action bar and its pictures
 * feed a GalleryAdapter. The up arrow acts as back.
 */
package com.cytelix.nrm.ui.main.about.gallery

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.databinding.ActivityNrmGalleryBinding
import com.google.gson.Gson

class NrmGalleryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNrmGalleryBinding
    lateinit var galleryAdapter: GalleryAdapter
    /**
     * Parsed once, on first access in onCreate, and reused after that; the intent must carry the
     * "album" extra.
     */
    private val album: Album by lazy {
        Gson().fromJson(intent.getStringExtra("album"), Album::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNrmGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = album.title
        galleryAdapter = GalleryAdapter(this, album.pictures)

        binding.galleryRv.adapter = galleryAdapter
        binding.galleryRv.setHasFixedSize(true)
        // As in AlbumActivity, the pool keeps no rows of view type 0 for reuse.
        binding.galleryRv.recycledViewPool.setMaxRecycledViews(0,0)

    }

    /**
     * The up arrow is handled as back, and the call still goes on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
