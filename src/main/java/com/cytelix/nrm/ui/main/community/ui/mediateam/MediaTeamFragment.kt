/*
 * Hosts a tabbed pager of three media-team lists: bloggers, TV stations and radio stations. Once
 * the view exists, it sends the toolbar's back arrow to the activity and fills a
 * MediaTeamPagerAdapter with the three page fragments and their tab titles. It then links the tabs
 * to the pager and attaches the adapter last.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.cytelix.nrm.databinding.FragmentMediaTeamBinding
import com.cytelix.nrm.ui.main.community.ui.mediateam.bloggers.BloggersFragment
import com.cytelix.nrm.ui.main.community.ui.mediateam.mediastations.TVStationsFragment

class MediaTeamFragment : Fragment() {
  private lateinit var binding : FragmentMediaTeamBinding
  lateinit var toolbar: Toolbar

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentMediaTeamBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    toolbar = binding.mediaTeamToolbar

    toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

    // Only the page on screen is moved to the resumed state; the neighbouring pages stop at
    // started.
    val adapter = MediaTeamPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    binding.mediaTeamTabs.setupWithViewPager(binding.mediaTeamViewPager)

    // The page lists live at file level in the adapter's file, so clearing them first stops a
    // recreated view from appending the three pages a second time.
    adapter.clearFragments()

    adapter.apply {
      addFragments(BloggersFragment(), "Bloggers")
      addFragments(TVStationsFragment(), "TV Stations")
      addFragments(RadioStationsFragment(), "Radio Stations")
    }

    adapter.notifyDataSetChanged()

    // With three pages, a limit of two keeps every page alive whichever tab is selected.
    binding.mediaTeamViewPager.offscreenPageLimit = 2
    binding.mediaTeamViewPager.adapter = adapter
  }

}
