/*
 * Shows each donation amount as a card and tracks one selected position, which is shared by all
 * holders. Tapping a card stores its position, asks the adapter to rebind the old and new rows so
 * only the new one is highlighted, then passes the tapped item to the optional listener.
 */
package com.cytelix.nrm.data

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.databinding.SingleDonationAmountBinding

class DonationAmountAdapter(val context: Context, var list: List<DonationAmount>) :
    RecyclerView.Adapter<DonationAmountAdapter.DonationAmountHolder>() {

    var listener: DonationAmountListener? = null
    /**
     * -1 means no card is selected, so every card first draws in the unselected colors.
     */
    private var selectedPosition = -1

    inner class DonationAmountHolder(val binding: SingleDonationAmountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(data: DonationAmount) {

            binding.valueTxt.text = data.amount
            // Both branches set the colors because holders are reused, and a recycled view would
            // otherwise keep another row's highlight.
            if (selectedPosition == absoluteAdapterPosition) {
                binding.amountCard.setCardBackgroundColor(Color.parseColor("#ffd401"))
                binding.valueTxt.setTextColor(Color.BLACK)
            } else {
                binding.amountCard.setCardBackgroundColor(Color.BLACK)
                binding.valueTxt.setTextColor(Color.parseColor("#ffd401"))
            }
            binding.root.setOnClickListener {
                val oldPosition = selectedPosition
                selectedPosition = absoluteAdapterPosition
                // Rebinding both rows runs setData again for each, so if row 2 was selected and
                // row 5 is tapped, row 2 turns black and row 5 turns yellow.
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
                listener?.onAmountSelected(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonationAmountHolder {
        val view = SingleDonationAmountBinding.inflate(LayoutInflater.from(context), parent, false)
        return DonationAmountHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DonationAmountHolder, position: Int) {
        holder.setData(list[position])
    }
}
