/*
 * Lists organs. Each row shows the organ name above a nested list of its sub-organs, built with
 * NrmSubOrganAdapter. The list is replaceable so the fragment can swap in fetched data and then
 * call notifyDataSetChanged.
 */
package com.cytelix.nrm.ui.main.organs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.databinding.SingleOrganLayoutBinding
import com.cytelix.nrm.network.NrmOrgan

class NrmOrganAdapter(val context: Context, var list: List<NrmOrgan>) :
    RecyclerView.Adapter<NrmOrganAdapter.NrmOrganHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NrmOrganHolder {
        val binding =
            SingleOrganLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return NrmOrganHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: NrmOrganHolder, position: Int) {
        holder.setData(list[position])
    }

    inner class NrmOrganHolder(val binding: SingleOrganLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(organ: NrmOrgan) {
            binding.title.text = organ.name
            // A new sub-adapter on every bind keeps a recycled row from showing the previous
            // organ's sub-organs. No layout manager is set here.
            binding.organSubsRv.adapter = NrmSubOrganAdapter(context, organ.sub_organs)
        }

    }
}
