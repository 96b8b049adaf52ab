/*
 * Shows the history layout with an action bar titled from a string resource. Tapping the Up arrow
 * triggers back navigation.
 */
package com.cytelix.nrm.ui.main.about

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R

class OurHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_our_history)

        // Each !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDefaultDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.our_history)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        // Returns true for every item, so this activity handles all menu selections itself, not
        // only Up.
        return true
    }
}
