/*
 * ProfileActivity shows the signed-in user's profile as held in NrmPreferences and lets the user
 * change their password, picture, name, email and district, or log out. Every edit goes to the
 * server, and the updated user is read from the first object of the JSON array it returns and
 * written back with saveUserDetails, so the preferences stay the only source the screen reads
 * from. A picture change runs from updateProfilePicture through the ImagePicker intent and the
 * startImageForResult callback into sendProfilePhotoToServer. The district list is downloaded only
 * when no cached copy exists, and editProfileInfo later parses that cached text to fill its
 * dropdown.
 */
package com.cytelix.nrm

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cytelix.nrm.databinding.ActivityProfileBinding
import com.cytelix.nrm.databinding.DialogChangePasswordBinding
import com.cytelix.nrm.databinding.DialogEditProfileBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.home.District
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.androidnetworking.interfaces.StringRequestListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.text.DecimalFormat
import android.widget.Toast

class ProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfileBinding
    /**
     * Set in onCreate; later members dereference it with !!, so they rely on onCreate having run
     * first.
     */
    var prefs: NrmPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.profile)
        prefs = NrmPreferences(this)
        // A stored language is applied only when one exists; when it is null the current language
        // is kept.
        val lang = prefs!!.languagePref
        if (lang != null) {
            prefs?.updateLanguageManager(lang)
        }


        //set the profile information
        binding.profileName.text = prefs?.userName
        binding.profileEmail.text = prefs?.email
        binding.profileDistrict.text = prefs?.userDistrict
        binding.profileImageBtn.setOnClickListener { view: View? -> updateProfilePicture() }
        // An empty stored picture means no picture has been set, so the bundled avatar is shown
        // instead of a network load.
        if (prefs?.picture?.isEmpty()!!) {
            binding.roundedImageView.setImageResource(R.drawable.avatar)
        } else {
            // The cached entry is dropped and the new load skips both Picasso caches, so a
            // replaced image at the same address is fetched again rather than shown stale.
            Picasso.get().invalidate(prefs?.picture)
            Picasso.get().load(prefs?.picture).networkPolicy(NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_STORE).
                    placeholder(R.drawable.avatar).into(
                    binding.roundedImageView
                )
        }
        // Districts are fetched only while the cache is empty; editProfileInfo builds its dropdown
        // from this cache, so until the download succeeds that list is empty.
        if (prefs?.districts?.isEmpty()!!) {
            downloadDistricts()
        }

        // Logging out wipes every stored preference, then opens the login screen with CLEAR_TOP so
        // activities above an existing login instance are removed, and finishes this one.
        binding.profileLogout.setOnClickListener {
            prefs!!.clearPrefs()
            val intent = Intent(this, MainLoginScreenActivity::class.java)
            //use flags to clear activity backs
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires; on success the returned Uri's path is used directly as a file
     * path for the upload.
     */
    private val startImageForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultUri = result.data?.data
                sendProfilePhotoToServer(File(resultUri?.path.toString()))
            } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * The raw response text is cached unparsed; errors are ignored, leaving the cache empty so the
     * next onCreate tries again.
     */
    private fun downloadDistricts() {
        AndroidNetworking.post("https://api.example/retrieve_all_districts.php").build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    prefs!!.saveDistrictResponse(response)
                }

                override fun onError(anError: ANError) {}
            })
    }

    /**
     * The up arrow acts as back; true is returned for every item, so all menu selections count as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * The local dialog binding shadows the activity's binding field, so inside this method binding
     * refers to the dialog's views; the view argument is used only for its context.
     */
    fun changeProfilePassword(view: View) {
        val builder =
            AlertDialog.Builder(view.context)
        val binding = DialogChangePasswordBinding.inflate(
            layoutInflater
        )
        builder.setView(binding.root)
        val dialog = builder.create()
        binding.dialogCpCancelBtn.setOnClickListener { view: View? -> dialog.dismiss() }
        binding.dialogCpSubmitBtn.setOnClickListener { view: View? ->
            val currentPass = binding.dialogCpCurrent.text.toString()
            val newPass = binding.dialogCpNew.text.toString()
            // The current password is checked against the stored one before any request is made.
            // An empty entry or a mismatch flags the current-password field, and a new password
            // shorter than six characters, such as "abc12", is rejected without contacting the
            // server.
            if (currentPass.isNotEmpty() && prefs?.passwordMatches(currentPass) == true) {
                if (newPass.length < 6) {
                    binding.dialogCpNew.isFocusable = true
                    binding.dialogCpNew.error = getString(R.string.enter_at_leat_6_characters)
                    return@setOnClickListener
                }
                binding.dialogCpProgress.visibility = View.VISIBLE
                AndroidNetworking.post("https://api.example/change_profile_password.php")
                    .addBodyParameter("password", newPass)
                    .addBodyParameter("user_id", prefs?.userID).build()
                    .getAsString(object : StringRequestListener {
                        // The success toast appears before parsing. The reply should be a JSON
                        // array whose first object is the updated user; its picture filename is
                        // prefixed with the image base address before saving. A parse failure is
                        // only logged and the dialog still closes.
                        override fun onResponse(response: String?) {
                            Toast.makeText(
                                this@ProfileActivity,
                                getString(R.string.password_updates_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.dialogCpProgress.visibility = View.GONE //hide the progress bar
                            if (response != null) {
                                try {
                                    val userInfo = JSONArray(response)
                                    val userObject = userInfo.getJSONObject(0)
                                    prefs!!.saveUserDetails(
                                        userObject.getString("id"),
                                        userObject.getString("user_name"),
                                        userObject.getString("email"),
                                        userObject.getString("password"),
                                        userObject.getString("district"),
                                        "https://api.example/UserImages/" + userObject.getString(
                                            "picture"
                                        ), ""
                                    )
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            dialog.dismiss()
                        }

                        // On a network failure the dialog stays open with its inputs, so the user
                        // can submit again.
                        override fun onError(anError: ANError) {
                            //hide the progress bar
                            binding.dialogCpProgress.visibility = View.GONE
                            Toast.makeText(
                                this@ProfileActivity,
                                getString(R.string.connection_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            } else {
                binding.dialogCpCurrent.isFocusable = true
                binding.dialogCpCurrent.error = getString(R.string.match_not_found)
            }
        }
        dialog.show()
    }

    /**
     * The image is compressed to at most 1024 KB and cropped before the result reaches
     * startImageForResult.
     */
    fun updateProfilePicture() {
        //click the image view to start image cropping and selection
        //this will call for ImagePicker
        //let us launch it
        ImagePicker.with(this)
            .compress(1024) //Final image size will be less than 1 MB(Optional)
            .crop() //Crop image(Optional)
            .createIntent { intent: Intent -> startImageForResult.launch(intent) }
    }

    /**
     * The progress bar is shown before the upload starts and hidden again in both onResponse and
     * onError.
     */
    private fun sendProfilePhotoToServer(imageFile: File) {
        binding.imageUploadPb.visibility = View.VISIBLE
        AndroidNetworking.upload("https://api.example/update_profile_photo.php")
            .addMultipartFile("user_image", imageFile)
            .addMultipartParameter("user_id", prefs?.userID).build()
            .setUploadProgressListener { bytesUploaded, totalBytes ->
                val progress = (bytesUploaded * 1.0 / totalBytes) * 100
                // The percentage is bytesUploaded divided by totalBytes times 100, formatted with
                // no decimals, so 512 of 2048 bytes gives 25.0 and is shown as "25%".
                val s =
                    DecimalFormat("##").format(progress) + "%"
                binding.imageUploadPercentage.text = s
            }.getAsJSONArray(object : JSONArrayRequestListener {
                // The reply has the same shape as the other update calls, with the first array
                // element holding the updated user. The image on screen is not reloaded here; the
                // stored picture address is what onCreate reads the next time the screen is built.
                override fun onResponse(response: JSONArray?) {
                    binding.imageUploadPb.visibility = View.GONE
                    Toast.makeText(
                        this@ProfileActivity,
                        getString(R.string.image_updated_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (response != null) {
                        try {
                            val jsonObject = response.getJSONObject(0)
                            prefs!!.saveUserDetails(
                                jsonObject.getString("id"),
                                jsonObject.getString("user_name"),
                                jsonObject.getString("email"),
                                jsonObject.getString("password"),
                                jsonObject.getString("district"),
                                "https://api.example/UserImages/" + jsonObject.getString(
                                    "picture"
                                ), ""
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                // A failed upload only hides the progress bar and shows a toast; the stored user
                // details stay unchanged.
                override fun onError(anError: ANError) {
                    binding.imageUploadPb.visibility = View.GONE
                    Toast.makeText(
                        this@ProfileActivity,
                        getString(R.string.picture_updated_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * The dialog binding shadows the activity's binding field, as in changeProfilePassword.
     */
    fun editProfileInfo(view: View) {
        val builder = AlertDialog.Builder(view.context)
        val binding = DialogEditProfileBinding.inflate(
            layoutInflater
        )
        builder.setView(binding.root)
        val dialog = builder.create()
        // District objects are built only to supply their names to the dropdown.
        val districts: MutableList<District> = ArrayList()
        val spinnerList: MutableList<String> = ArrayList()
        // If the cached text is not a valid array or an entry lacks a field, the exception is
        // logged and the dropdown keeps only the districts parsed before the failure.
        try {
            val jsonArray = JSONArray(prefs?.districts)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val id = jsonObject.getInt("id")
                val name = jsonObject.getString("name")
                val lat = jsonObject.getDouble("latitude")
                val lng = jsonObject.getDouble("longitude")
                districts.add(District(id, name, lat, lng))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        for (district in districts) {
            spinnerList.add(district.name)
        }
        // The fields start with the stored values, so saving without edits resubmits the current
        // details.
        binding.dialogUserEmail.setText(prefs?.email)
        binding.dialogUserName.setText(prefs?.userName)
        binding.dialogUserDistrictTxt.setText(prefs?.userDistrict)
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            spinnerList
        )
        // The district field takes a suggestion adapter, yet its free text is what gets submitted,
        // so a value outside the downloaded list still passes validation.
        binding.dialogUserDistrictTxt.setAdapter(adapter)
        binding.dialogCancelUserInfoUpdateBtn.setOnClickListener { v: View? -> dialog.dismiss() }
        binding.dialogSaveUserInfoChangesBtn.setOnClickListener { v: View? ->
            val username = binding.dialogUserName.text.toString()
            val email = binding.dialogUserEmail.text.toString()
            val district = binding.dialogUserDistrictTxt.text.toString()

            //validate the inputs
            if (username.isEmpty() || username.length < 3) {
                binding.dialogUserName.error = getString(R.string.username_too_short)
                binding.dialogUserName.isFocusable = true
            } else if (email.isEmpty() || !email.contains("@")) {
                binding.dialogUserEmail.error = getString(R.string.invalid_email)
                binding.dialogUserEmail.isFocusable = true
            } else if (district.isEmpty()) {
                binding.dialogUserDistrictTxt.error = getString(R.string.location_required)
                binding.dialogUserDistrictTxt.isFocusable = true
            } else {
                binding.progressLayout.visibility = View.VISIBLE
                AndroidNetworking.post("https://api.example/update_user_information.php")
                    .addBodyParameter("user_id", prefs?.userID)
                    .addBodyParameter("username", username)
                    .addBodyParameter("email", email)
                    .addBodyParameter("district", district).build()
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(response: String?) {
                            //hide the progress bar
                            binding.progressLayout.visibility = View.GONE
                            // A null reply or the text "1" is read as the email already being in
                            // use; any other reply is treated as the updated user array.
                            if (response == null || response == "1") {
                                Toast.makeText(
                                    this@ProfileActivity,
                                    getString(R.string.email_already_in_use),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    this@ProfileActivity,
                                    getString(R.string.account_updated_successfully),
                                    Toast.LENGTH_SHORT
                                ).show()
                                try {
                                    val userInfo = JSONArray(response)
                                    val userObject =
                                        userInfo.getJSONObject(0)
                                    prefs!!.saveUserDetails(
                                        userObject.getString("id"),
                                        userObject.getString("user_name"),
                                        userObject.getString("email"),
                                        userObject.getString("password"),
                                        userObject.getString("district"),
                                        "https://api.example/UserImages/" + userObject.getString(
                                            "picture"
                                        ), ""
                                    )
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                // Closing the dialog and recreating the activity makes onCreate
                                // run again and show the newly saved values.
                                dialog.dismiss()
                                this@ProfileActivity.recreate()
                            }
                        }

                        // On a network failure the dialog stays open so the entries are not lost.
                        override fun onError(anError: ANError) {
                            //hide the progress bar
                            binding.progressLayout.visibility = View.GONE
                            Toast.makeText(
                                this@ProfileActivity,
                                getString(R.string.connection_failed_please_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            }
        }
        dialog.show()
    }
}
