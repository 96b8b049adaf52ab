/*
 * Menu screen that turns taps on its rows into navigation. onCreateView inflates the view binding,
 * and onViewCreated then wires a click listener onto each row. Eight rows each start a separate
 * activity with an explicit Intent, while the privacy and terms rows open fixed web pages in a
 * Custom Tab. The Custom Tab intent is built once in onViewCreated and shared by both web rows,
 * and it is created before any listener is attached.
 */
package com.cytelix.nrm.ui.main.about

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

import com.cytelix.nrm.databinding.FragmentAboutBinding
import com.cytelix.nrm.ui.main.about.documents.DocumentsActivity
import com.cytelix.nrm.ui.main.about.gallery.AlbumActivity

import android.content.Intent

class AboutFragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, which the fragment lifecycle runs
     * afterwards, so the lateinit property is set before its first use.
     */
    private lateinit var binding: FragmentAboutBinding
    private lateinit var builder: CustomTabsIntent.Builder
    private lateinit var customTabsIntent: CustomTabsIntent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The builder only configures the toolbar colour; the built intent stored in
        // customTabsIntent is what the two web rows reuse on every tap.
        builder = CustomTabsIntent.Builder()
        //custom toolbar colour for the custom tabs intent
        builder.setToolbarColor((Color.parseColor("#ffd401")))
        customTabsIntent = builder.build()

        binding.aboutUs.setOnClickListener {
            // requireActivity throws IllegalStateException when the fragment is detached; a click
            // can only arrive while this view is on screen, so a host activity is there to start
            // from.
            startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
        }

        binding.ourHistory.setOnClickListener {
            startActivity(Intent(requireActivity(), OurHistoryActivity::class.java))
        }

        binding.ourConstitution.setOnClickListener {
            startActivity(Intent(requireActivity(), OurConstitutionActivity::class.java))
        }

        binding.partyStructure.setOnClickListener {
            startActivity(Intent(requireActivity(), PartyStructureActivity::class.java))
        }

        binding.joinNrm.setOnClickListener {
            startActivity(Intent(requireActivity(), JoinNrmActivity::class.java))
        }

        binding.nrmGallery.setOnClickListener {
            startActivity(Intent(requireActivity(), AlbumActivity::class.java))
        }

        binding.ourDocuments.setOnClickListener {
            startActivity(Intent(requireActivity(), DocumentsActivity::class.java))
        }

        binding.nrmFundraising.setOnClickListener {
            startActivity(Intent(requireActivity(), NrmFundraisingActivity::class.java))
        }

        binding.appPrivacyPolicy.setOnClickListener {
            // launchUrl shows the page in a Custom Tab over the host activity instead of inside
            // this fragment's own layout.
            customTabsIntent.launchUrl(requireActivity(), Uri.parse("https://policies.example/privacy"))
        }

        binding.appTermsOfUse.setOnClickListener {
            customTabsIntent.launchUrl(requireActivity(), Uri.parse("https://policies.example/terms"))
        }

    }
}
