/*
 * Membership form screen whose submit button and opening both show toasts rather than sending
 * data. onCreate fills the party spinner from partyList and ties the submit button's visibility to
 * the checkbox. showDatePicker and openTermsAndConditions take the tapped View and keep no state
 * in the class. The chosen birth date lives only as text in the tapped EditText.
 */
package com.cytelix.nrm.ui.main.about

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityJoinNrmFormBinding

import java.util.Calendar

/**
 * The binding is inflated in onCreate before any listener or View handler can run, so every method
 * below can use it.
 */
class JoinNrmFormActivity : AppCompatActivity() {
    private lateinit var binding: ActivityJoinNrmFormBinding

    //spinner list content

    var partyList: Array<String> = arrayOf(
        "People Power",
        "Democratic Party",
        "Forum for Democratic Change",
        "Conservative Party",
        "People's Development Party",
        "Alliance for National Transformation",
        "Federal Democratic Party",
        "Uganda People's Movement",
        "Justice Forum",
        "Labour Party",
        "Uganda People's Congress",
        "Uganda Federal Alliance"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinNrmFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Toast.makeText(this, "Currently Not Available", Toast.LENGTH_LONG).show()


        //set content in the party spinner
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, partyList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.materialSpinner.adapter = adapter


        // The submit button stays hidden until the box is ticked, and unticking removes it from
        // layout again with GONE.
        binding.checkBox.setOnClickListener {
            if(binding.checkBox.isChecked) {
                binding.joinNrmBtn.visibility = View.VISIBLE

                // Posting defers the scroll until after the pending layout pass, so
                // joinNrmBtn.bottom holds the button's position once it is visible rather than the
                // zero height it had while GONE.
                Handler().post{
                    binding.scrollView.scrollTo(0, binding.joinNrmBtn.bottom)
                }
            } else {
                binding.joinNrmBtn.visibility = View.GONE
            }
        }

        binding.joinNrmBtn.setOnClickListener {
            Toast.makeText(this, getString(R.string.not_active), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Starts JoinNrmActivity with an explicit Intent; the View argument is not read.
     */
    fun openTermsAndConditions(view: View) {
        startActivity(Intent(this, JoinNrmActivity::class.java))
    }

    fun showDatePicker(view: View) {
        // The cast throws ClassCastException if this handler is given any View that is not an
        // EditText.
        val dob = view as EditText
        // Get Current Date
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date taken from the default Calendar.
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar months are zero-based, hence the +1: picking day 5 with month index 2 writes
        // text beginning "5/3/", with no zero padding.
        val datePickerDialog =
            DatePickerDialog(this, { _, selectedYear: Int, selectedMonth: Int, dayOfMonth: Int ->
                dob.setText("$dayOfMonth/${selectedMonth + 1}/$selectedYear")
            }, year, month, day)

        datePickerDialog.show()
    }
}
