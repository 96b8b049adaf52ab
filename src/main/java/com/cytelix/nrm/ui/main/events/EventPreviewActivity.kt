/*
 * Shows one event from the values put into its launching intent: text fields, an image loaded with
 * Picasso, a share button and a map marker at the event's coordinates. onCreate fills the views
 * and starts the MapView, which calls onMapReady later to place the marker. The map view's own
 * state is nested in the activity's saved state under one key, written in onSaveInstanceState and
 * read back in onCreate. Each lifecycle callback is passed on to the MapView.
 */
package com.cytelix.nrm.ui.main.events

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityEventPreviewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso

class EventPreviewActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var binding: ActivityEventPreviewBinding

    var gmap: GoogleMap? = null
    /**
     * Kept as a property because onMapReady runs later and uses it as the marker title.
     */
    var title: String? = null
    /**
     * Key under which the map view's state bundle is nested inside the activity's saved state.
     */
    private val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Each extra is read through ?., so a missing extra, or missing extras altogether, gives
        // null here and no exception.
        val image = intent.extras?.getString("image")
        title = intent.extras?.getString("title")
        val venue = intent.extras?.getString("venue")
        val date = intent.extras?.getString("date")
        val startTime = intent.extras?.getString("start_time")
        val endTime = intent.extras?.getString("end_time")
        val about = intent.extras?.getString("about")

        binding.content.evAbout.setText(about)
        binding.content.evDate.setText(date)
        binding.content.evStartTime.setText(startTime)
        binding.content.evEndTime.setText(endTime)
        binding.evVenue.setText(venue)
        binding.evTitle.setText(title)

        Picasso.get().load(image).placeholder(R.drawable.place_holder).into(binding.evImage)

        binding.fab.setOnClickListener {
            // The store link comes from the running package name, so it always points at the
            // installed app's own listing.
            val url = "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
            // With title "Rally", venue "Main Hall" and date "12 May", this starts "Rally At Main
            // Hall on 12 May", then a blank line, the download string and the link.
            val sharedText = title + " At " + venue + " on " + date + "\n\n" + getString(R.string.down_load_application) + "\n" + url

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "NRM APP")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedText)
            // The chooser shows an app picker on every share instead of reusing a default target.
            startActivity(Intent.createChooser(sharingIntent, "Share via:"))
        }


        // Null on first launch, so the map view starts fresh; after recreation this is the nested
        // bundle saved in onSaveInstanceState.
        val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
        binding.content.mapView.onCreate(mapViewBundle)
        // The marker depends on this callback, because the map is not usable until onMapReady
        // runs.
        binding.content.mapView.getMapAsync(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses any nested bundle already present; otherwise it creates one and attaches it
        // first, so whatever the map view writes ends up under the key onCreate reads.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }

        binding.content.mapView.onSaveInstanceState(mapViewBundle)
    }

    // The map view follows the activity's lifecycle, as MapView requires.
    override fun onStart() {
        super.onStart()
        binding.content.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.content.mapView.onResume()
    }

    override fun onPause() {
        // On the way down the map view is stopped before super, the reverse of the start-up order.
        binding.content.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.content.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.content.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.content.mapView.onLowMemory()
    }


    override fun onMapReady(googleMap: GoogleMap?) {
        // extras!! throws if the activity was started with no extras; getDouble returns 0.0 for a
        // missing key, which would put the marker at 0,0.
        val lat = intent.extras!!.getDouble("lat")
        val lng = intent.extras!!.getDouble("lng")
        gmap = googleMap
        // The camera cannot zoom out past level 12, and moveCamera below keeps that limit.
        googleMap?.setMinZoomPreference(12F)
        val eventLocation = LatLng(lat, lng)
        gmap?.addMarker(MarkerOptions().position(eventLocation).title(title))
        // Centres on the marker at once, with no animation.
        gmap?.moveCamera(CameraUpdateFactory.newLatLng(eventLocation))
    }
}
