/*
 * Shows one candidate, passed in as JSON under the intent extra "candidate", and lets the user
 * send that candidate a message. onCreate decodes the candidate before anything else, because the
 * header, the collapsing-title listener and sendMessage all read the candidate field afterwards.
 * When a user ID is saved, the stored name and email fill in the sender fields. The send button
 * checks that all three fields are filled, then sendMessage posts them along with the candidate's
 * name and shows a progress bar until a reply or an error arrives.
 */
package com.cytelix.nrm.ui.main.home.activities.candidates

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityCandidatePreviewBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.util.Locale

class CandidatePreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCandidatePreviewBinding
    lateinit var nrmPreferences: NrmPreferences
    /**
     * Set once in onCreate from the JSON extra and read later by the title listener and by
     * sendMessage.
     */
    lateinit var candidate: Candidate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCandidatePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setSupportActionBar(binding.toolbar)

        // The progress bar stays hidden until a send starts, and both request callbacks hide it
        // again.
        binding.content.messagePb.visibility = View.GONE
        // The networking library is initialized here so that the post in sendMessage can run
        // later.
        AndroidNetworking.initialize(this)
        nrmPreferences = NrmPreferences(this);
        val gson = Gson()
        candidate = gson.fromJson(intent.extras?.getString("candidate"), Candidate::class.java)

        binding.content.candidateNamePr.text =
            candidate.name
        binding.content.candidatePostPr.text =
            candidate.constituency

        // The picture value is appended to the candidates base URL. NO_STORE keeps Picasso from
        // writing the image to its disk cache, and the placeholder image shows while the load
        // runs.
        if (candidate.picture != null) {
            val requestCreator = Picasso.get()
                .load("https://portal.example/candidates/" + candidate.picture)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .placeholder(R.drawable.profile_avatar_placeholder)
            requestCreator.into(binding.previewCandidatePicture)
            // The avatar view is hidden so that it does not cover the loaded photo.
            binding.profileAvatar.visibility = View.GONE

        } else {
            // Gender is lowercased, so "Female" and "FEMALE" both match. Any other value, or null,
            // leaves the avatar at its layout default.
            val gender = candidate.gender?.toLowerCase(Locale.getDefault())
            if (gender == "female") {
                binding.profileAvatar.setImageResource(R.drawable.female_avatar)
            } else if (gender == "male") {
                binding.profileAvatar.setImageResource(R.drawable.male_avatar)
            }
        }
        val userID = nrmPreferences.userID
        // The fields are prefilled only when a non-empty user ID is saved. Otherwise they stay
        // blank for the user to type in.
        if (userID != null && userID.isNotEmpty()) {
            binding.content.yourName.setText(nrmPreferences.userName)
            binding.content.emailAddress.setText(nrmPreferences.email)

        }


        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { view ->
            Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show()
        }
        val layout = findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)
        val appBarLayout = findViewById<AppBarLayout>(R.id.app_bar)
        // Shows the constituency as the title only while the toolbar is fully collapsed
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 marks the range as not yet read, so the total scroll range is cached on the first
            // callback.
            var scrollRange = -1
            var isShow = true
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // fully collapsed. For example, with a range of 300, an offset of -300 gives 0 and
                // sets the title. The isShow flag makes the title clear to a single space only
                // once after the toolbar leaves the collapsed state.
                if (scrollRange + verticalOffset == 0) {
                    layout.title = candidate.constituency
                    isShow = true
                } else if (isShow) {
                    layout.title = " "
                    isShow = false
                }
            }
        })

        binding.content.btnSendEmail.setOnClickListener {
            // Every field is trimmed, so a field holding only whitespace counts as empty and
            // triggers the toast.
            val message = binding.content.yourMessage.text.toString().trim()
            val email = binding.content.emailAddress.text.toString().trim()
            val name = binding.content.yourName.text.toString().trim()

            if (name.isEmpty() || email.isEmpty() || message.isEmpty()) {
                Toast.makeText(
                    this,
                    "All Fields are required!",
                    Toast.LENGTH_LONG
                ).show()

            } else {
                sendMessage(
                    email,
                    message,
                    name
                )
            }
        }
    }

    /**
     * The sender's name goes under the key "names", and the candidate's name is added from the
     * decoded candidate. The server's response body is shown as a toast exactly as received.
     */
    fun sendMessage(address: String, message: String, name: String) {

        binding.content.messagePb.visibility = View.VISIBLE

        AndroidNetworking.post("https://portal.example/send_candidate_email.php")
            .addBodyParameter("email", address)
            .addBodyParameter("message", message)
            .addBodyParameter("names", name)
            .addBodyParameter("candidate", candidate.name)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    binding.content.messagePb.visibility = View.GONE
                    // Only the message box is cleared after a successful send, so the name and
                    // email stay for another message. On error nothing is cleared, so the text can
                    // be sent again.
                    binding.content.yourMessage.text.clear()
                    Toast.makeText(this@CandidatePreviewActivity, response, Toast.LENGTH_SHORT)
                        .show()

                }

                override fun onError(anError: ANError) {
                    binding.content.messagePb.visibility = View.GONE

                    Toast.makeText(
                        this@CandidatePreviewActivity,
                        getString(R.string.connection_failed_please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
