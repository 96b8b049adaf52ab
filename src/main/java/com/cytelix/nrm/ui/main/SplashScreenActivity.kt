/*
 * Shows the launch screen, applies any saved language, then sends two background requests whose
 * results are saved into NrmPreferences for later screens. After a fixed delay it routes according
 * to what prefs hold. The user ID is checked first, then the language. When neither is saved, a
 * language dialog saves the choice and recreates the activity. The next onCreate then applies that
 * language, and its timer sends the user to login. All shared state is read from and written to
 * prefs.
 */
package com.cytelix.nrm.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.cytelix.nrm.MainActivity
import com.cytelix.nrm.MainLoginScreenActivity
import com.cytelix.nrm.R
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.androidnetworking.interfaces.StringRequestListener

import org.json.JSONObject

class SplashScreenActivity : AppCompatActivity() {
    /**
     * Assigned first in onCreate because the timer, the dialog and both network callbacks read or
     * write it.
     */
    lateinit var prefs: NrmPreferences
    /**
     * Created on the main thread without a Looper argument, so it uses that thread's Looper and
     * the delayed routing runs on the UI thread.
     */
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prefs = NrmPreferences(this)

        // Applied only when a language was saved, and before setContentView, so the layout is set
        // after the language is handed over.
        prefs.languagePref?.let { prefs.updateLanguageManager(it) }
        setContentView(R.layout.activity_splash_screen)

        // Both requests run in the background and are not awaited; the timer starts regardless, so
        // their callbacks may fire after this screen has moved on.
        downloadSlides()
        downloadDistricts()

        // After 3000 ms, a saved user ID goes to the main screen. A saved language with no user
        // goes to login. With neither, the language dialog is shown. Leaving the splash, or
        // turning it, cancels the timer in onDestroy.
        handler.postDelayed({
            // A saved user ID wins even when no language is saved, so such a user never sees the
            // dialog.
            if (!prefs.userID.isNullOrEmpty()) {
                startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
                finish()
            } else {
                if (!prefs.languagePref.isNullOrEmpty()) {
                    Log.d("Lang", "" + prefs.languagePref)
                    startActivity(
                        Intent(
                            this@SplashScreenActivity,
                            MainLoginScreenActivity::class.java
                        )
                    )
                    finish()
                } else {
                    showLanguageDialog()
                }
            }
        }, 3000)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // routing runnable.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The dialog cannot be dismissed without a choice, and every choice ends in recreate().
     */
    private fun showLanguageDialog() {
        val builder = AlertDialog.Builder(this@SplashScreenActivity)
        builder.setTitle(getString(R.string.select_language_to_proceed))
        builder.setCancelable(false)
        val languages = arrayOf<CharSequence>("English", "Luganda", "Swahili", "Runyakitara")
        // The item index maps to a code: 0 is en, 1 is lg, 2 is sw and 3 is nyn. For example,
        // tapping Swahili (index 2) saves "sw" and recreates the activity. The new timer then
        // finds no user and languagePref "sw", and opens login.
        builder.setItems(languages) { dialog: DialogInterface?, item: Int ->
            when (item) {
                0 -> {
                    // English language
                    Toast.makeText(
                        this@SplashScreenActivity,
                        languages[item],
                        Toast.LENGTH_SHORT
                    ).show()
                    setLocale("en")
                    recreate()
                }

                1 -> {
                    // Luganda language
                    Toast.makeText(
                        this@SplashScreenActivity,
                        languages[item],
                        Toast.LENGTH_SHORT
                    ).show()
                    setLocale("lg")
                    recreate()
                }

                2 -> {
                    // Swahili language
                    Toast.makeText(
                        this@SplashScreenActivity,
                        languages[item],
                        Toast.LENGTH_SHORT
                    ).show()
                    setLocale("sw")
                    recreate()
                }

                3 -> {
                    // Runyakitara language
                    Toast.makeText(
                        this@SplashScreenActivity,
                        languages[item],
                        Toast.LENGTH_SHORT
                    ).show()
                    setLocale("nyn")
                    recreate()
                }
            }

        }
        builder.show()
    }


    /**
     * Only stores the code; the language takes effect when onCreate runs again after recreate().
     */
    private fun setLocale(lang: String) {
        prefs.saveLanguagePreference(lang)
    }

    /**
     * GET with no caching; on failure only a log line is written and prefs are left unchanged.
     */
    private fun downloadSlides() {
        val slideUrl = "https://api.example/api/slide_banners"
        AndroidNetworking.get(slideUrl)
            .addHeaders("Accept", "Application/json")
            .doNotCacheResponse()
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    Log.d("TAG-slides", "onResponse: $response")
                    // Stores the "data" array from the response as JSON text.
                    prefs.saveSlideImages(response?.getJSONArray("data").toString())
                }

                override fun onError(error: ANError?) {
                    Log.d("TAG-slides", "onError: " + error?.errorBody)
                }
            })
    }

    /**
     * POST with no body; the whole response string is stored as-is, and failures are ignored.
     */
    private fun downloadDistricts() {
        val districtsUrl = "https://api.example/retrieve_all_districts.php"
        AndroidNetworking.post(districtsUrl)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    try {
                        // Exceptions from saving are printed and swallowed, so a failed save never
                        // reaches the caller.
                        prefs.saveDistrictResponse(response)
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }

                override fun onError(anError: ANError) {
                }
            })
    }
}
