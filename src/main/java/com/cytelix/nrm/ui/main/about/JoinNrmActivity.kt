/*
 * Explains how to join and offers two routes to the join form, a floating action button and a
 * toolbar menu item, both starting JoinNrmFormActivity with the same explicit Intent.
 */
package com.cytelix.nrm.ui.main.about

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityJoinNrmBinding

class JoinNrmActivity : AppCompatActivity() {

    private lateinit var binding: ActivityJoinNrmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinNrmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Shows the up arrow; tapping it reaches onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.how_to_join_nrm)

        binding.joinFab.setOnClickListener{
            val intent = Intent(this, JoinNrmFormActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Home closes this screen through onBackPressed and the join item opens the form; every branch
     * returns true, so no selection is passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.itemId == R.id.join_nrm) {
            val intent = Intent(this, JoinNrmFormActivity::class.java)
            startActivity(intent)
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_join_nrm_form, menu)
        return false
    }

}
