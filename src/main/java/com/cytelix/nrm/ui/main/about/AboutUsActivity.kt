/*
 * Static about screen: onCreate inflates the binding, sets it as the content and puts a title and
 * an up arrow in the action bar, and onOptionsItemSelected handles that arrow.
 */
package com.cytelix.nrm.ui.main.about

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityAboutUsBinding

/**
 * Static about screen: its binding holds only the root, shown under the action bar with an up
 * arrow.
 */
class AboutUsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.about_us)
    }

    /**
     * The up arrow goes back the way the back key does. Every item, home included, still falls
     * through to the superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
