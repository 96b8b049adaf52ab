package com.cytelix.nrm.ui.main

import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityAskThePresidentBinding
import org.json.JSONArray

/**
 * Sends a question to the President (ThePresidentActivity's floating button opens it). The
 * screen's layout is a bare CoordinatorLayout, so the question is typed in a dialog over it and
 * posted the way QnAndAnsActivity posts the Secretary General's questions, addressed to the
 * president. Sending it, or cancelling, closes the screen.
 */
class AskThePresidentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAskThePresidentBinding
    private lateinit var questionDialog: AlertDialog
    private lateinit var questionTxt: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAskThePresidentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Networking is set up before the dialog can post a question; postQuestion() depends on
        // it.
        AndroidNetworking.initialize(this)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.ask_the_president)

        // The layout has nothing else to show, so the dialog opens straight away.
        showQuestionDialog()
    }

    private fun showQuestionDialog() {
        questionTxt = EditText(this)
        questionTxt.hint = getString(R.string.ui_hint_question)
        // 20dp in pixels: at density 2.0 the sides get 40px and the top 20px.
        val padding = (20 * resources.displayMetrics.density).toInt()
        val frame = FrameLayout(this)
        frame.setPadding(padding, padding / 2, padding, 0)
        frame.addView(questionTxt)

        questionDialog = AlertDialog.Builder(this)
            .setTitle(R.string.ask_the_president)
            .setView(frame)
            .setPositiveButton(R.string.btn_send_email, null)
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .create()
        questionDialog.show()
        // Set after show() so that an empty or unsent question keeps the dialog open.
        questionDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { postQuestion() }
    }

    private fun postQuestion() {
        // As in QnAndAnsActivity, only a fully empty field is refused.
        if (questionTxt.text.toString().isEmpty()) {
            questionTxt.error = "Ask Something"
            return
        }
        val sendButton = questionDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Disabled while the request runs so a second tap can't post the same question twice; only
        // onError turns it back on.
        sendButton.isEnabled = false
        AndroidNetworking.post("https://api.questions.example/post_question.php")
            .addBodyParameter("question", questionTxt.text.toString())
            .addBodyParameter("addressee", "president")
            .build()
            .getAsJSONArray(object : JSONArrayRequestListener {
                override fun onResponse(response: JSONArray?) {
                    Toast.makeText(this@AskThePresidentActivity, getString(R.string.question_sent_msg), Toast.LENGTH_SHORT).show()
                    // The send button's own listener never closes the dialog, so it is dismissed
                    // here before the screen finishes.
                    questionDialog.dismiss()
                    finish()
                }

                override fun onError(anError: ANError?) {
                    // The question stays in the field to send again.
                    sendButton.isEnabled = true
                    Toast.makeText(this@AskThePresidentActivity, getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate acts as back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
