/*
 * Lets a user pick a gallery image, preview it, and upload it with a message and their user ID as
 * a multipart request. The picker launcher stores the chosen file in selectedPosterFile, and
 * submitPoster reads that file, disables the submit button and streams progress into the button
 * text. The JSON response decides the outcome: a code of 1 closes the screen, while any other
 * response or a network error re-enables the button for a retry. The prefs object must be created
 * in onCreate before submitPoster runs, because the request reads the user ID from it.
 */
package com.cytelix.nrm.ui.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityForwardCampaignPosterBinding
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.github.dhaval2404.imagepicker.ImagePicker
import java.io.File
import java.text.DecimalFormat
import org.json.JSONObject

class ForwardCampaignPosterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityForwardCampaignPosterBinding
    /**
     * Set only by the picker callback, and submitPoster uploads nothing while it is null.
     */
    private var selectedPosterFile: File? = null
    /**
     * Supplies the user_id field for every upload request.
     */
    private lateinit var prefs: NrmPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForwardCampaignPosterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = "Upload Campaign Poster"

        // Initialises the networking library before any request is built in submitPoster.
        AndroidNetworking.initialize(this)
        prefs = NrmPreferences(this)
        binding.addPosterImage.setOnClickListener {
            pickPhoto()
        }
        binding.submitPosterImage.setOnClickListener {
            submitPoster()
        }
    }

    private fun submitPoster() {
        // The let block runs only once a file has been picked, and otherwise the elvis branch
        // shows the prompt toast instead.
        selectedPosterFile?.let {
            val posterMessage = binding.posterMessage.text.toString()
            // One upload at a time: the button comes back only when an upload fails.
            binding.submitPosterImage.isEnabled = false
            AndroidNetworking.upload("https://poster-upload.example/upload_campaign_poster.php")
                .addMultipartFile("poster", selectedPosterFile)
                .addMultipartParameter("message", posterMessage)
                .addMultipartParameter("user_id", prefs.userID)
                .build()
                .setUploadProgressListener { bytesUploaded, totalBytes ->
                    val percentage = DecimalFormat("##").format((bytesUploaded*1.0 / totalBytes) * 100)+"%"
                    binding.submitPosterImage.text = "Uploading...$percentage"

                }.getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    Log.d("campaign", "onResponse: $response")
                    // Success needs both a non-null body and a "code" of 1, and every other
                    // response takes the retry path.
                    if (response != null && response.getInt("code") == 1){
                        Toast.makeText(this@ForwardCampaignPosterActivity, "Uploaded successfully. For Verification", Toast.LENGTH_LONG).show()
                        // Finishing the activity returns the user to the previous screen after a
                        // successful upload.
                        finish()
                    }else{
                        Toast.makeText(this@ForwardCampaignPosterActivity, "Upload Error", Toast.LENGTH_SHORT).show()
                        binding.submitPosterImage.text = "Upload Failed! TryAgain"
                        binding.submitPosterImage.isEnabled = true
                        // The new listener also calls submitPoster, so the next tap disables the
                        // button again and uploads the same selected file.
                        binding.submitPosterImage.setOnClickListener {
                            submitPoster()
                        }
                    }
                }

                // Network and HTTP failures end up here and restore the same retry state as a
                // rejected response.
                override fun onError(anError: ANError?) {
                    Log.d("campaign", "onError: ${anError?.errorBody}")
                    Toast.makeText(this@ForwardCampaignPosterActivity, getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                    binding.submitPosterImage.text = "Upload Failed! TryAgain"
                    binding.submitPosterImage.isEnabled = true
                    binding.submitPosterImage.setOnClickListener {
                        submitPoster()
                    }
                }

            })

        } ?: Toast.makeText(this, "Please First add a poster image", Toast.LENGTH_SHORT).show()
    }

    private fun pickPhoto() {
        ImagePicker.with(this)
            .galleryOnly()
            .compress(1024).crop().maxResultSize(1080, 1080).createIntent {
                requestImageForResult.launch(it)
            }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val requestImageForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data?.data!!
                    binding.posterImage.setImageURI(fileUri)
                    // The preview and the upload file both come from the same URI, and picking
                    // again replaces the earlier selection.
                    selectedPosterFile = File(fileUri.path.toString())
                    binding.submitPosterImage.isEnabled = true
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
