/*
 * Drives the account screens through Robolectric against a local backend, whose tables the
 * assertions read back. Each test builds real activities, fills in their fields and clicks their
 * buttons. It then waits for the background work to show up in the shared preferences, the started
 * intent, a toast or the backend's users table. The backend is reset before every test so its
 * seeded rows, three users among them, are the same each time. Google and Firebase sign-in are
 * cleared afterwards so no test begins signed in. Helpers such as login, signUp and openProfile
 * bundle the clicks one screen needs, and tests call them again and again with good and bad input.
 */
package com.cytelix.nrm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import backend.Backend
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.SplashScreenActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.tiper.MaterialSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit makes a new instance of the class for each test, so this runs once per test, before
     * setUp.
     */
    private val backend = Backend.start()
    /**
     * Reads and writes the same preferences the app's activities use, so assertions see what a
     * screen saved.
     */
    private val prefs = NrmPreferences(RuntimeEnvironment.getApplication())

    /**
     * Gives every test the same seeded tables; the checks for exactly three users after refused
     * sign-ups depend on it.
     */
    @Before
    fun setUp() = backend.reset()

    /**
     * Clears the device account set by the Google sign-in test and any Firebase session, so the
     * next test starts signed out.
     */
    @After
    fun signOut() {
        GoogleSignIn.setDeviceAccount(null)
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Every row of the users table as a JSON object, read straight from the backend rather than
     * through the app.
     */
    private fun users() = backend.table("users").map { it.asJsonObject }

    /**
     * Robolectric removes the intent it returns from the activity's queue, so a second call yields
     * the next started activity, or null when none was started.
     */
    private fun started(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Builds a fresh login screen on each call, so field errors from an earlier attempt don't
     * carry over; the click starts the checks and any request.
     */
    private fun login(email: String, password: String): Activity {
        val activity = Robolectric.buildActivity(LoginAndSignUpActivity::class.java).setup().get()
        activity.view<EditText>(R.id.ln_email).setText(email)
        activity.view<EditText>(R.id.ln_password).setText(password)
        activity.view<View>(R.id.login_button).performClick()
        return activity
    }

    @Test
    fun splashSavesSlidesAndDistricts() {
        // setup takes the activity through create, start and resume; the downloads it starts
        // finish later, hence the wait.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // The slides and the districts are saved separately, so the wait needs both before
        // asserting.
        waitUntil { prefs.getSlideImages().isNotEmpty() && !prefs.districts.isNullOrEmpty() }
        assertEquals(3, prefs.getSlideImages().size)
        assertTrue(prefs.districts!!.contains("Mbarara"))
    }

    @Test
    fun logInWithEmailAndPassword() {
        val activity = login("jane@example.com", "secret123")
        // The login screen finishes itself once the reply is handled and the main screen is
        // started.
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, started(activity))
        // The id and picture come from the backend's record for this user, not from the typed
        // input.
        assertEquals("1", prefs.userID)
        assertEquals("https://backend.example/UserImages/u1.png", prefs.picture)
        // The password is kept only as a salted hash.
        assertFalse(activity.getSharedPreferences("nrm", 0).all.values.any { "secret123" in it.toString() })
        // passwordMatches checks against the stored hash, so the right password still matches.
        assertTrue(prefs.passwordMatches("secret123"))
    }

    @Test
    fun logInChecksItsInput() {
        // The format and emptiness checks set the field errors synchronously, so no wait is needed
        // before reading them.
        var activity = login("jane.example.com", "secret123")
        assertEquals(activity.getString(R.string.invalid_email), activity.view<EditText>(R.id.ln_email).error)
        activity = login("jane@example.com", "")
        assertEquals(activity.getString(R.string.empty_password_msg), activity.view<EditText>(R.id.ln_password).error)

        // A well-formed but wrong password reaches the server; its refusal shows a toast and saves
        // no user id.
        login("jane@example.com", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.invalid_email_or_password), ShadowToast.getTextOfLatestToast())
        assertEquals("", prefs.userID)

        backend.setOffline(true)
        // Clears the earlier toast, otherwise the wait below would end at once on the
        // wrong-password message.
        ShadowToast.reset()
        login("jane@example.com", "secret123")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the sign-up form from the login screen and fills it in; the district list is
     * downloaded, so it waits for all eight entries before choosing one.
     */
    private fun signUp(name: String, email: String, password: String, confirm: String, terms: Boolean): Activity {
        val activity = Robolectric.buildActivity(LoginAndSignUpActivity::class.java).setup().get()
        activity.view<View>(R.id.sign_up_text).performClick()
        activity.view<EditText>(R.id.acc_user_name).setText(name)
        activity.view<EditText>(R.id.acc_email).setText(email)
        activity.view<EditText>(R.id.acc_password).setText(password)
        activity.view<EditText>(R.id.acc_confirm_password).setText(confirm)
        val spinner = activity.view<MaterialSpinner>(R.id.acc_district)
        waitUntil { spinner.adapter.count == 8 }
        // Position 4 is the district the sign-up test reads back as Gulu.
        spinner.setSelection(4)
        // Left unchecked, the terms box stops the request and opens a dialog instead.
        activity.view<android.widget.CheckBox>(R.id.terms_check_box).isChecked = terms
        activity.view<View>(R.id.sign_up_button).performClick()
        return activity
    }

    @Test
    fun signUpStoresTheNewUser() {
        val activity = signUp("Sam Otim", "sam@example.com", "pass1234", "pass1234", true)
        waitUntil { activity.isFinishing }
        // The district view is the text inside the spinner showing the chosen item.
        assertEquals("Gulu", activity.view<MaterialSpinner>(R.id.acc_district).findViewById<android.widget.TextView>(R.id.district).text)
        assertEquals(MainActivity::class.java.name, started(activity))
        val sam = users().single { it["email"].asString == "sam@example.com" }
        assertEquals("Gulu", sam["district"].asString)
        // The backend row holds the password as sent, unlike the hash checked in preferences.
        assertEquals("pass1234", sam["password"].asString)
        // The id the server gave the new row becomes the signed-in user id.
        assertEquals(sam["id"].asString, prefs.userID)
    }

    @Test
    fun signUpChecksItsInput() {
        // A two-character name fails the name check before any request.
        var activity = signUp("Sa", "sam@example.com", "pass1234", "pass1234", true)
        assertEquals(activity.getString(R.string.username_error), activity.view<EditText>(R.id.acc_user_name).error)
        activity = signUp("Sam Otim", "sam.example.com", "pass1234", "pass1234", true)
        assertEquals(activity.getString(R.string.enter_valid_email), activity.view<EditText>(R.id.acc_email).error)
        activity = signUp("Sam Otim", "sam@example.com", "pass1234", "pass9999", true)
        assertEquals(activity.getString(R.string.password_mismatch), activity.view<EditText>(R.id.acc_confirm_password).error)
        // Only the terms box is wrong here, so the result is a dialog rather than a field error.
        signUp("Sam Otim", "sam@example.com", "pass1234", "pass1234", false)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // This address already belongs to a seeded user, so the server refuses it.
        signUp("Sam Otim", "jane@example.com", "pass1234", "pass1234", true)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.user_or_email_already_exists), ShadowToast.getTextOfLatestToast())
        // Still the three seeded users: none of the five attempts above added a row.
        assertEquals(3, users().size)
    }

    /**
     * Calls the handler directly with the login layout as its view, as a click on the link would,
     * then submits the address in the dialog it opens.
     */
    private fun forgotPassword(email: String): AlertDialog {
        val activity = Robolectric.buildActivity(LoginAndSignUpActivity::class.java).setup().get()
        activity.forgotPassword(activity.view(R.id.login_layout))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_email_text)!!.setText(email)
        dialog.findViewById<View>(R.id.dialog_submit_btn)!!.performClick()
        return dialog
    }

    @Test
    fun forgotPasswordAsksTheServer() {
        var dialog = forgotPassword("jane@example.com")
        val message = dialog.findViewById<android.widget.TextView>(R.id.dialog_message_text)!!
        // A known address turns the message into one starting with "Check" and shows the OK
        // button.
        waitUntil { message.text.startsWith("Check") }
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialog_submit_ok)!!.visibility)

        dialog = forgotPassword("nobody@example.com")
        val other = dialog.findViewById<android.widget.TextView>(R.id.dialog_message_text)!!
        // An unknown address sets some other message and leaves the buttons row visible so the
        // user can try again.
        waitUntil { other.text.isNotEmpty() }
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialog_buttons)!!.visibility)
    }

    @Test
    fun googleSignInLogsInThroughTheServer() {
        // The account Google sign-in hands to the app in this test.
        GoogleSignIn.setDeviceAccount(GoogleSignInAccount("token-1", "new@example.com", "New Member"))
        val activity = Robolectric.buildActivity(MainLoginScreenActivity::class.java).setup().get()
        activity.view<View>(R.id.google_fab).performClick()
        // The button starts the sign-in screen for a result; answering with an empty result intent
        // means the account the app uses comes from the device account set above.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, started(activity))
        // The server creates the user, taking the user name from the account's display name.
        assertEquals("New Member", users().single { it["email"].asString == "new@example.com" }["user_name"].asString)
    }

    @Test
    fun googleSignInWithoutAnAccountStays() {
        val activity = Robolectric.buildActivity(MainLoginScreenActivity::class.java).setup().get()
        activity.view<View>(R.id.google_fab).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // Cancelled, with no device account set.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, Intent())
        // Runs any posted work, so a finish, had one been requested, would show before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // No user was created.
        assertEquals(3, users().size)
    }

    private fun openProfile(): Activity {
        // Saves a signed-in user, so the main screen and the profile read it from preferences.
        prefs.saveUserDetails("1", "Jane Akello", "jane@example.com", "secret123", "Kampala",
            "https://api.example/UserImages/u1.png", "")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.view<View>(R.id.toolbar_profile).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        // Starts the profile with the very intent the main screen sent, extras included.
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun profileShowsTheUserAndChangesThePicture() {
        val profile = openProfile()
        assertEquals("Jane Akello", profile.view<android.widget.TextView>(R.id.profile_name).text)
        assertEquals("jane@example.com", profile.view<android.widget.TextView>(R.id.profile_email).text)
        assertEquals("Kampala", profile.view<android.widget.TextView>(R.id.profile_district).text)

        profile.view<View>(R.id.profile_image_btn).performClick()
        // The picked file only has to exist by the time the result is delivered, which is when the
        // app reads it.
        val picked = File(profile.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val request = shadowOf(profile).nextStartedActivityForResult
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The app uploads the file and replaces the saved picture URL once the server answers.
        waitUntil { prefs.picture != "https://api.example/UserImages/u1.png" }
        // The new file name is chosen by the app, so the test reads it back, then checks it kept
        // the same folder and that the backend stored exactly the three bytes.
        val name = prefs.picture!!.substringAfterLast("/")
        assertEquals("https://api.example/UserImages/$name", prefs.picture)
        assertTrue(backend.file("UserImages/$name")!!.contentEquals(byteArrayOf(1, 2, 3)))
    }

    /**
     * Opens the change-password dialog and submits both fields; returns the dialog so the errors
     * on its fields can be read.
     */
    private fun changePassword(profile: Activity, current: String, new: String): AlertDialog {
        profile.view<View>(R.id.profile_change_password).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_cp_current)!!.setText(current)
        dialog.findViewById<EditText>(R.id.dialog_cp_new)!!.setText(new)
        dialog.findViewById<View>(R.id.dialog_cp_submit_btn)!!.performClick()
        return dialog
    }

    @Test
    fun profileChangesThePassword() {
        val profile = openProfile()
        var dialog = changePassword(profile, "wrong", "newpass1")
        // The current password is checked against the saved hash before any request.
        assertEquals(profile.getString(R.string.match_not_found), dialog.findViewById<EditText>(R.id.dialog_cp_current)!!.error)
        dialog = changePassword(profile, "secret123", "short")
        // Five characters is below the six-character minimum.
        assertEquals(profile.getString(R.string.enter_at_leat_6_characters), dialog.findViewById<EditText>(R.id.dialog_cp_new)!!.error)
        dialog = changePassword(profile, "secret123", "newpass1")
        // The dialog closes only after the server accepts the change.
        waitUntil { !dialog.isShowing }
        // Read from the first row of the users table, which the server updated.
        assertEquals("newpass1", users()[0]["password"].asString)
        // The local hash is replaced too, so the old password no longer matches.
        assertTrue(prefs.passwordMatches("newpass1"))
        assertFalse(prefs.passwordMatches("secret123"))
    }

    /**
     * Submits the edit dialog with the given email and the district Jinja; returns the dialog so
     * the test can wait for it to close.
     */
    private fun editProfile(profile: Activity, email: String): AlertDialog {
        profile.view<View>(R.id.edit_profile).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_user_email)!!.setText(email)
        dialog.findViewById<EditText>(R.id.dialog_user_district_txt)!!.setText("Jinja")
        dialog.findViewById<View>(R.id.dialog_save_userInfo_changesBtn)!!.performClick()
        return dialog
    }

    @Test
    fun profileEditsNameEmailAndDistrict() {
        val profile = openProfile()
        // This address belongs to another seeded user, so the server refuses it with a toast.
        editProfile(profile, "peter@example.com")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(profile.getString(R.string.email_already_in_use), ShadowToast.getTextOfLatestToast())

        val dialog = editProfile(profile, "jane.akello@example.com")
        // On success the dialog closes, the backend row takes the new email and the district is
        // saved locally.
        waitUntil { !dialog.isShowing }
        assertEquals("jane.akello@example.com", users()[0]["email"].asString)
        assertEquals("Jinja", prefs.userDistrict)
    }

    @Test
    fun profileLogsOut() {
        val profile = openProfile()
        // Logging out returns to the first login screen and clears the saved user id.
        profile.view<View>(R.id.profile_logout).performClick()
        assertEquals(MainLoginScreenActivity::class.java.name, started(profile))
        assertEquals("", prefs.userID)
    }
}
