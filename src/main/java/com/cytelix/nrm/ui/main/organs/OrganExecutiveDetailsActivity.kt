/*
 * Shows one executive's picture, name, position and about text, with the position also as the
 * action-bar title. The executive comes from the JSON string that OrganExecutiveAdapter puts in
 * the launching intent under "executive". The up arrow goes back.
 */
package com.cytelix.nrm.ui.main.organs

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityOrganExecutiveDetailsBinding
import com.cytelix.nrm.network.OrganExecutive
import com.bumptech.glide.Glide
import com.google.gson.Gson

class OrganExecutiveDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOrganExecutiveDetailsBinding
    /**
     * The key must match the adapter's putExtra. Being lazy, this runs on first use in onCreate,
     * when the intent is already set.
     */
    private val executive by lazy { Gson().fromJson(intent.getStringExtra("executive"), OrganExecutive::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrganExecutiveDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = executive.position

        Glide
            .with(this)
            .load(executive.image)
            .placeholder(R.drawable.profile_avatar_placeholder)
            .into(binding.picture)

        binding.executiveName.text = executive.name
        binding.executiveDetails.text = executive.about
        binding.executivePosition.text = executive.position
    }

    /**
     * The up arrow acts as back. Returning true marks every menu item as handled, including items
     * other than home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}
