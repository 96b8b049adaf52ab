/*
 * Shows the party structure layout with the title "NRM" followed by a string resource. Tapping the
 * Up arrow triggers back navigation.
 */
package com.cytelix.nrm.ui.main.about

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R

class PartyStructureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_structure)

        // The safe calls skip the action bar setup if there is no action bar, instead of throwing.
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "NRM ${getString(R.string.party_structure)}"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        // Returns true for every item, so this activity handles all menu selections itself.
        return true
    }
}
