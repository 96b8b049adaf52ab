/*
 * Shows each NrmOffice as a collapsible row whose nested RecyclerView lists that office's leaders.
 * On every bind, the members string is parsed as a JSON array into a fresh list, which goes to a
 * new NrmLeaderAdapter, so no nested adapter is shared between rows. Rows start collapsed, and a
 * tap on the office card flips the nested list's visibility and the arrow icon.
 */
package com.cytelix.nrm.ui.main.leaders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.nrm.R

import java.util.ArrayList

import org.json.JSONArray

class NrmOfficeAdapter(var context: Context, private val nrmOfficeList: List<NrmOffice>) :
    RecyclerView.Adapter<NrmOfficeAdapter.NrmOfficeHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NrmOfficeHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_nrm_office, parent, false)
        return NrmOfficeHolder(view)
    }

    override fun onBindViewHolder(holder: NrmOfficeHolder, position: Int) {
        // The nested adapter is built over this empty list before parsing and keeps a reference to
        // it, so the entries the loop adds are what it shows once it is attached.
        val leaderList: ArrayList<NrmLeader> = ArrayList()
        val leaderAdapter = NrmLeaderAdapter(context, leaderList)
        val office = nrmOfficeList[position]
        holder.officeName.text = office.office
        // Every row starts folded, a recycled one too.
        holder.leadersRv.visibility = View.GONE
        holder.officeDropDown.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp)
        holder.officeCard.setOnClickListener {
            // The toggle reads the current visibility rather than a stored flag.
            if (holder.leadersRv.visibility == View.VISIBLE) {
                holder.leadersRv.visibility = View.GONE
                holder.officeDropDown.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp)
            } else {
                holder.leadersRv.visibility = View.VISIBLE
                holder.officeDropDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp)
            }
        }

        // Members are stored as a JSON array of leader objects
        val jsonMembers = office.members
        // JSONArray throws JSONException if the string is not an array, and getJSONObject or
        // getString throw if an element is not an object or a key is missing; nothing here catches
        // these.
        val members = JSONArray(jsonMembers)
        for (i in 0 until members.length()) {
            val member = members.getJSONObject(i)
            val name = member.getString("name")
            val position = member.getString("position")
            val image = member.getString("image")
            val about = member.getString("about")
            val nrmMember = NrmLeader(name, position, image, about)
            leaderList.add(nrmMember)
        }

        // Assigning the adapter after the loop hands over the filled list and replaces any adapter
        // left on a recycled holder.
        holder.leadersRv.adapter = leaderAdapter
    }

    override fun getItemCount(): Int {
        return nrmOfficeList.size
    }

    inner class NrmOfficeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val leadersRv: RecyclerView
        val officeCard: LinearLayout
        val officeName: TextView
        val officeDropDown: ImageView

        init {
            leadersRv = itemView.findViewById(R.id.office_leaders_rv)
            officeCard = itemView.findViewById(R.id.office_card)
            officeName = itemView.findViewById(R.id.office_name)
            officeDropDown = itemView.findViewById(R.id.office_drop_down)
        }
    }


}
