/*
 * Lets the user attach a single file to a message through an overlay with two panels, a picker and
 * a viewer. A picked image (from the gallery or the camera), a chosen video that is copied into
 * the cache directory, or a recorded voice clip each end up in `file`, and `showFile` then swaps
 * the picker panel for the viewer panel. The activity-result launchers are registered when the
 * object is built, so it has to be constructed before the activity is started. `showFilePicker`,
 * `removeFile` and `hideFilePickerScreen` switch the two panels based on whether `file` is set.
 */
package com.cytelix.nrm.ui.main.community.ui.groups

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.cytelix.nrm.databinding.OverlayAttachFileBinding
import com.asynctaskcoffee.audiorecorder.uikit.VoiceSenderDialog
import com.asynctaskcoffee.audiorecorder.worker.AudioRecordListener
import com.asynctaskcoffee.audiorecorder.worker.MediaPlayListener
import com.asynctaskcoffee.audiorecorder.worker.Player
import com.github.dhaval2404.imagepicker.ImagePicker
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import org.apache.commons.io.FilenameUtils

class AttachmentImplementation(val context: AppCompatActivity, val binding: OverlayAttachFileBinding) :
    AudioRecordListener, MediaPlayListener {

    /**
     * Holds the current attachment, and null means there is none. Only this class assigns it, and
     * each new pick replaces the one before.
     */
    var file: File? = null
        private set

    /**
     * A result other than RESULT_OK, such as a cancelled pick, leaves the current attachment and
     * the panels as they were.
     */
    private val startImageForResult: ActivityResultLauncher<Intent> =
        context.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            if (resultCode == Activity.RESULT_OK) {
                // The picker hands back a file:// URI; its path is the picked file.
                val filePath = data?.data?.path.toString()
                file = File(filePath)
                showFile()
            }
        }

    private val filerLauncher = context.registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            Log.e("file",uri.toString())
            // A copy that fails keeps the earlier attachment, if any, and the viewer as it was.
            val myFile =getFileFromUri(context,uri) ?: return@let
            file = myFile
            showFile()
        }
    }

    /**
     * The click listeners are wired first, and then both panels are hidden so the overlay opens
     * closed.
     */
    init {
    binding.containerPhoto.setOnClickListener {
        // The gallery and camera buttons differ only in the image source; both crop and cap the
        // result at 1080×1080 before returning through startImageForResult.
        ImagePicker.with(context)
            .compress(1024)
            .crop()
            .galleryOnly()
            .maxResultSize(1080, 1080)
            .createIntent { startImageForResult.launch(it) }
    }

    binding.containerPhotoRecord.setOnClickListener {
        ImagePicker.with(context)
            .compress(1024)
            .crop()
            .cameraOnly()
            .maxResultSize(1080, 1080)
            .createIntent { startImageForResult.launch(it) }
    }

    binding.containerDocument.setOnClickListener {
    }

    binding.containerVideoRecord.setOnClickListener {
    }

    binding.containerVideo.setOnClickListener {
        loadFile("video/*")
    }

    // When the permission is missing, this click only asks for it with request code 120 and does
    // not open the dialog; the grant result is not handled in this class.
    binding.containerAudioRecord.setOnClickListener {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                context, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 120)
        } else {
            openDialog()
        }
    }
    binding.btnRemoveFile.setOnClickListener {
        removeFile()
    }
        hideFilePickerScreen()
}

    private fun openDialog() {
        // Passes this object as the AudioRecordListener, so a finished recording comes back
        // through onAudioReady.
        val dialog = VoiceSenderDialog(this)
        dialog.setBeepEnabled(true)
        dialog.show(context.supportFragmentManager, "VOICE")
    }

    private var player: Player? = null

    private fun showFile(){
        binding.filesViewerContainer.visibility = View.VISIBLE
        // FilenameUtils.getName keeps only the part after the last separator, so "/cache/clip.mp4"
        // shows as "clip.mp4".
        binding.filesViewerText.text = FilenameUtils.getName(file?.path)
        binding.filesPickerContainer.visibility = View.GONE

    }

    private fun loadFile(type:String){
        filerLauncher.launch(type)
    }




    /**
     * Reads the display name through OpenableColumns, then copies the content into the cache
     * directory under that name, overwriting any file already there with the same name. It returns
     * null when the query gives no cursor or when the copy throws.
     */
    fun getFileFromUri(context: Context, contentUri: Uri): File? {
        val contentResolver: ContentResolver = context.contentResolver

        // Get the display name of the file
        val cursor: Cursor? = contentResolver.query(contentUri, null, null, null, null)
        val fileName: String = cursor?.use {
            val displayNameIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            it.getString(displayNameIndex)
        } ?: return null

        // Create a temporary file to hold the content; only the last path segment of the name is used
        val file = File(context.cacheDir, File(fileName).name)
        try {
            // Get the input stream from the content resolver
            contentResolver.openInputStream(contentUri)?.use { inputStream ->
                // Get the output stream for the new file
                file.outputStream().use { outputStream ->
                    copyStream(inputStream, outputStream)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null // Return null if something goes wrong
        }
        return file
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It does not close either stream; the
     * callers' use blocks do that.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024) // Buffer size
        var bytesRead: Int
        while (input.read(buffer).also { bytesRead = it } != -1) {
            output.write(buffer, 0, bytesRead)
        }
    }

    @SuppressLint("Range")
    private fun getPath(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        return cursor?.let {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            it.moveToFirst()
            it.getString(columnIndex)
        }
    }

    /**
     * Shows the picker if it is hidden and hides it if it is shown. The viewer is hidden only when
     * nothing is attached.
     */
    fun showFilePicker(){
        if(file==null){
            binding.filesViewerContainer.visibility = View.GONE
        }

        // Toggle visibility
        binding.filesPickerContainer.visibility = if(binding.filesPickerContainer.visibility != View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    /**
     * Clears only the reference to the file and then hides both panels.
     */
    fun removeFile(){
        file = null
        hideFilePickerScreen()
    }
    /**
     * Keeps the viewer visible while a file is attached, so only the picker closes.
     */
    private fun hideFilePickerScreen(){
        if(file==null){
            binding.filesViewerContainer.visibility = View.GONE
        }
        binding.filesPickerContainer.visibility = View.GONE

    }
    override fun onReadyForRecord() {
    }

    override fun onAudioReady(audioUri: String) {
        player = Player(this)
        player?.injectMedia(audioUri)

        file = File(audioUri.toUri().path.toString())

        showFile()
    }


    /**
     * Recording errors are only shown as a short toast, and the current attachment is left as it
     * was.
     */
    override fun onRecordFailed(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onStartMedia() {

    }

    override fun onStopMedia() {

    }


}
