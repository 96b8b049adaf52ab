/*
 * Turns each QnAndAns in the list into a row whose answer panel opens and closes when the question
 * is tapped. The holder finds the four views once per row. onBindViewHolder fills them for a
 * position and sets a toggle listener. The list is read at each call instead of copied, so its
 * current contents decide the count and each row's text.
 */
package com.cytelix.nrm.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R

class QnAndAnsAdapter(val context: Context, val replies: List<QnAndAns>) :
    RecyclerView.Adapter<QnAndAnsAdapter.QnAndAnsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QnAndAnsHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.single_qn_and_answer, parent, false)
        return QnAndAnsHolder(view)
    }

    override fun getItemCount(): Int {
        return replies.size
    }

    override fun onBindViewHolder(holder: QnAndAnsHolder, position: Int) {
        val currentReply = replies[position]
        holder.question.text = currentReply.question
        holder.answer.text = currentReply.answer
        // A recycled row starts closed, whatever it showed before.
        holder.answerLayout.visibility = View.GONE

        // The toggle only flips the panel's visibility. Whether a row is open is stored nowhere,
        // so a rebind resets it.
        holder.questionCard.setOnClickListener {
            if (holder.answerLayout.visibility == View.GONE){
                holder.answerLayout.visibility = View.VISIBLE
            }else{
                holder.answerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up the row's views once, when the row is created, so binds don't search the view tree
     * again.
     */
    class QnAndAnsHolder(item: View) : RecyclerView.ViewHolder(item) {
        val question: TextView = item.findViewById(R.id.question_txt)
        val answer: TextView = item.findViewById(R.id.answer_txt)
        val questionCard: LinearLayout = item.findViewById(R.id.question_card)
        val answerLayout: LinearLayout = item.findViewById(R.id.answer_layout)
    }

}
