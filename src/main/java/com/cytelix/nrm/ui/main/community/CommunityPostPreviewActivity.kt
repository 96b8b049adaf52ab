/*
 * Shows one community post passed in through intent extras, lists its comments parsed from a JSON
 * extra, and lets the logged-in user add a comment. onCreate fills the header views from the
 * extras, loads the current user's avatar from preferences, and then calls showComments.
 * showComments fills commentsList and attaches the adapter to it. sendComment later appends to
 * that same list and notifies the adapter before posting the comment to the server. Every value,
 * including counts and likes, arrives as a string and is shown as given.
 */
package com.cytelix.nrm.ui.main.community

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityCommunityPostPreviewBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONException

class CommunityPostPreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCommunityPostPreviewBinding
    /**
     * Shared by showComments, which fills it and hands it to the adapter, and sendComment, which
     * appends to it. Because the adapter holds this same list, notifyDataSetChanged picks up new
     * entries.
     */
    private val commentsList = ArrayList<Comment>()
    var postID: String? = null
    var prefs: NrmPreferences? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityPostPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must exist before the avatar check below and before sendComment reads userID, userName
        // and picture.
        prefs = NrmPreferences(this)

        //Get data from extras
        postID = intent.extras?.getString("post_id")
        // Every extra is read as a String, so likes and counts must be sent as strings. A missing
        // key gives null, and the matching TextView then shows no text.
        val userName = intent.extras?.getString("user_name")
        val userImage = intent.extras?.getString("user_image")
        val date = intent.extras?.getString("date")
        val message = intent.extras?.getString("message")
        val postImage = intent.extras?.getString("image")
        val postVideo = intent.extras?.getString("video")
        val postLikes = intent.extras?.getString("likes")
        val commentsCount = intent.extras?.getString("comments_count")



        //actionbar
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.all_comments)


        //Show Data
        binding.preUserName.text = userName

        // Picasso loads asynchronously, so the avatar drawable shows until the image arrives.
        Picasso.get().load(userImage).placeholder(R.drawable.avatar).into(binding.preUserImage)

        binding.prePostCommentCount.text = commentsCount
        binding.prePostDate.text = date
        binding.prePostMessage.text = message
        binding.prePostLikes.text = postLikes

        // The image view is hidden only when the extra equals this fixed base path exactly. Any
        // other value, including one with a file name after it, is handed to Picasso.
        if (postImage == "https://community-server.example/CommunityPostFiles/") {
            binding.prePostImage.setVisibility(View.GONE)
        } else {
            Picasso.get().load(postImage).placeholder(R.drawable.place_holder).into(binding.prePostImage)
        }
        // Only the hiding case is handled. Any other value leaves the video layout as the layout
        // file declares it.
        if (postVideo == "https://community-server.example/CommunityPostFiles/"){
            binding.preVideoLayout.setVisibility(View.GONE)
        }



        //Check User
        val userImageUrl:String? = prefs!!.picture
        if (userImageUrl!!.isEmpty()){
            binding.currentUserImage.setImageResource(R.drawable.avatar)
        }
        else{
            // NO_STORE on both policies keeps this avatar from being written to Picasso's memory
            // and disk caches.
            Picasso.get().load(prefs!!.picture)
                    .placeholder(R.drawable.avatar)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .into(binding.currentUserImage)

        }


        // Runs last, after the header views are filled.
        showComments()
    }


    private fun showComments() {
        //parse the comments passed in the extras
        val commentString = intent.extras?.getString("comments")
        try {
            // A missing "comments" extra throws a NullPointerException here, which the catch below
            // does not take. Malformed JSON is caught: no adapter is set, so the later notify call
            // in sendComment does nothing.
            val jsonArray = JSONArray(commentString)
            // Each element needs all six keys. A missing key throws JSONException, which ends the
            // loop: comments parsed before it stay in commentsList, but no adapter is attached.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                commentsList.add(
                    Comment(
                            jsonObject.getString("user_name"),
                            "https://api.community.example/UserImages/" + jsonObject.getString("picture"),
                            jsonObject.getString("id"),
                            jsonObject.getString("comment"),
                            jsonObject.getString("date"),
                            jsonObject.getString("likes")
                    )
                )
            }

            //set adapter to recyclerview
            val adapter = CommentAdapter(
                    this,
                    commentsList
            )
            // Reached only when the whole array parsed without error.
            binding.commentsRv.adapter = adapter
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true for every item, not just home, so the item counts as handled either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //handle actionbar back button
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return true
    }

    /**
     * Checks for a logged-in user, then for non-empty text. It then adds the comment to the list
     * at once, hides the keyboard, and posts user_id, post_id and comment. The view parameter is
     * not read.
     */
    fun sendComment(view: View) {
        //input data
        val userid = prefs?.userID
        // Calling toString on the nullable chain turns a missing prefs or name into the text
        // "null" instead of failing.
        val userName = prefs?.userName.toString()
        val userImage = prefs?.picture.toString()
        val comment = binding.preCommentEditText.text.toString()

        //check if user has logged in
        if (userid.isNullOrEmpty()) {
            //user not logged in so dont process comment
            Toast.makeText(this, getString(R.string.login_first), Toast.LENGTH_SHORT).show()
        } else {
            //user has loged in

            //Check for empty data
            if (binding.preCommentEditText.text.toString().length == 0) {
                // Shows the error on the field and returns, so nothing is added to the list or
                // sent.
                binding.preCommentEditText.error = getString(R.string.empty_comment)
                binding.preCommentEditText.isFocusable = true
                return
            }

            //Add entered comment to the local list
            commentsList.add(Comment(userName, userImage, "", comment, "", "0"))
            // The new entry has an empty id and date and "0" likes, because the server response is
            // never parsed into it.
            binding.commentsRv.adapter?.notifyDataSetChanged()

            //hide keyboard if shown
            hideKeyboard(this@CommunityPostPreviewActivity)

            //Upload comment
            AndroidNetworking.post("https://api.community.example/comment_to_post.php")
                    .addBodyParameter("user_id", prefs?.userID)
                    .addBodyParameter("post_id", postID)
                    .addBodyParameter("comment", binding.preCommentEditText.text.toString())
                    .build()
                    .getAsString(object : StringRequestListener {
                        // The response text is shown as-is in a toast. The request reads the field
                        // again when it is built; since the field is cleared only here, it still
                        // holds the comment at that point.
                        override fun onResponse(response: String) {
                            Log.d("TAG-comment", "onResponse: $response")
                            Toast.makeText(
                                    this@CommunityPostPreviewActivity,
                                    response,
                                    Toast.LENGTH_SHORT
                            ).show()
                            //clear the comment field
                            binding.preCommentEditText.setText("")
                        }

                        // The field is not cleared here, and the entry already added to
                        // commentsList stays in the list.
                        override fun onError(anError: ANError?) {
                            Log.d("TAG-comment", "onError: " + anError?.errorBody)
                            Toast.makeText(
                                    this@CommunityPostPreviewActivity,
                                    getString(R.string.connection_failed),
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
        }
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new unattached View stands in; its window token is null.
        inputMethodManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }
}
