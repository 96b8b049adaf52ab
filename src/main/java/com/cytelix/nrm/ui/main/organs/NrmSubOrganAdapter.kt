/*
 * Lists the sub-organs inside one organ row. Tapping a row stores that sub-organ as JSON through
 * NrmPreferences and then opens SubOrganDetailsActivity. The Intent carries no extras, so the
 * selection reaches the next screen only through the stored preference.
 */
package com.cytelix.nrm.ui.main.organs

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.databinding.SingleSubOrganBinding
import com.cytelix.nrm.network.NrmSubOrgan
import com.cytelix.nrm.ui.main.NrmPreferences
import com.google.gson.Gson

class NrmSubOrganAdapter(val context: Context, var list: List<NrmSubOrgan>) :
    RecyclerView.Adapter<NrmSubOrganAdapter.NrmSubOrganHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NrmSubOrganHolder {
            val binding = SingleSubOrganBinding.inflate(LayoutInflater.from(context), parent, false)
            return NrmSubOrganHolder(binding)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: NrmSubOrganHolder, position: Int) {
        holder.setData(list[position])
    }

    inner class NrmSubOrganHolder(val binding: SingleSubOrganBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(sub: NrmSubOrgan) {
            binding.title.text = sub.name
            // The listener is set again on every bind and captures the current sub, so a recycled
            // row opens the sub-organ it now shows.
            itemView.setOnClickListener {
                // Written before the activity is started. Each tap overwrites the previously
                // stored selection.
                NrmPreferences(context).saveSelectedSubOrgan(Gson().toJson(sub))
                context.startActivity(Intent(context, SubOrganDetailsActivity::class.java))
            }
        }

    }
}
