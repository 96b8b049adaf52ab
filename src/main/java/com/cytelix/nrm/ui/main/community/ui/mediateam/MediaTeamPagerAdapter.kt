/*
 * Serves pager pages from two parallel lists, one of fragments and one of tab titles, which
 * addFragments keeps the same length by appending to both; getItem and getPageTitle index them by
 * position, and getCount takes the fragment list's size.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// Shared by all adapter instances
private val fragmentList = ArrayList<Fragment>()
private val fragmentTitles = ArrayList<String>()

class MediaTeamPagerAdapter (fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

  override fun getItem(position: Int): Fragment {
    return fragmentList[position]
  }

  override fun getPageTitle(position: Int): CharSequence {
    return fragmentTitles[position]
  }

  override fun getCount(): Int {
    return fragmentList.size
  }

  fun addFragments(fragment: Fragment, title: String) {
    fragmentList.add(fragment)
    fragmentTitles.add(title)
  }

  fun clearFragments() {
    fragmentList.clear()
    fragmentTitles.clear()
  }

}
