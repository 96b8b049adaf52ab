package com.cytelix.nrm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.cytelix.nrm.databinding.ActivityMainBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.SectionsPagerAdapter

/**
 * The hub every sign-in path opens: the toolbar, and the tabs over the view pager.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    lateinit var prefs: NrmPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        prefs = NrmPreferences(this)

        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        sectionsPagerAdapter.clearFragments()
        binding.viewPager.adapter = sectionsPagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
    }
}
