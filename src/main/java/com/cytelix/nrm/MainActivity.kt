/*
 * Builds the main screen in onCreate: a profile button inside the toolbar, nine fragment tabs over
 * the view pager, a slide pager fed from NrmPreferences, and a poster list that first shows the
 * saved posters and then refreshes them from the network. The slide pager and its dot row stay in
 * step through markDot, which colours the dot of the selected page. Networking is initialized
 * before downloadCampaignPosts sends its request. The other buttons each only open another
 * activity.
 */
package com.cytelix.nrm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.cytelix.nrm.databinding.ActivityMainBinding
import com.cytelix.nrm.databinding.SingleSlideImageBinding
import com.cytelix.nrm.databinding.UserMenuProfileBinding
import com.cytelix.nrm.ui.main.ContactUsActivity
import com.cytelix.nrm.ui.main.ForwardCampaignPosterActivity
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.SectionsPagerAdapter
import com.cytelix.nrm.ui.main.about.AboutFragment
import com.cytelix.nrm.ui.main.about.JoinNrmActivity
import com.cytelix.nrm.ui.main.about.NrmFundraisingActivity
import com.cytelix.nrm.ui.main.achievements.AchievementsFragment
import com.cytelix.nrm.ui.main.community.ChatRoomActivity
import com.cytelix.nrm.ui.main.events.EventsFragment
import com.cytelix.nrm.ui.main.home.AllCampaignPostsActivity
import com.cytelix.nrm.ui.main.home.CampaignPost
import com.cytelix.nrm.ui.main.home.CampaignPostAdapter
import com.cytelix.nrm.ui.main.home.HomeFragment
import com.cytelix.nrm.ui.main.home.HomeSlide
import com.cytelix.nrm.ui.main.live.NrmLiveFragment
import com.cytelix.nrm.ui.main.live.NrmVideosFragment
import com.cytelix.nrm.ui.main.jobs.JobsFragment
import com.cytelix.nrm.ui.main.news.NewsRoomFragment
import com.cytelix.nrm.ui.main.organs.NrmOrgansFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso

