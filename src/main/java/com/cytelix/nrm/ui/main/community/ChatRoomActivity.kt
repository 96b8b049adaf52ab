/*
 * Hosts the community screens. On creation it applies any saved language preference, shows the
 * action bar's up arrow and binds the bottom navigation view to the nav host's controller. The
 * create-post menu action shows a login prompt when the stored user ID is empty; otherwise it
 * opens the post editor for a result. A result with result code 2 and a true "status" extra
 * navigates to the community destination.
 */
package com.cytelix.nrm.ui.main.community

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.cytelix.nrm.LoginAndSignUpActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.ui.main.NrmPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView

class ChatRoomActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; the menu handler reads it, so it must be set before any menu item is
     * handled.
     */
    lateinit var prefs: NrmPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room)
        prefs = NrmPreferences(this)
        val languagePref = prefs.languagePref
        // The language is changed only when a preference was stored; otherwise the current locale
        // is kept.
        if (languagePref != null) {
            prefs.updateLanguageManager(languagePref)
        }
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        // Selecting a bottom navigation item switches the nav host's destination through this
        // binding.
        navView.setupWithNavController(findNavController(R.id.nav_host_fragment))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.community_memu, menu)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so any launched activity that
        // returns 2 reaches this branch.
        if (resultCode == 2) {
            val status = data?.getBooleanExtra("status", false)
            if (status!!)
                // When the post editor reports success, the app returns to the community feed.
                findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_community)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes back; only the create-post item opens the editor.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_create_post -> {
                // An empty stored user ID leads to the login prompt instead of the editor.
                if (prefs.userID?.isEmpty()!!) {
                    val alertDialogBuilder = AlertDialog.Builder(this)
                    alertDialogBuilder.setMessage(getString(R.string.login_first))
                    alertDialogBuilder.setPositiveButton(getString(R.string.login)) { dialog, i ->
                        startActivity(
                            Intent(
                                this,
                                LoginAndSignUpActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                        // Finishing closes this screen behind the login activity, so the user does
                        // not come back to it after logging in.
                        finish()
                    }
                    alertDialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, i ->
                        dialog.dismiss()
                    }
                    val alertDialog = alertDialogBuilder.create()
                    alertDialog.show()
                } else {
                    // Request code 2 is used to launch the editor; onActivityResult acts on the
                    // result it returns.
                    startActivityForResult(
                        Intent(this@ChatRoomActivity, CreatePostActivity::class.java),
                        2
                    )
                }
                // Both branches report the item as handled, so the superclass never sees the
                // create-post item.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }
}
