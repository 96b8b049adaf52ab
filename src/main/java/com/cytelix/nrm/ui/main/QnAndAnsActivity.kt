/*
 * Shows a question-and-answer screen: seven fixed entries from string resources are joined by
 * entries fetched from a server, and the combined list appears as expandable rows through
 * QnAndAnsAdapter. The activity and the adapter share one list, replies, which the activity fills
 * and the adapter reads. onCreate must finish setting up the views and the adapter before
 * displayReplies runs, because the network callback attaches that adapter. postQuestion sends the
 * typed question to a second endpoint, and the up arrow acts as back.
 */
package com.cytelix.nrm.ui.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityQnAndAnsBinding
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import org.json.JSONArray

class QnAndAnsActivity : AppCompatActivity() {
    private lateinit var questionTxt: EditText
    private lateinit var repliesRv: RecyclerView
    /**
     * The adapter holds this same list by reference, so entries appended here are the rows it
     * shows.
     */
    private val replies = arrayListOf<QnAndAns>()
    private lateinit var adapter: QnAndAnsAdapter
    private lateinit var binding: ActivityQnAndAnsBinding
    lateinit var nrmPreferences: NrmPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQnAndAnsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val context = this
        // Initialized before any request in this activity is built.
        AndroidNetworking.initialize(context)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.ask_the_general)

        nrmPreferences = NrmPreferences(context)

        if (nrmPreferences.picture!!.isNotEmpty()) {
            // Dropping the cached image and then loading with both NO_STORE policies means a new
            // picture at the same address is fetched again, not served from a cache.
            Picasso.get().invalidate(nrmPreferences.picture)
            Picasso.get().load(nrmPreferences.picture).placeholder(R.drawable.avatar)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .into(binding.gProfileImg)
        }

        // Looked up after setContentView, because these ids are not in the view tree before that
        // call.
        questionTxt = findViewById(R.id.question)
        repliesRv = findViewById(R.id.qn_answer_Rv)
        adapter = QnAndAnsAdapter(context, replies)
        displayReplies()
    }

    private fun displayReplies() {
        // The local entries go in first, so they lead the list and the server entries follow them.
        replies.add(QnAndAns(0,getString(R.string.question_one),getString(R.string.who_can)))
        replies.add(QnAndAns(0,getString(R.string.question_two),getString(R.string.answer_two)))
        replies.add(QnAndAns(0,getString(R.string.question_three),getString(R.string.answer_three)))
        replies.add(QnAndAns(0,getString(R.string.question_four),getString(R.string.answer_four)))
        replies.add(QnAndAns(0,getString(R.string.question_five),getString(R.string.answer_five)))
        replies.add(QnAndAns(0,getString(R.string.question_six),getString(R.string.vision)))
        replies.add(QnAndAns(0,getString(R.string.question_seven),getString(R.string.question_eight)))

        AndroidNetworking.post("https://api.questions.example/retrieve_questions_and_answers.php")
            .doNotCacheResponse()
            .build()
            .getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray?) {
                    val listType = object : TypeToken<List<QnAndAns>>() {}.type
                    // Entries with an empty question are dropped. For example, three server items
                    // with one blank question add two rows after the seven local ones, nine in
                    // all.
                    val qnAndAnsList = Gson().fromJson<List<QnAndAns>>(response.toString(), listType)
                        .filter {
                             it.question.isNotEmpty()
                         }.toMutableList()
                    replies.addAll(qnAndAnsList)
                    binding.postsPb.visibility = View.GONE
                    // The adapter is attached only here, after the data is in, so all rows appear
                    // at once. onError hides the spinner but leaves the list without an adapter.
                    repliesRv.adapter = adapter
                }

                override fun onError(anError: ANError?) {
                    binding.postsPb.visibility = View.GONE
                    Toast.makeText(this@QnAndAnsActivity, this@QnAndAnsActivity.getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * The View parameter fits the signature Android needs for a click handler set in layout XML.
     * isNotEmpty lets whitespace-only text, such as a single space, count as a question, and it is
     * sent.
     */
    fun postQuestion(view: View) {
        if (questionTxt.text.toString().isNotEmpty()){
            binding.postQuestionPb.visibility = View.VISIBLE
            AndroidNetworking.post("https://api.questions.example/post_question.php")
                .addBodyParameter("question", questionTxt.text.toString())
                .build()
                .getAsJSONArray(object : JSONArrayRequestListener {
                    override fun onResponse(response: JSONArray?) {
                        binding.postQuestionPb.visibility = View.GONE
                        // The text is cleared only on success, so after a failure it stays in
                        // place for a retry.
                        questionTxt.text.clear()
                        Toast.makeText(this@QnAndAnsActivity, getString(R.string.question_sent_msg), Toast.LENGTH_SHORT).show()
                    }

                    override fun onError(error: ANError?) {
                        binding.postQuestionPb.visibility = View.GONE
                        Toast.makeText(this@QnAndAnsActivity, getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                    }

                })
        }else{
            questionTxt.error = "Ask Something"
            questionTxt.isFocusable = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow, enabled in onCreate, behaves like the back button.
        if (item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
