/*
 * Runs a chat screen that sends typed or spoken text to the Gemini generateContent endpoint and
 * shows the replies. Every message, from the user or the model, goes through addMessage, which
 * appends it, scrolls to it, saves the whole list as JSON in NrmPreferences and hides the progress
 * bar. History is loaded from preferences in onCreate, and the clear menu item wipes it and
 * recreates the activity.
 */
package com.cytelix.nrm.ui.main.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityAskNrmBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class AskNrmActivity : AppCompatActivity() {
    private val prefs by lazy { NrmPreferences(this) }
    private lateinit var binding: ActivityAskNrmBinding
    private lateinit var chatAdapter:AskMessageAdapter
    private val apiKey = "YOUR_API_KEY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityAskNrmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Toolbar
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "ASK NRM"

        //Progress bar
        binding.progressBar.visibility= View.GONE

        //Visibility of list
        binding.emptyChats.visibility =
            if (prefs.getChatMessageHistory().isEmpty()) View.VISIBLE else View.GONE
        binding.chatsRv.visibility =
            if (prefs.getChatMessageHistory().isNotEmpty()) View.VISIBLE else View.GONE

        //Adapter
        chatAdapter = AskMessageAdapter(prefs.getChatMessageHistory())
        binding.chatsRv.adapter = chatAdapter

        //Buttons
        binding.sendBtn.setOnClickListener {
            val userMessage = binding.message.text.toString().trim()
            // Blank or whitespace-only input is empty after trim, so nothing is sent or saved.
            if (userMessage.length>0){
                // The user message is added before the request because addMessage hides the
                // progress bar; callGeminiAPI then shows it until the reply arrives.
                addMessage(ChatMessage(userMessage, true))
                callGeminiAPI(userMessage)
                binding.message.text?.clear()
                hideKeyboard(this)
            }
        }
        binding.voiceBtn.setOnClickListener {
            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            }
            voiceLauncher.launch(speechIntent)
        }

    }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only the first recognition result is used, and a result
     * without data adds nothing.
     */
    private val voiceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result?.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)?.let { spokenText ->
            addMessage(ChatMessage(spokenText, true))
            callGeminiAPI(spokenText)
        }
    }
    private fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity) // Use current focus or a new view
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    //Making Request
    private fun callGeminiAPI(message: String) {
        // The request carries only this one message as a single part, so the model sees no earlier
        // turns of the chat.
        val request = GeminiRequest(
            contents = listOf(
                Content(listOf(Part(message)))
            )
        )
        binding.progressBar.visibility = View.VISIBLE

        GeminiClient.apiService.generateContent(apiKey, request).enqueue(object : Callback<GeminiResponse> {
            override fun onResponse(call: Call<GeminiResponse>, response: Response<GeminiResponse>) {
                if (response.isSuccessful) {
                    // Takes the text of the first part of the first candidate; a missing body,
                    // candidate, content or part at any step yields "No response".
                    val aiResponse = response
                        .body()
                        ?.candidates
                        ?.firstOrNull()
                        ?.content
                        ?.parts
                        ?.firstOrNull()
                        ?.text ?: "No response"

                    addMessage(ChatMessage(aiResponse, false))
                } else {
                    // A non-2xx status becomes an error bubble, for example a 403 reply shows as
                    // "Error: 403".
                    addMessage(ChatMessage("Error: ${response.code()}", false))
                }
            }

            override fun onFailure(call: Call<GeminiResponse>, t: Throwable) {
                addMessage(ChatMessage("Connection error", false))
            }
        })
    }

    // Update message list
    private fun addMessage(chatMessage: ChatMessage) {
        chatAdapter.messages.add(chatMessage)
        // After appending, the new item's index is size minus one, for example 2 when the list now
        // holds three messages.
        chatAdapter.notifyItemInserted(chatAdapter.messages.size - 1)
        binding.chatsRv.scrollToPosition(chatAdapter.messages.size - 1)

        //Saving history
        val json = Gson().toJson(chatAdapter.messages)
        prefs.saveChatMessageHistory(json)

        binding.progressBar.visibility = View.GONE
        binding.emptyChats.visibility = View.GONE
        binding.chatsRv.visibility=View.VISIBLE
    }

    //MENU
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_clear,menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) finish()
        else if(item.itemId==R.id.clear_history){
            prefs.clearChatMessageHistory()
            // Recreating reruns onCreate, which reloads the now-empty history and shows the
            // empty-state view.
            recreate()
        }
        return true
    }



}
