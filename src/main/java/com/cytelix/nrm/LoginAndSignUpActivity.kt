/*
 * Runs the app's entry screen, where a user logs in, registers, asks for a password reset or skips
 * straight to MainActivity. onCreate wires one layout that switches between a login pane and a
 * sign-up pane and starts a district download that fills districtList; the spinner listener then
 * copies the chosen district into district_id and district_name, which registration reads. Each
 * server call is a form POST through AndroidNetworking with a string reply, and its callbacks
 * dismiss the current PleaseWaitDialog, parse a JSON array and, on success, save the user through
 * NrmPreferences before opening MainActivity and finishing. registerUser writes the user's details
 * into prefs before its request and reads most of the body back from them, so that save must come
 * first.
 */
package com.cytelix.nrm

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.cytelix.nrm.databinding.ActivityLoginAndSignUpBinding
import com.cytelix.nrm.databinding.EmailVerificationDialogBinding
import com.cytelix.nrm.databinding.ForgotPasswordDialogBinding
import com.cytelix.nrm.ui.main.Constants
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.PleaseWaitDialog
import com.cytelix.nrm.ui.main.home.District
import com.cytelix.nrm.ui.main.home.DistrictSpinnerAdapter
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tiper.MaterialSpinner

import org.json.JSONArray
import org.json.JSONException

class LoginAndSignUpActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginAndSignUpBinding
    /**
     * Replaced with a new PleaseWaitDialog just before each request; the callbacks dismiss it
     * through !!, so every request path must set it before sending.
     */
    var pleaseWaitDialog: PleaseWaitDialog? = null
    /**
     * Assigned first thing in onCreate, before any code reads it; the many prefs!! uses below rely
     * on that order.
     */
    var prefs: NrmPreferences? = null
    /**
     * The same list instance is handed to the spinner adapter, so loadDistricts appends to it in
     * place and the spinner shows new entries only after notifyDataSetChanged.
     */
    var districtList = ArrayList<District>()
    private lateinit var spinnerAdapter: DistrictSpinnerAdapter
    private lateinit var customTabsIntent: CustomTabsIntent
    private lateinit var builder: CustomTabsIntent.Builder
    /**
     * Both hold their initial values until the user picks a spinner item; registerUser saves
     * district_name as it stands, so without a pick it saves that initial value.
     */
    private var district_id = ""
    private var district_name = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginAndSignUpBinding.inflate(layoutInflater)
        prefs = NrmPreferences(this)
        // Only a saved, non-null language preference is passed on to updateLanguageManager; with
        // none stored the call is skipped.
        val languagePref = prefs!!.languagePref
        if (languagePref != null)
            prefs?.updateLanguageManager(languagePref)
        setContentView(binding.root)
        // The custom tab is built once with the toolbar colour and reused for both the terms link
        // and the privacy link.
        builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(Color.parseColor("#ffd401"))
        customTabsIntent = builder.build()
        // Initialised here so the library is ready before downloadDistricts sends the first
        // request at the end of onCreate.
        AndroidNetworking.initialize(this)
        // Both panes live in one layout and these links only swap their visibility, so text typed
        // in either pane stays when the user switches back.
        binding.signUpText.setOnClickListener {
            binding.loginLayout.visibility = View.GONE
            binding.signUpLayout.visibility = View.VISIBLE
        }
        binding.loginText.setOnClickListener {
            binding.signUpLayout.visibility = View.GONE
            binding.loginLayout.visibility = View.VISIBLE
        }
        binding.loginButton.setOnClickListener { loginUser() }
        binding.termsBtn.setOnClickListener { customTabsIntent.launchUrl(this, Uri.parse("https://docs.google.com/document/d/e/TERMS_DOCUMENT_ID/pub")) }
        binding.privacyBtn.setOnClickListener { customTabsIntent.launchUrl(this, Uri.parse("https://docs.google.com/document/d/e/PRIVACY_DOCUMENT_ID/pub")) }
        // Sign-up is gated on the terms checkbox: unchecked shows a non-cancelable dialog that
        // closes only through its button, while checked hands over to registerUser, which does its
        // own field checks.
        binding.signUpButton.setOnClickListener {
            if (!binding.termsCheckBox.isChecked) {
                MaterialAlertDialogBuilder(this)
                    .setMessage("You need to read and accept the terms and conditions inorder to sign up")
                    .setPositiveButton("Okay") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .setCancelable(false)
                    .create().show()
            } else {
                registerUser()
            }
        }
        // Skipping opens MainActivity with nothing saved, and finish() takes this screen off the
        // back stack.
        binding.skipButton.setOnClickListener {
            startActivity(Intent(this@LoginAndSignUpActivity, MainActivity::class.java))
            finish()
        }
        // loadDistricts calls notifyDataSetChanged on spinnerAdapter, so this order relies on the
        // reply being handled only after the next two lines have assigned the adapter.
        downloadDistricts()
        spinnerAdapter = DistrictSpinnerAdapter(this, R.layout.single_district_layout, districtList)
        binding.accDistrict.setAdapter(spinnerAdapter)
        binding.accDistrict.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                // The spinner position indexes districtList directly, so the adapter's items must
                // stay in list order; picking position 2 stores the third District's id as text
                // and its name.
                district_id = districtList[position].id.toString()
                district_name = districtList[position].name
            }

            override fun onNothingSelected(parent: MaterialSpinner) {}
        })
    }

    /**
     * Sends a POST with no body and treats the reply as the full district list; a successful reply
     * is cached in prefs and parsed, while a failed one falls back to the cache or offers a retry.
     */
    private fun downloadDistricts() {
        AndroidNetworking.post("https://backend.example/retrieve_all_districts.php")
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String?) {
                    // The raw reply is cached before it is parsed, so even a reply loadDistricts
                    // cannot read replaces the earlier cache.
                    prefs!!.saveDistrictResponse(response)
                    loadDistricts(response)
                }

                override fun onError(anError: ANError?) {
                    // fall back to the cached district list when the download fails
                    if (prefs?.districts?.isNotEmpty()!!) {
                        loadDistricts(prefs?.districts)
                    } else {
                        // With no cache, Try again calls downloadDistricts afresh, which shows
                        // another such dialog if it fails again; Cancel only closes the dialog and
                        // leaves the spinner empty.
                        val builder = AlertDialog.Builder(this@LoginAndSignUpActivity)
                        builder.setMessage(getString(R.string.district_loading_failed_message))
                        builder.setPositiveButton(getString(R.string.try_again)) { dialogInterface: DialogInterface, i: Int ->
                            downloadDistricts()
                            dialogInterface.dismiss()
                        }
                        builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            })
    }
    /**
     * Expects a JSON array of objects with id, name, latitude and longitude; for
     * [{"id":3,"name":"A","latitude":1.5,"longitude":2.0}] it appends District(3, "A", 1.5, 2.0).
     * Entries are added after whatever the list already holds, and a missing key or malformed
     * entry stops the loop while keeping the districts added before it.
     */
    private fun loadDistricts(response: String?) {
        try {
            val array = JSONArray(response)
            for (i in 0 until array.length()) {
                val `object` = array.getJSONObject(i)
                districtList.add(
                    District(
                        `object`.getInt("id"), `object`.getString("name"),
                        `object`.getDouble("latitude"), `object`.getDouble("longitude")
                    )
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Kept outside the try so the spinner refreshes even after a partial parse.
        spinnerAdapter.notifyDataSetChanged()
    }

    /**
     * Checks the fields in order and marks only the first one that fails, then posts email and
     * password; the reply is a JSON array whose first element is either null for a failed login or
     * the user's record.
     */
    private fun loginUser() {
        val email = binding.lnEmail.text.toString()
        val password = binding.lnPassword.text.toString()
        // The only email check is for an "@", so "a@" passes and "user.example" is rejected.
        if (!email.contains("@")) {
            binding.lnEmail.isFocusable = true
            binding.lnEmail.error = getString(R.string.invalid_email)
        } else if (password.isEmpty()) {
            binding.lnPassword.isFocusable = true
            binding.lnPassword.error = getString(R.string.empty_password_msg)
        } else {
            // Created just before the request so that both the success and error callbacks can
            // dismiss it.
            pleaseWaitDialog = PleaseWaitDialog(this)
            AndroidNetworking.post("https://backend.example/user_login.php")
                .addBodyParameter("email", email)
                .addBodyParameter("password", password)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        pleaseWaitDialog!!.dismiss()
                        try {
                            val ary = JSONArray(response)
                            // isNull(0) is true both for [null] and for an empty array [], so both
                            // replies show the invalid email or password message.
                            if (ary.isNull(0)) {
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.invalid_email_or_password),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                val `object` = ary.getJSONObject(0)
                                val id = `object`.getString("id")
                                val user_name = `object`.getString("user_name")
                                val email = `object`.getString("email")
                                val password = `object`.getString("password")
                                val district = `object`.getString("district")
                                // The stored image URL is the fixed UserImages base followed by
                                // the picture file name from the reply, e.g. a picture of "7.jpg"
                                // gives the base plus "7.jpg".
                                val imageUrl =
                                    "https://backend.example/UserImages/" + `object`.getString("picture")
                                // The seventh argument is the slot where registration stores its
                                // code; login passes no code there.
                                prefs!!.saveUserDetails(
                                    id,
                                    user_name,
                                    email,
                                    password,
                                    district,
                                    imageUrl,
                                    ""
                                )
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.successful_login),
                                    Toast.LENGTH_SHORT
                                ).show()
                                startActivity(
                                    Intent(
                                        this@LoginAndSignUpActivity,
                                        MainActivity::class.java
                                    )
                                )
                                finish()
                            }
                        } catch (e: JSONException) {
                            // A reply that is not the expected JSON is logged and shown to the
                            // user with the same message as a network failure.
                            e.printStackTrace()
                            Toast.makeText(applicationContext, getString(R.string.connection_failed), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(anError: ANError?) {
                        pleaseWaitDialog!!.dismiss()
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.connection_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }
    }

    /**
     * Validates in order and stops at the first failing field: the user name needs at least three
     * characters, so "ab" is rejected and "abc" passes, then the email needs an "@", the password
     * must be non-empty and the confirmation must match it exactly.
     */
    private fun registerUser() {
        val uname = binding.accUserName.text.toString()
        val email = binding.accEmail.text.toString()
        val password = binding.accPassword.text.toString()
        val confirmPassword = binding.accConfirmPassword.text.toString()
        // Read before validation but used only once every check passes, when it is saved with the
        // user's details.
        val code = Constants.randomNumberString
        if (uname.length <= 2) {
            binding.accUserName.isFocusable = true
            binding.accUserName.error = getString(R.string.username_error)
        } else if (!email.contains("@")) {
            binding.accEmail.isFocusable = true
            binding.accEmail.error = getString(R.string.enter_valid_email)
        } else if (password.isEmpty()) {
            binding.accPassword.error = getString(R.string.empty_password_msg)
            binding.accPassword.isFocusable = true
        } else if (confirmPassword != password) {
            binding.accConfirmPassword.error = getString(R.string.password_mismatch)
            binding.accConfirmPassword.isFocusable = true
        } else {
            // The request body below reads user name, email and district back from prefs, so this
            // save has to happen before the request is built; the password is sent from the local
            // variable.
            prefs!!.saveUserDetails("", uname, email, password, district_name, "", code)
            pleaseWaitDialog = PleaseWaitDialog(this)
            AndroidNetworking.post("https://backend.example/register_user_new.php")
                .addBodyParameter("user_name", prefs!!.userName)
                .addBodyParameter("email", prefs!!.email)
                .addBodyParameter("password", password)
                .addBodyParameter("district", prefs!!.userDistrict)
                .addBodyParameter("firebase_token", prefs!!.firebaseToken)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        try {
                            pleaseWaitDialog!!.dismiss()
                            // A reply starting with "user" means the name or email is taken, and
                            // clearing prefs drops the details saved before the request; any other
                            // reply is parsed as a JSON array whose first object is the new
                            // account.
                            if (response.startsWith("user")) {
                                prefs!!.clearPrefs()
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.user_or_email_already_exists),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                val final_array = JSONArray(response)
                                val `object` = final_array.getJSONObject(0)
                                val id = `object`.getString("id")
                                val user_name = `object`.getString("user_name")
                                val email = `object`.getString("email")
                                val password = `object`.getString("password")
                                val district = `object`.getString("district")
                                val imageUrl =
                                    "https://backend.example/UserImages/" + `object`.getString("picture")
                                // The server's copy overwrites the values saved before the request
                                // and keeps the verification code already held in prefs.
                                prefs!!.saveUserDetails(
                                    id,
                                    user_name,
                                    email,
                                    password,
                                    district,
                                    imageUrl,
                                    prefs!!.verificationCode
                                )
                                // Success opens MainActivity from the application context and
                                // finishes this screen, so back does not return to the sign-up
                                // form.
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.verified),
                                    Toast.LENGTH_SHORT
                                ).show()
                                startActivity(
                                    Intent(
                                        applicationContext,
                                        MainActivity::class.java
                                    )
                                )
                                finish()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // an unreadable reply registers nobody: the details saved above go
                            prefs!!.clearPrefs()
                            Toast.makeText(applicationContext, getString(R.string.connection_failed_please_try_again), Toast.LENGTH_SHORT).show()
                        }
                    }

                    // A network failure only dismisses the wait dialog and shows a message; unlike
                    // the JSON error path, the details saved before the request stay in prefs.
                    override fun onError(anError: ANError) {
                        pleaseWaitDialog!!.dismiss()
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.connection_failed_please_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }
    }

    /**
     * Builds a verification dialog that closes only through its buttons: Close dismisses it and
     * clears prefs, Resend posts the stored email and code, and Verify compares the typed code
     * with prefs.verificationCode and, only on a match, sends the same registration request
     * registerUser sends, using the password passed in.
     */
    private fun showEmailVerificationDialog(password: String) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding = EmailVerificationDialogBinding.inflate(
            layoutInflater
        )
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        val verificationCode = dialogBinding.verificationCode
        val verifyCodeButton = dialogBinding.verifyCodeButton
        val resendCode = dialogBinding.resendCode
        val closeButton = dialogBinding.closeButton
        closeButton.setOnClickListener {
            dialog.dismiss()
            prefs!!.clearPrefs()
        }
        resendCode.setOnClickListener {
            pleaseWaitDialog = PleaseWaitDialog(this@LoginAndSignUpActivity)
            AndroidNetworking.post("https://backend.example/send_verification_code.php")
                .addBodyParameter("email", prefs!!.email)
                .addBodyParameter("message", prefs!!.verificationCode)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.verification_code_message),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        pleaseWaitDialog!!.dismiss()
                    }

                    override fun onError(anError: ANError) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.connection_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        pleaseWaitDialog!!.dismiss()
                    }
                })
        }
        verifyCodeButton.setOnClickListener {
            val code = verificationCode.text.toString()
            // The comparison is exact string equality, so a code typed with an extra space or
            // missing digit fails and only marks the field.
            if (code == prefs!!.verificationCode) {
                //register user
                pleaseWaitDialog = PleaseWaitDialog(this@LoginAndSignUpActivity)
                AndroidNetworking.post("https://backend.example/register_user_new.php")
                    .addBodyParameter("user_name", prefs!!.userName)
                    .addBodyParameter("email", prefs!!.email)
                    .addBodyParameter("password", password)
                    .addBodyParameter("district", prefs!!.userDistrict)
                    .addBodyParameter("firebase_token", prefs!!.firebaseToken)
                    .build()
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(response: String) {
                            try {
                                pleaseWaitDialog!!.dismiss()
                                // Handled as in registerUser, but the verification dialog is
                                // closed too; on a JSON error prefs are kept and the dialog stays
                                // open.
                                if (response.startsWith("user")) {
                                    prefs!!.clearPrefs()
                                    Toast.makeText(
                                        applicationContext,
                                        getString(R.string.user_or_email_already_exists),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    dialog.dismiss()
                                } else {
                                    val final_array = JSONArray(response)
                                    val `object` = final_array.getJSONObject(0)
                                    val id = `object`.getString("id")
                                    val user_name = `object`.getString("user_name")
                                    val email = `object`.getString("email")
                                    val password = `object`.getString("password")
                                    val district = `object`.getString("district")
                                    val imageUrl =
                                        "https://backend.example/UserImages/" + `object`.getString("picture")
                                    // Stores the server's record together with the code the user
                                    // just matched, replacing the details saved earlier.
                                    prefs!!.saveUserDetails(
                                        id,
                                        user_name,
                                        email,
                                        password,
                                        district,
                                        imageUrl,
                                        prefs!!.verificationCode
                                    )
                                    Toast.makeText(
                                        applicationContext,
                                        getString(R.string.verified),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    startActivity(
                                        Intent(
                                            applicationContext,
                                            MainActivity::class.java
                                        )
                                    )
                                    finish()
                                    dialog.dismiss()
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                Toast.makeText(applicationContext, getString(R.string.connection_failed_please_try_again), Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onError(anError: ANError) {
                            pleaseWaitDialog!!.dismiss()
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.connection_failed_please_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            } else {
                verificationCode.error = getString(R.string.invalid_code)
                verificationCode.isFocusable = true
            }
        }
        // Not cancelable, so back presses and outside taps do nothing; only Close or a
        // registration result dismisses it.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Opens a non-cancelable dialog with an email field; Submit posts the email, shows a progress
     * indicator while waiting and then displays the server's reply text as the result.
     */
    fun forgotPassword(view: View) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding =
            ForgotPasswordDialogBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.getRoot())
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialogBinding.dialogCancelBtn.setOnClickListener { v: View? -> dialog.dismiss() }
        // The OK button becomes visible only after a successful reply; like Cancel, it just closes
        // the dialog.
        dialogBinding.dialogSubmitOk.setOnClickListener { v: View? -> dialog.dismiss() }
        dialogBinding.dialogSubmitBtn.setOnClickListener { v: View? ->
            val email = dialogBinding.dialogEmailText.text.toString()
            // An email without an "@" is marked on the field and nothing is sent.
            if (email.length > 0 && email.contains("@")) {
                dialogBinding.dialogProgress.visibility = View.VISIBLE
                AndroidNetworking.post("https://backend.example/forgot_password.php")
                    .addBodyParameter("email", email)
                    .build()
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(response: String?) {
                            dialogBinding.dialogProgress.visibility = View.GONE
                            // The server's reply is shown word for word; a reply starting with
                            // "Check" counts as success, hiding the submit buttons, showing OK and
                            // clearing the field, while any other reply leaves the form so the
                            // user can submit again.
                            dialogBinding.dialogMessageText.text = response.toString()
                            if (response?.startsWith("Check")!!) {
                                dialogBinding.dialogButtons.visibility = View.GONE
                                dialogBinding.dialogSubmitOk.visibility = View.VISIBLE
                                dialogBinding.dialogEmailText.text.clear()
                            }
                        }

                        // A failed request only hides the progress indicator and shows a
                        // connection message inside the dialog, which stays open for another
                        // attempt.
                        override fun onError(anError: ANError?) {
                            dialogBinding.dialogProgress.visibility = View.GONE
                            dialogBinding.dialogMessageText.text =
                                getString(R.string.password_error_connection_msg)
                        }
                    })
            } else {
                dialogBinding.dialogEmailText.error = getString(R.string.enter_correct_email)
                dialogBinding.dialogEmailText.isFocusable = true
            }
        }
        dialog.show()
    }
}
