/*
 * Shows a map of district offices with searchable district suggestions and a bottom sheet with
 * details of a tapped marker. District data is a JSON array of objects with id, name, latitude and
 * longitude. It comes either from the string saved in preferences or from a download, which then
 * saves that string, and both paths fill list and pass it to the suggestion adapter. onMapReady
 * builds markers from the saved string and tags each with its district id, which onMarkerClick
 * uses to read the name from list. The adapter is given this activity as its
 * DistrictClickListener, and onDistrictClicked zooms the map to the chosen district.
 */
package com.cytelix.nrm.ui.main.home

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cytelix.nrm.databinding.ActivityNrmNearYouBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mancj.materialsearchbar.MaterialSearchBar
import org.json.JSONArray
import org.json.JSONException

class NrmNearYouActivity : AppCompatActivity(),
    OnMapReadyCallback,
    OnMarkerClickListener,
    MaterialSearchBar.OnSearchActionListener,
    DistrictClickListener {

    private val SECRETARIAT = LatLng(0.3202916, 32.5894028)
    private val CHAIRMAN_OFFICE = LatLng(0.3470166, 32.6248503)
    private val COMMUNICATION_BUREAU = LatLng(0.3430128, 32.5891118)
    private val PARTY_OFFICES = LatLng(0.3405127, 32.5685342)

    private lateinit var binding : ActivityNrmNearYouBinding
    /**
     * Set only in onMapReady, so any use before the map is ready throws. This is why
     * downloadDistricts checks isInitialized before touching it.
     */
    private lateinit var mMap : GoogleMap
    /**
     * Created by initBottomSheet at the end of onCreate and expanded by each marker click.
     */
    private var bottomSheetBehavior : BottomSheetBehavior<*>? = null
    private var customDistrictSuggestionsAdapter : CustomDistrictSuggestionsAdapter? = null
    private var prefs : NrmPreferences? = null

    /**
     * Filled in JSON order by displayDistricts or downloadDistricts and never cleared.
     * onMarkerClick indexes it by marker tag.
     */
    private val list : ArrayList<District> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNrmNearYouBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Must run before downloadDistricts below posts its request.
        AndroidNetworking.initialize(this)

        prefs = NrmPreferences(this)


        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Built before districts are loaded, because both loading paths hand their parsed list to
        // it.
        customDistrictSuggestionsAdapter = CustomDistrictSuggestionsAdapter(inflater, this)
        binding.searchBar.setOnSearchActionListener(this)


        // A saved response skips the network, and its string is parsed straight into list.
        if (prefs?.districts!!.isEmpty()){
            downloadDistricts()
        } else{
            displayDistricts(prefs?.districts)
        }

        binding.searchBar.setCustomSuggestionAdapter(customDistrictSuggestionsAdapter)
        binding.searchBar.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on the search bar's whole current text rather than on s. The adapter's
                // filter decides which suggestions remain.
                customDistrictSuggestionsAdapter!!.filter.filter(binding.searchBar.text)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The map arrives asynchronously, so onMapReady may run before or after a download
        // finishes.
        val mapFragment = supportFragmentManager.findFragmentById(com.cytelix.nrm.R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        initBottomSheet()


    }

    private fun enableMyLocation() {
        // Requests the permission only when it is not yet granted, using request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            // Location permission is missing, request it
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // No request code is handled here; the result only goes to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun downloadDistricts(){
        // Sends a POST with no body and reads the whole response as one string.
        AndroidNetworking.post("https://districts.example/retrieve_all_districts.php")
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String?) {
                    try {
                        val districts = JSONArray(response)
                        // Each element needs id, name, latitude and longitude. A missing key or
                        // wrong type throws JSONException, which stops the loop at that element.
                        // Earlier elements stay in list, and the save and setSuggestions below are
                        // skipped.
                        for (i in 0 until districts.length()){
                            val district = districts.getJSONObject(i)
                            list.add(District(
                                district.getInt("id"),
                                district.getString("name"),
                                district.getDouble("latitude"),
                                district.getDouble("longitude")
                            ))
                        }
                        // Reached only after every element parsed, so the stored string is one
                        // that displayDistricts and onMapReady can read again.
                        prefs!!.saveDistrictResponse(response)
                        customDistrictSuggestionsAdapter!!.setSuggestions(list)
                        // A map that was ready before the save gets its markers now.
                        if (::mMap.isInitialized) onMapReady(mMap)
                    }
                    catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                // A failed request shows a dialog whose Ok button retries the download. Each retry
                // that fails shows a new dialog.
                override fun onError(anError: ANError?) {
                    val dialog = AlertDialog.Builder(this@NrmNearYouActivity)
                    dialog.setMessage("Could not Load Districts. Please Check Your Internet connection and Try Again")
                    dialog.setPositiveButton("Ok") { mDialog: DialogInterface, _: Int ->
                        downloadDistricts()
                        mDialog.dismiss()
                    }
                    val alertDialog = dialog.create()
                    alertDialog.show()

                }
            })

    }

    private fun displayDistricts(response: String?){
        try {
            val districts = JSONArray(response)
            for (i in 0 until districts.length()){
                val district = districts.getJSONObject(i)
                // Uses the same element layout as downloadDistricts. A bad element stops the loop,
                // and setSuggestions is then skipped, so the adapter gets nothing.
                list.add(District(
                    district.getInt("id"),
                    district.getString("name"),
                    district.getDouble("latitude"),
                    district.getDouble("longitude")
                ))
            }
            customDistrictSuggestionsAdapter?.setSuggestions(list)
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }


    }

    private fun initBottomSheet(){
        // The sheet layout must carry a BottomSheetBehavior inside a CoordinatorLayout, or from()
        // throws.
        bottomSheetBehavior =  BottomSheetBehavior.from(binding.sheet.mapsBottomSheetLayout)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        try {
            // Markers are built from the saved preferences string, not from list. On a first run
            // the download may not have finished when the map is ready: downloadDistricts calls
            // this again once it has saved them.
            val districts = JSONArray(prefs?.districts)
            for (i in 0 until districts.length()){
                val district = districts.getJSONObject(i)
                val marker = mMap.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            district.getDouble("latitude"),
                            district.getDouble("longitude")
                        )
                    ).title("NRM ${district.getString("name")} OFFICE")
                        .icon(BitmapDescriptorFactory.defaultMarker(60F))!!
                )
                // Stores the district id as an Int, which onMarkerClick casts back.
                marker.tag = district.getInt("id")
            }
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }


        // Jumps to a fixed centre at zoom 8.5. The two animations that follow end at that same
        // zoom, with the last one running over 2 seconds.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(1.0844365, 32.4862382), 8.5F))
        mMap.animateCamera(CameraUpdateFactory.zoomIn())
        mMap.animateCamera(CameraUpdateFactory.zoomTo(8.5F), 2000, null)
        // Registered after the markers are added, so taps on them reach onMarkerClick.
        mMap.setOnMarkerClickListener(this)
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Expands the sheet first, then fills it from the tapped marker's title and tag.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        binding.sheet.nrmOffice.text = marker?.title.toString()
        // The marker tag holds the district id; the list is looked up at id - 1
        binding.sheet.nrmOfficeLocation.text = list[marker?.tag as Int - 1].name
        binding.sheet.nrmOfficeCall.setOnClickListener {
            Toast.makeText(this, "Action To Call", Toast.LENGTH_SHORT).show()
        }

        // Returning false keeps the map's default click behaviour, which centres on the marker and
        // opens its info window.
        return false
    }


    override fun onSearchConfirmed(text: CharSequence?) {
        // Only clears the suggestions; confirming a search does not move the map.
        binding.searchBar.clearSuggestions()
    }

    override fun onButtonClicked(buttonCode: Int) {

    }

    override fun onSearchStateChanged(enabled: Boolean) {

    }

    /**
     * mMap must already be set by onMapReady. Zoom goes to 12.5, closer than the 8.5 overview, and
     * the last animation runs over 3 seconds.
     */
    fun moveToDistrict(lat: Double, lon: Double) {
        binding.searchBar.closeSearch()
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 12.5F))
        mMap.animateCamera(CameraUpdateFactory.zoomIn())
        mMap.animateCamera(CameraUpdateFactory.zoomTo(12.5F), 3000, null)
    }

    override fun onDistrictClicked(lat: Double?, lon: Double?) {
        // Both coordinates are required; a null throws at !!.
        moveToDistrict(lat!!, lon!!)
    }

    @Suppress("UNUSED_PARAMETER")
    fun clickedBottomSheet(view: View) {

    }
}
