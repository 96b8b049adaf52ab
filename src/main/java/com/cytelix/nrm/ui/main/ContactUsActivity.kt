/*
 * Shows a contact screen that offers several ways to reach NRM: social links opened in a custom
 * tab, WhatsApp, dial and SMS intents, a direct call, and a message form posted to a web endpoint.
 * onCreate reads the saved user details from NrmPreferences, builds the menu adapter and one
 * shared CustomTabsIntent, and wires every click listener. Menu taps come back through
 * onContactMenuClicked, which routes by menu id to openLink, dialCall, an SMS intent or a dialog.
 * The form submits through composeEmail, which shows a progress bar until the request finishes.
 */
package com.cytelix.nrm.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cytelix.nrm.R
import com.cytelix.nrm.databinding.ActivityContactUsBinding
import com.cytelix.nrm.ui.main.contact.AskNrmActivity
import com.cytelix.nrm.ui.main.contact.ContactMenu
import com.cytelix.nrm.ui.main.contact.ContactMenuAdapter
import com.cytelix.nrm.ui.main.contact.ContactMenuClickListener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ContactUsActivity : AppCompatActivity(), ContactMenuClickListener {

    lateinit var binding: ActivityContactUsBinding
    /**
     * Created in onCreate before any listener runs; the name, email, user ID and language are all
     * read from it.
     */
    lateinit var nrmPreferences: NrmPreferences

    /**
     * Built once in onCreate and reused by every social icon, so each link opens with the same
     * toolbar colour.
     */
    private lateinit var customTabsIntent: CustomTabsIntent
    private lateinit var builder: CustomTabsIntent.Builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.contact_nrm)

        nrmPreferences = NrmPreferences(this)

        // The language update runs only when a preference is stored; with none, the current locale
        // is left unchanged.
        val language = nrmPreferences.languagePref
        if (language != null) {
            nrmPreferences.updateLanguageManager(language)
        }
        val userId = nrmPreferences.userID
        // The !! means a null userID throws here. An empty ID leaves the name and email fields
        // blank for the user to fill in.
        if (userId!!.isNotEmpty()){
            binding.yourName.setText(nrmPreferences.userName)
            binding.emailAddress.setText(nrmPreferences.email)
        }



        // Each ContactMenu id must match a branch in onContactMenuClicked; the label and icon only
        // affect display.
        binding.contactsRv.adapter = ContactMenuAdapter(this,
            listOf(
                ContactMenu(1,"Ask NRM AI",R.drawable.customer_service_icon),
                ContactMenu(2,"Call NRM Office",R.drawable.icons8_direct_call_100),
                ContactMenu(3,"WhatsApp NRM",R.drawable.icons8_whatsapp_chat_100),
                ContactMenu(4,"SMS NRM",R.drawable.icons8_sms_chat_100),
                ContactMenu(5,"Video Chat",R.drawable.icons8_video_chat_100)

            ),
            this)

        // The toolbar colour is parsed from hex and fixed before build(), because the built intent
        // does not change later.
        builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(Color.parseColor("#ffd401"))
        customTabsIntent = builder.build()

        binding.youtubeIcon.setOnClickListener {
            this.customTabsIntent.launchUrl(this, Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"))
        }
        binding.facebookIcon.setOnClickListener {
            this.customTabsIntent.launchUrl(this, Uri.parse("https://www.facebook.com/ExampleParty"))
        }
        binding.twitterIcon.setOnClickListener {
            this.customTabsIntent.launchUrl(this, Uri.parse("https://twitter.com/ExampleParty"))
        }
        binding.instagramIcon.setOnClickListener {
            this.customTabsIntent.launchUrl(this, Uri.parse("https://www.instagram.com/exampleparty/"))
        }
        binding.flickrIcon.setOnClickListener {
            this.customTabsIntent.launchUrl(this, Uri.parse("https://www.flickr.com/photos/exampleparty"))
        }
        binding.soundcloudIcon.setOnClickListener {
            this.customTabsIntent.launchUrl(this, Uri.parse("https://soundcloud.com/example-party"))
        }
        binding.tiktokIcon.setOnClickListener {
            this.customTabsIntent.launchUrl(this, Uri.parse("https://www.tiktok.com/@exampleparty"))
        }

        binding.whatsappServiceCenter.setOnClickListener {
            val contact = "+256 400 000 000"
            // The pattern swaps leading zeros for 256 unless the whole string is zeros, so "0712"
            // becomes "256712". This string starts with '+', so nothing matches and it is sent
            // unchanged, spaces included.
            openLink("https://api.whatsapp.com/send?phone=" + contact.replaceFirst(Regex("^0+(?!$)"), "256"))
        }
        binding.callServiceCenter.setOnClickListener {
            // Opens the dialer with the number filled in but does not place the call, so no call
            // permission is needed.
            dialPhoneNumber("+256800000000")
        }

        binding.btnSendEmail.setOnClickListener {
            val yourAddress = binding.emailAddress.text.toString()
            val yourMessage = binding.yourMessage.text.toString()
            val yourName = binding.yourName.text.toString()

            composeEmail(yourAddress,yourMessage,yourName)
        }
    }


    fun openLink(url: String) {
        // Ensure the URL starts with "http://" or "https://"
        var newUrl = url
        if (!newUrl.startsWith("http://") && !newUrl.startsWith("https://")) {
            newUrl = "http://$newUrl"
        }

        // Create an intent with the ACTION_VIEW action and set the Uri to the modified URL
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))

        // Start the intent
        startActivity(intent)
    }

    fun dialPhoneNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        // Check if there is an app that can handle the ACTION_DIAL intent
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Despite the name, no mail app is involved: the three fields are sent as POST body
     * parameters, and the progress bar stays visible until one of the two callbacks hides it.
     */
    fun composeEmail(address: String, message: String,name: String) {
        binding.sendingPb.visibility = View.VISIBLE

        AndroidNetworking.post("https://service.example/contact_nrm.php")
            .addBodyParameter("email",address)
            .addBodyParameter("message",message)
            .addBodyParameter("name",name)
            .build()
            .getAsString(object:StringRequestListener{
                override fun onResponse(response: String?) {
                    binding.sendingPb.visibility = View.GONE
                    // The fields are cleared only on success, so after a failed send the user's
                    // text stays in place for a retry.
                    binding.yourMessage.text.clear()
                    binding.emailAddress.text.clear()
                    binding.yourName.text.clear()
                    // Shows the server's reply text as is; a null response is shown as "null".
                    Toast.makeText(this@ContactUsActivity, response.toString(),
                        Toast.LENGTH_SHORT).show()
                }

                override fun onError(anError: ANError?) {
                    binding.sendingPb.visibility = View.GONE
                    Toast.makeText(this@ContactUsActivity, getString(R.string.connection_failed_please_try_again),
                        Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate, and it behaves like the back
        // button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onContactMenuClicked(menu: ContactMenu) {
        // Any id other than 1 to 5 falls through with no action.
        when (menu.id) {
            1 -> {
                startActivity(Intent(this, AskNrmActivity::class.java))
            }
            2 -> {
                // Unlike the service-center button, this calls at once through ACTION_CALL, so it
                // depends on the CALL_PHONE permission.
                dialCall("0800000000")
            }
            3 -> {
                val contact = "+256800000000"
                openLink("https://api.whatsapp.com/send?phone=" + contact.replaceFirst(Regex("^0+(?!$)"), "256"))
            }
            4 -> {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.setData(Uri.parse("sms:0800000000"))
                smsIntent.putExtra("sms_body", "Greetings...")
                startActivity(smsIntent)
            }
            5 -> {
                MaterialAlertDialogBuilder(this)
                    .setMessage("Video Chat Coming soon")
                    .setTitle("Video Chat")
                    .setIcon(R.drawable.nrm_logo)
                    .setPositiveButton("Okay") { dialogInterface, i ->
                        dialogInterface.dismiss()
                    }
                    .setCancelable(true)
                    .create()
                    .show()
            }
        }
    }

    /**
     * When CALL_PHONE is not granted, this only asks for it and returns, so no call is placed in
     * that pass. When it is granted, the call starts without opening the dialer first.
     */
    fun dialCall(phone: String){
        //try to find permission
        if (ContextCompat.checkSelfPermission(this,android.Manifest.permission.CALL_PHONE) !=
            PackageManager.PERMISSION_GRANTED)
        {
            //if Permissions are not given
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE),200)
        }
        else{
            //Permissions are given
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$phone")
            startActivity(callIntent)
        }
    }
}
