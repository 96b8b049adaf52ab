/*
 * Login entry screen that sends the user into the main app by one of several routes: skipping,
 * opening the email sign-up screen, or a Google sign-in that is exchanged for a Firebase user and
 * then registered with the backend. The Google path runs signInWithGoogle, then onActivityResult,
 * handleSignInResult, firebaseAuthWithGoogle and finally updateUI, which posts the user to the
 * server, stores the returned profile in NrmPreferences and opens MainActivity. onCreate must set
 * binding, prefs, auth and gso before any click or onStart runs, because every later step reads
 * them. A user ID already in preferences, or a Firebase user still signed in at onStart, also
 * leads straight on to MainActivity.
 */
package com.cytelix.nrm

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.cytelix.nrm.databinding.ActivityMainLoginScreenBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONArrayRequestListener
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MainLoginScreenActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityMainLoginScreenBinding
    lateinit var loginButton: LoginButton
    /**
     * Request code for the Google sign-in intent; onActivityResult uses it to tell the Google
     * result apart from every other result, which goes to callbackManager.
     */
    private val RC_SIGN_IN = 200
    private lateinit var gso: GoogleSignInOptions
    private lateinit var callbackManager: CallbackManager
    /**
     * Created in onCreate before userID is read; updateUI later reads firebaseToken from it and
     * writes the server's profile back into it.
     */
    lateinit var prefs: NrmPreferences

    private lateinit var auth: FirebaseAuth

    private lateinit var builder: CustomTabsIntent.Builder
    private lateinit var customTabsIntent: CustomTabsIntent


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainLoginScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize Android Networking
        AndroidNetworking.initialize(this)
        prefs = NrmPreferences(this)

        // One Custom Tab configuration is built here and reused by both the terms and privacy
        // buttons.
        builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(Color.parseColor("#ffd401"))
        customTabsIntent = builder.build()




        // The activity is the shared click listener, so onClick picks the action by which of these
        // four views was tapped.
        binding.emailFab.setOnClickListener(this)
        binding.googleFab.setOnClickListener(this)
        binding.facebookFab.setOnClickListener(this)
        binding.skipButton.setOnClickListener(this)

        // Created in code rather than from the layout, so it is never shown; signInWithFacebook
        // drives it with performClick.
        loginButton = LoginButton(this)


        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance()
        // The !! makes onCreate throw if the stored user ID is null. An empty ID means nobody is
        // logged in; any other value skips this screen. finish() does not return from onCreate, so
        // the setup below still runs.
        val userId = prefs.userID!!
        if (userId.isNotEmpty()) {
            val i = Intent(this@MainLoginScreenActivity, MainActivity::class.java)
            startActivity(i)
            finish()
        }

        // requestIdToken is what makes the signed-in account carry an ID token; without it
        // account.idToken would be null and the Firebase credential could not be built.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        binding.termsBtn.setOnClickListener {
            customTabsIntent.launchUrl(
                this@MainLoginScreenActivity,
                Uri.parse("https://docs.example/terms/pub")
            )

        }

        binding.privacyBtn.setOnClickListener {
            customTabsIntent.launchUrl(
                this@MainLoginScreenActivity,
                Uri.parse("https://docs.example/privacy/pub")
            )

        }


    }


    /**
     * Views are compared by identity against the bound buttons; a null or unknown view matches no
     * branch and does nothing.
     */
    override fun onClick(view: View?) {

        when (view) {

            binding.emailFab -> {
                val intent = Intent(this@MainLoginScreenActivity, LoginAndSignUpActivity::class.java)
                startActivity(intent)

            }

            binding.googleFab -> {

                signInWithGoogle()
            }

            binding.facebookFab -> {
                val intent = Intent(this@MainLoginScreenActivity, LoginAndSignUpActivity::class.java)
                startActivity(intent)
            }

            // finish() removes this screen, so pressing back from MainActivity does not return to
            // login.
            binding.skipButton -> {
                val intent = Intent(this@MainLoginScreenActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }


        }

    }


    //Initiate facebook login
    private fun signInWithFacebook() {


        callbackManager = CallbackManager.Factory.create()

        loginButton.performClick();
        loginButton.permissions = listOf("email");

        // Facebook delivers its result through callbackManager, which only receives data when
        // onActivityResult forwards non-Google request codes to it.
        loginButton.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Toast.makeText(
                        this@MainLoginScreenActivity,
                        "Facebook SignIn Successful",
                        Toast.LENGTH_SHORT
                    ).show()

                    handleFacebookAccessToken(result.accessToken)


                }

                override fun onCancel() {
                    Toast.makeText(
                        this@MainLoginScreenActivity,
                        "Facebook SignIn Canceled",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(error: FacebookException) {
                    Toast.makeText(
                        this@MainLoginScreenActivity,
                        "Facebook SignIn Error",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })


    }


    //Initiate google login
    private fun signInWithGoogle() {
        // A client is built from gso on each tap; its result comes back through onActivityResult
        // under RC_SIGN_IN.
        val signInIntent = GoogleSignIn.getClient(this, gso).signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // getSignedInAccountFromIntent turns the returned intent, even a null one, into a
            // Task, so failures show up as an exception in handleSignInResult.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * getResult with ApiException rethrows a failed sign-in as that exception. The catch only logs
     * it, since updateUI(null) does nothing, and the user stays on this screen.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(
                ApiException::class.java
            )

            Log.d("Google_login", account.email.toString())
            // Signed in successfully, show authenticated UI.

            firebaseAuthWithGoogle(account.idToken)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.

            Log.d("Google_login", e.message.toString())

            updateUI(null)

        }
    }


    private fun handleFacebookAccessToken(token: AccessToken?) {


    }


    private fun firebaseAuthWithGoogle(idToken: String?) {
        // The second argument is the access token, left null because the Google ID token alone is
        // exchanged for a Firebase credential.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->

                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d("Google_login", "success")
                    updateUI(auth.currentUser)
                } else {
                    // If sign in fails, display a message to the user.

                    Toast.makeText(this, "Authentication Failed", Toast.LENGTH_SHORT)
                        .show()
                    Log.d("Google_login", "Failed : " + task.exception?.message)
                    Snackbar.make(binding.root, "Authentication Failed.", Snackbar.LENGTH_SHORT)
                        .show()
                    updateUI(null)
                }
            }
    }

    /**
     * Only a non-null user does anything. The display name, email and stored Firebase token are
     * posted to the backend, and the reply must be a JSON array whose first object holds id,
     * user_name, email, password, district and picture.
     */
    private fun updateUI(account: FirebaseUser?) {

        if (account != null) {
            binding.socialPb.visibility = View.VISIBLE

            AndroidNetworking.post("https://api.example/user_social_login.php")
                .addBodyParameter("user_name", account.displayName)
                .addBodyParameter("email", account.email)
                .addBodyParameter("firebase_token", prefs.firebaseToken)
                .build()
                .getAsJSONArray(object : JSONArrayRequestListener {
                    override fun onResponse(response: JSONArray?) {

                        // The spinner is hidden before parsing, so it disappears on every outcome
                        // of a response, including a null one, where nothing else happens.
                        binding.socialPb.visibility = View.GONE

                        if (response != null) {
                            try {

                                // An empty array, or a missing key in the getString calls below,
                                // throws JSONException. The toast is then shown and nothing is
                                // saved.
                                val userDetails: JSONObject = response.getJSONObject(0)

                                // The picture value is stored as a full URL by prefixing the
                                // server's image path to the returned file name. The last field is
                                // saved as an empty string.
                                prefs.saveUserDetails(
                                    userDetails.getString("id"),userDetails.getString("user_name")
                                    , userDetails.getString("email"),userDetails.getString("password")
                                    ,userDetails.getString("district"),"https://api.example/UserImages/"+userDetails.getString("picture")
                                    ,""
                                )

                                val i = Intent(this@MainLoginScreenActivity, MainActivity::class.java)
                                startActivity(i)
                                finish()
                            } catch (e: JSONException) {
                                Toast.makeText(this@MainLoginScreenActivity, "Authentication Failed", Toast.LENGTH_SHORT).show()
                            }

                        }

                    }

                    // Network or HTTP failures end here. The user stays on this screen and can
                    // retry.
                    override fun onError(anError: ANError) {
                        // handle error
                        binding.socialPb.visibility = View.GONE

                        Toast.makeText(this@MainLoginScreenActivity, "Connection Failed", Toast.LENGTH_SHORT)
                            .show()
                    }
                })


        }

    }

    /**
     * Runs after onCreate and again whenever the screen returns to the foreground. If Firebase
     * still holds a signed-in user, updateUI posts to the backend again and moves on to
     * MainActivity, so a returning Google user never has to tap a button.
     */
    override fun onStart() {
        super.onStart()
        // Check if user is signed in (non-null) and update UI accordingly.

        val currentUser = auth.currentUser
        updateUI(currentUser)

    }


}
