package com.cytelix.nrm.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * These lists exist once per process and outlive any activity. Both lists must stay the same
 * length and in step.
 */
internal val fragmentList = arrayListOf<Fragment>()
internal val fragmentTitles = arrayListOf<String>()

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    /**
     * Reads the file-level lists, which every instance shares. Position must be below getCount().
     */
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitles[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }



    /**
     * The fragment and its title are added together so that index i in both lists is the same
     * page.
     */
    fun addFragments(fragment: Fragment, title: String){
        fragmentList.add(fragment)
        fragmentTitles.add(title)
    }

    /**
     * Clears the shared lists, which empties every instance of this adapter.
     */
    fun clearFragments(){
        fragmentList.clear()
        fragmentTitles.clear()
    }

}
