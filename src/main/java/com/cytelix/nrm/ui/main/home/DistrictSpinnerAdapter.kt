/*
 * Array adapter for District items that draws each one's name in single_district_layout. It binds
 * a recycled row instead of inflating a new one, and the drop-down list draws its rows the same
 * way.
 */
package com.cytelix.nrm.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.cytelix.nrm.databinding.SingleDistrictLayoutBinding

/**
 * Shows each district's name in the district spinners, with single_district_layout for both the
 * chosen item and the drop-down rows.
 */
class DistrictSpinnerAdapter(context: Context, resource: Int, private val districts: List<District>) :
    ArrayAdapter<District>(context, resource, districts) {

    /**
     * These overrides never use the resource passed to the constructor; every row comes from
     * SingleDistrictLayoutBinding.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            SingleDistrictLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            SingleDistrictLayoutBinding.bind(convertView)
        }
        binding.district.text = districts[position].name
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }
}
