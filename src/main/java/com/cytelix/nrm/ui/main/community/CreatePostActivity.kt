/*
 * Lets a user write a community post from a text message plus either one picked photo or one
 * picked video, preview that attachment, and upload it. Two result launchers fill the shared file
 * and fileKey fields. A photo's path comes from the image picker's returned URI. A video is first
 * copied from its content URI into the cache directory. The remove handlers clear both fields
 * together, and the post menu item sends the message, user ID and any attachment as one multipart
 * request, showing progress and finishing with a result on success.
 */
package com.cytelix.nrm.ui.main.community

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityCreatePostBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat

class CreatePostActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCreatePostBinding
    private var prefs: NrmPreferences? = null
    private var file: File? = null
    private var fileKey: String? = null
    private var mediaController: MediaController? = null

    lateinit var videoLayout: RelativeLayout
    lateinit var imageLayout: RelativeLayout
    var videoView: VideoView? = null
    var imageView: ImageView? = null

    /**
     * Registered at construction because the Activity Result API needs registration before the
     * activity is started; the picker intent built in onCreate is launched through it.
     */
    val requestImageForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultCode = result.resultCode
        val data = result.data

        when (resultCode) {
            RESULT_OK -> {
                // On success the data URI is asserted non-null and its path becomes the file sent
                // under the "picture" key, overwriting any earlier video selection; the preview
                // then hides the video layout.
                val resultUri = data?.data!!
                file = File(resultUri.path.toString())
                fileKey = "picture"
                previewImage(resultUri)
            }
            // The picker's own error code shows its message; any other code, including a cancel,
            // leaves file and fileKey unchanged.
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }

    }
    /**
     * GetContent takes the MIME filter as its launch input, and uri is null when the user backs
     * out.
     */
    private val filerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // Handle the picked file
        uri?.let {
            Log.e("file",uri.toString())
            // If the copy fails, file becomes null while fileKey is still set, so the empty-post
            // check in onOptionsItemSelected treats the post as having no attachment.
            file = getFileFromUri(this, it)
            // The key changes only with a picked video, so a cancelled pick keeps an earlier photo
            // under its own key.
            fileKey = "video"
            previewVideo(uri)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialized here so the upload in postToCommunity has a configured client; prefs
        // supplies the user ID sent with it.
        AndroidNetworking.initialize(this)
        prefs = NrmPreferences(this)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = (getString(R.string.create_post))
        mediaController = MediaController(this)
        // The controller's playback bar is anchored to the same preview VideoView it controls.
        mediaController!!.setAnchorView(binding.poVideo)

        binding.poVideo.setMediaController(mediaController)

        imageView = findViewById(R.id.po_image)
        videoView = findViewById(R.id.po_video)
        videoLayout = findViewById(R.id.po_video_layout)
        imageLayout = findViewById(R.id.po_image_layout)

        // Picked photos are cropped, compressed and held to at most 1080 by 1080 pixels before the
        // result reaches requestImageForResult.
        binding.poAddPhoto.setOnClickListener {
            ImagePicker.with(this)
                .compress(1024)
                .crop()
                .maxResultSize(1080, 1080)
                .createIntent { intent ->
                    requestImageForResult.launch(intent)
                }

        }
        binding.poAddVideo.setOnClickListener {
            loadFile("video/*")
        }


    }

    private fun loadFile(type: String) {
        filerLauncher.launch(type)
    }

    /**
     * Shows the video layout and hides the image one, so only the attachment picked last is
     * previewed; playback starts at once.
     */
    private fun previewVideo(contentURI: Uri) {
        binding.poVideo.setVideoURI(contentURI)
        binding.poVideo.requestFocus()

        binding.poVideoLayout.visibility = View.VISIBLE
        binding.poImageLayout.visibility = View.GONE

        binding.poVideo.start()

    }

    private fun previewImage(selectedImage: Uri) {
        Picasso.get().load(selectedImage).into(binding.poImage)

        binding.poImageLayout.visibility = View.VISIBLE
        binding.poVideoLayout.visibility = View.GONE

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.create_post_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.post -> {
                // A post is refused only when the message is empty and no file is held; either one
                // alone is enough to upload, and a message of only spaces counts as non-empty.
                if (binding.poMessage.text.toString().isEmpty() &&
                    file == null
                ) {
                    Toast.makeText(this, "What are you Posting?", Toast.LENGTH_SHORT).show()

                } else {
                    postToCommunity()
                }
            }
        }
        // Every item, handled or not, is reported as consumed.
        return true
    }


    /**
     * Both remove handlers ignore their view argument and clear file and fileKey together, so
     * postToCommunity sends no stale attachment.
     */
    fun removeVideo(view: View) {
        fileKey = null
        file = null
        binding.poVideoLayout.visibility = View.GONE
        binding.poVideo.stopPlayback()
    }

    fun removeImage(view: View) {
        fileKey = null
        file = null
        binding.poImageLayout.visibility = View.GONE
    }

    fun getFileFromUri(context: Context, contentUri: Uri): File? {
        // Get the file name from the content URI
        val contentResolver = context.contentResolver
        // Returns null when the query gives no cursor; the display name is read from the first
        // row.
        val fileName = contentResolver.query(contentUri, null, null, null, null)
            ?.use { cursor ->
                val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                cursor.getString(nameIndex)
            } ?: return null

        // Create a file in the cache directory
        val cacheDir = context.cacheDir.canonicalFile
        // File(fileName).name drops any directory parts of the display name, so "a/b.mp4" becomes
        // cacheDir/b.mp4. Comparing the canonical parent with the canonical cache directory
        // rejects names such as ".." that would resolve outside it. An earlier copy with the same
        // name is overwritten.
        val file = File(cacheDir, File(fileName).name).canonicalFile
        if (file.parentFile != cacheDir) {
            return null
        }

        // Copy the contents of the URI to the file
        try {
            contentResolver.openInputStream(contentUri)?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    copyStream(inputStream, outputStream)
                }
            }
        } catch (e: Exception) {
            // Any read or write failure gives null rather than a reference to a partly written
            // file.
            e.printStackTrace()
            return null
        }

        return file
    }

    // Helper function to copy contents from input stream to output stream
    private fun copyStream(input: InputStream, output: OutputStream) {
        // Copies in 1024-byte chunks; read returns -1 only at end of stream, and each write uses
        // the count actually read, so a short final chunk is not padded.
        val buffer = ByteArray(1024)
        var read: Int
        while (input.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
        }
    }


    private fun postToCommunity() {
        // The progress card stays visible until one of the listener callbacks hides it.
        binding.postProgressCard.visibility = View.VISIBLE
        // Progress shows as a whole-number percentage: 512 of 2048 bytes gives 25.0 and displays
        // "25%". The file part goes under fileKey, which is "picture" or "video".
        AndroidNetworking.upload(
            "https://community.example/upload_community_post.php",
        )
            .addMultipartFile(
                fileKey,
                file
            )
            .addMultipartParameter(
                "user_id",
                prefs?.userID
            )
            .addMultipartParameter(
                "message",
                binding.poMessage.text.toString()
            )
            .build()
            .setUploadProgressListener { bytesUploaded, totalBytes ->
                binding.postUploadPercentage.text = ("${
                    DecimalFormat("##").format(bytesUploaded.toDouble() / totalBytes * 100)
                }%")
            }
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    binding.postProgressCard.visibility = View.GONE
                    Log.d("TAG-post", "onResponse: $response")
                    val intent = Intent()
                    intent.putExtra("status", true)
                    // Result code 2 with a "status" extra of true tells the caller the post was
                    // accepted, and the activity then closes.
                    setResult(2, intent)
                    finish()
                }

                override fun onError(anError: ANError?) {
                    Log.d("TAG-post", "onError: ${anError?.errorBody}")
                    // On failure the activity stays open so the post can be retried.
                    binding.postProgressCard.visibility = View.GONE
                    Toast.makeText(this@CreatePostActivity, getString(R.string.connection_failed_please_try_again), Toast.LENGTH_SHORT).show()
                }
            })

    }

    companion object {
        const val REQUEST_GALLERY_IMAGE = 1
        const val REQUEST_IMAGE_CAPTURE = 0
        const val VideoCAMERA = 3
        const val VideoGALLERY = 2
        const val VIDEO_DIRECTORY = "/NRM"
    }
}
