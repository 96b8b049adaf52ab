/*
 * Shows a donation form where the user picks a category, a preset or custom amount, and a district
 * or a country. The district list is read from a JSON string in NrmPreferences and turned into
 * picker names. The amount list reports taps back through onAmountSelected, which fills the amount
 * field and shows it only for the "Other" entry. The radio group chooses whether the district or
 * the country field is shown. The donate button opens a thank-you dialog, and pressing OK there
 * closes the screen.
 */
package com.cytelix.nrm.ui.main.about

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import com.cytelix.nrm.R
import com.cytelix.nrm.data.DonationAmount
import com.cytelix.nrm.data.DonationAmountAdapter
import com.cytelix.nrm.data.DonationAmountListener
import com.cytelix.nrm.databinding.ActivityNrmFundraisingBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.home.District
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.appcompat.app.AppCompatActivity

class NrmFundraisingActivity: AppCompatActivity(), DonationAmountListener {

    private val prefs: NrmPreferences by lazy {
        NrmPreferences(this)
    }

    private lateinit var binding: ActivityNrmFundraisingBinding
    private lateinit var donationAdapter: DonationAmountAdapter
    /**
     * Starts empty, so the district picker has no entries unless stored JSON is parsed in
     * onCreate.
     */
    private var districts: List<District> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNrmFundraisingBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "NRM Fundraising"

        // Parsing is skipped when nothing is stored or the stored string is empty, so the empty
        // default list stays in place.
        prefs.districts?.also {
            if (!(it.isEmpty())) {
                districts = Gson().fromJson(
                    prefs.districts.toString(),
                    object : TypeToken<List<District>>() {}.type
                )
            }
        }

        // These three fields stay hidden until the user acts: the amount field appears only for
        // "Other", and the radio group reveals either the district field or the country field.
        binding.amountInputLayout.isVisible = false
        binding.districtLayout.isVisible = false
        binding.countryLayout.isVisible = false

        binding.categoryPicker.setAdapter(
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                mutableListOf(
                    "NRM Party", "President Museveni Campaign", "NRM Mobilizations"
                )
            )
        )
        // This must run after the districts are loaded, or the picker is built from the empty
        // default list. Names keep the same order as the stored list.
        binding.districtPicker.setAdapter(
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                districts.map { it.name }
            )
        )

        // The first argument to each DonationAmount is the amount passed to the input field, and
        // the second is its label. A null amount marks the "Other" entry, where the user types a
        // value.
        binding.amountsRv.adapter = DonationAmountAdapter(
            this,
            mutableListOf(
                DonationAmount("25", "\$25"),
                DonationAmount("50", "\$50"),
                DonationAmount("100", "\$100"),
                DonationAmount("250", "\$250"),
                DonationAmount("500", "\$500"),
                DonationAmount(null, "Other")
            )
        ).also {
            donationAdapter = it
            it.listener = this
        }

        // Any checked id other than uganda or diaspora hides both fields.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.districtLayout.isVisible = checkedId == R.id.uganda
            binding.countryLayout.isVisible = checkedId == R.id.diaspora
        }

        binding.donateBtn.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setIcon(R.drawable.nrm_logo)
                .setTitle("Donations")
                .setMessage("Thank you for your interest in donating to the NRM Fundraising.")
                .setPositiveButton("OK") { di, _ ->
                    di.dismiss()
                    // Finishing after the dialog is dismissed sends the user back to the previous
                    // screen.
                    finish()
                }
                .show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        // The back press runs first, and the method then returns the superclass result for every
        // item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * For example, picking "$50" puts "50" in the field and hides it. Picking "Other" sets null,
     * which clears the field and shows it for typing.
     */
    override fun onAmountSelected(data: DonationAmount) {
        binding.amountInput.setText(data.value)
        binding.amountInputLayout.isVisible = data.value == null
    }

}
