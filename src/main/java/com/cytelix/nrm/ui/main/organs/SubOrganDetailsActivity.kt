/*
 * Shows the sub-organ stored as selectedSubOrgan in NrmPreferences, rather than one passed in the
 * intent. It sets the title to the sub-organ's name and lists its executives through
 * OrganExecutiveAdapter. It renders its about HTML in a read-only editor view whose text colour
 * follows the night mode.
 */
package com.cytelix.nrm.ui.main.organs

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.databinding.ActivitySubOrganDetailsBinding
import com.cytelix.nrm.network.NrmSubOrgan
import com.cytelix.nrm.ui.main.NrmPreferences

class SubOrganDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySubOrganDetailsBinding
    /**
     * Read lazily on first use in onCreate; a null result leaves the title, list and about text
     * empty.
     */
    private val subOrgan: NrmSubOrgan? by lazy { NrmPreferences(this).selectedSubOrgan }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubOrganDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = subOrgan?.name
        // If the sub-organ or its executives list is null, the adapter is set to null and the list
        // shows no rows.
        binding.executivesRv.adapter = subOrgan?.executives?.let { OrganExecutiveAdapter(this, it) }
        displayHtml(subOrgan?.about)
    }

    private fun displayHtml(html: String?){
        // A null about shows nothing. The style block sits after the body and limits images to the
        // editor width.
        binding.aboutInfo.setHtml(
            html.orEmpty() + " <head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>"
        )
        // A transparent background, no focus and disabled input make the editor behave as a
        // read-only display.
        binding.aboutInfo.setEditorBackgroundColor(Color.TRANSPARENT)
        binding.aboutInfo.clearFocusEditor()
        binding.aboutInfo.setInputEnabled(false)
        // Match the editor text colour to the current night mode
        val nightModeFlags: Int? = resources?.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK
        )
        // With the mask 0x30, a uiMode of 0x21 gives 0x20, which is NIGHT_YES, so the text is
        // white. A null resources or configuration gives null, and no branch changes the colour.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            binding.aboutInfo.setEditorFontColor(Color.WHITE)
        } else if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            binding.aboutInfo.setEditorFontColor(Color.BLACK)
        } else if (nightModeFlags == Configuration.UI_MODE_NIGHT_UNDEFINED) {
            binding.aboutInfo.setEditorFontColor(Color.BLACK)
        }
    }

    /**
     * Same up-arrow handling as the executive details screen; every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}