/**
 * The hub every sign-in path opens: the toolbar with the profile picture, the slides the splash
 * saved, the campaign posters, and the tabs over the view pager.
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
        // Has to run before downloadCampaignPosts below, whose request goes through this library.
        AndroidNetworking.initialize(this)

        // Attaching to the toolbar puts the avatar into the action bar; the returned binding gives
        // the image view for both the picture and the click.
        val profile = UserMenuProfileBinding.inflate(layoutInflater, binding.toolbar, true)
        // With no saved picture nothing is loaded and the image view keeps whatever the layout
        // sets.
        if (!prefs.picture.isNullOrEmpty()) {
            Picasso.get().load(prefs.picture).placeholder(R.drawable.avatar).into(profile.toolbarProfile)
        }
        profile.toolbarProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

        // With this behaviour only the selected tab's fragment is resumed; the other created
        // fragments stop at started.
        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        sectionsPagerAdapter.clearFragments()
        sectionsPagerAdapter.addFragments(HomeFragment(), "Home")
        sectionsPagerAdapter.addFragments(NewsRoomFragment(), "News")
        sectionsPagerAdapter.addFragments(EventsFragment(), "Events")
        sectionsPagerAdapter.addFragments(AchievementsFragment(), "Achievements")
        sectionsPagerAdapter.addFragments(NrmOrgansFragment(), "Organs")
        sectionsPagerAdapter.addFragments(NrmLiveFragment(), "Live TV")
        sectionsPagerAdapter.addFragments(NrmVideosFragment(), "Videos")
        sectionsPagerAdapter.addFragments(JobsFragment(), "Jobs")
        sectionsPagerAdapter.addFragments(AboutFragment(), "About")
        binding.viewPager.adapter = sectionsPagerAdapter
        // Builds one tab per adapter page, labelled from the adapter's page titles, and keeps the
        // selected tab and page in step.
        binding.tabs.setupWithViewPager(binding.viewPager)

        showSlides(prefs.getSlideImages())

        showCampaignPosts(prefs.campaignPosts)
        downloadCampaignPosts()
        // Hides the poster strip only for this activity instance; nothing stores the choice.
        binding.campaignsClose.setOnClickListener { binding.campaignsLayout.visibility = View.GONE }
        binding.viewAllPosts.setOnClickListener {
            startActivity(Intent(this, AllCampaignPostsActivity::class.java))
        }
        binding.forwardPosterBtn.setOnClickListener {
            startActivity(Intent(this, ForwardCampaignPosterActivity::class.java))
        }
        binding.contactFab.setOnClickListener {
            startActivity(Intent(this, ContactUsActivity::class.java))
        }
        binding.fab.setOnClickListener {
            startActivity(Intent(this, ChatRoomActivity::class.java))
        }
        binding.fundBtn.setOnClickListener {
            startActivity(Intent(this, NrmFundraisingActivity::class.java))
        }
        binding.joinBtn.setOnClickListener {
            startActivity(Intent(this, JoinNrmActivity::class.java))
        }
    }

    /** One KenBurnsView page a slide, with a dot a page under them that marks the one shown. */
    private fun showSlides(slides: List<HomeSlide>) {
        // An empty slide list gives a count of zero, so the pager shows no pages.
        binding.homeSlideViewPager.adapter = object : PagerAdapter() {
            override fun getCount() = slides.size

            // The key returned from instantiateItem is the page view itself, so a view matches its
            // own key.
            override fun isViewFromObject(view: View, item: Any) = view == item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Attaching here adds the page to the container, which the pager expects
                // instantiateItem to do.
                val page = SingleSlideImageBinding.inflate(layoutInflater, container, true)
                Picasso.get().load(slides[position].image).placeholder(R.drawable.img_placeholder)
                    .into(page.slideImage)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // The key is the view, so it is removed directly.
                container.removeView(item as View)
            }
        }
        // Cleared first so the dot count equals the slide count: three slides give exactly three
        // dots.
        binding.dotsLayout.removeAllViews()
        for (i in slides.indices) {
            val dot = TextView(this)
            dot.text = "●"
            // Padding is in pixels, so the gap is 8 pixels whatever the screen density.
            dot.setPadding(8, 0, 8, 0)
            binding.dotsLayout.addView(dot)
        }
        // Matches the pager's first page; with no slides there are no dots and this changes
        // nothing.
        markDot(0)
        // Added once, in onCreate; each page change recolours the dots to follow the swipe.
        binding.homeSlideViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markDot(position)
        })
    }

    /**
     * Colours every dot grey except the one at selected. With three dots and selected 1, dot 1
     * takes colorPrimary while dots 0 and 2 turn grey; an index past the end leaves all of them
     * grey.
     */
    private fun markDot(selected: Int) {
        for (i in 0 until binding.dotsLayout.childCount) {
            val colour = if (i == selected) R.color.colorPrimary else android.R.color.darker_gray
            (binding.dotsLayout.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(this, colour))
        }
    }

    private fun showCampaignPosts(posts: List<CampaignPost>) {
        // A new adapter on each call, so the downloaded list fully replaces the saved one on
        // screen.
        binding.campaignPosterRv.adapter = CampaignPostAdapter(this, posts)
    }

    /** The saved posters show at once; a successful download replaces and saves them. */
    private fun downloadCampaignPosts() {
        // The response is taken as a raw string and parsed below with Gson.
        AndroidNetworking.get("https://api.example/retrieve_campaign_posters.php")
            .doNotCacheResponse()
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    try {
                        // TypeToken keeps the List<CampaignPost> element type, which a plain class
                        // literal would lose; the body has to be a JSON array of posts.
                        val posts = Gson().fromJson<List<CampaignPost>>(response,
                            object : TypeToken<List<CampaignPost>>() {}.type)
                        // Saved before showing, so the next launch starts from this list.
                        prefs.saveCampaignPosts(posts)
                        showCampaignPosts(posts)
                    } catch (e: Exception) {
                        // A body that does not parse is only logged; the saved posters stay on
                        // screen and in storage.
                        e.printStackTrace()
                    }
                }

                // Left empty: a failed request leaves the saved posters as they were.
                override fun onError(anError: ANError) {
                }
            })
    }
}
