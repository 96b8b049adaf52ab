/*
 * Keeps the app's user account, cached server responses, language choice and some parsed lists in
 * one private SharedPreferences file named by NRM. Raw JSON strings go in through the save methods
 * and come back either as strings or as lists and objects parsed with Gson on each read, so a
 * getter sees whatever the last save wrote under its key. Writes use apply, so the in-memory
 * values change at once and the disk write follows in the background. The password is kept as a
 * salted PBKDF2 hash, which passwordMatches checks.
 */
package com.cytelix.nrm.ui.main

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.cytelix.nrm.network.NrmSubOrgan
import com.cytelix.nrm.ui.main.about.documents.Document
import com.cytelix.nrm.ui.main.contact.ChatMessage
import com.cytelix.nrm.ui.main.home.CampaignPost
import com.cytelix.nrm.ui.main.home.HomeSlide
import com.cytelix.nrm.ui.main.home.activities.dcs.DistrictCommissioner
import com.cytelix.nrm.ui.main.live.StreamingData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Instances share their values because each one opens the same named preferences file.
 */
class NrmPreferences(val context: Context) {
    private val NRM = "nrm"
    private val USER_ID = "user_id"
    private val USERNAME = "user_name"
    private val EMAIL = "email"
    private val PASSWORD = "password"
    private val PICTURE = "picture"
    private val DISTRICT = "district"
    private val VERIFICATION_CODE = "verification_code"
    private val langPref = "lang_pref"
    private val districtsPrefKey = "district_response"
    private val campaignPostsPrefKey = "campaign_posts"
    private val NEWS = "news"
    private val EVENTS = "events"
    private val ACHIEVEMENTS = "achievements"
    private val LEADERS = "leaders"
    private val COMMUNITY = "community"
    private val nrmVideos = "nrm videos"
    private val bloggers = "nrm bloggers"
    private val firebaseTokenPrefKey = "fcm_token"
    private val liveStreamData = "live_stream_data"
    private val commissioners = "district commissioners"
    private val preferences: SharedPreferences = context.getSharedPreferences(NRM, Context.MODE_PRIVATE)
    private val selectedSubOrganPrefKey = "sub_organ"
    private val chatBotPrefKey = "chat_history"
    private val documentsPrefKey = "document_resources"
    private val slidesPrefKey = "slide_banners"

    /**
     * The plain string getters return an empty string when the key was never written or has been
     * removed.
     */
    val verificationCode get() = preferences.getString(VERIFICATION_CODE, "")

    fun saveFirebaseToken(token: String) = preferences.edit().putString(firebaseTokenPrefKey, token).apply()

    val firebaseToken get() = preferences.getString(firebaseTokenPrefKey, "")

    fun saveStreamingData(data: StreamingData) = preferences.edit().putString(liveStreamData, Gson().toJson(data)).apply()

    /**
     * Parses the JSON written by saveStreamingData back into a StreamingData, with a new Gson
     * built on each call.
     */
    fun getStreamingData() = Gson().fromJson(preferences.getString(liveStreamData, ""), StreamingData::class.java)

    val userID get() = preferences.getString(USER_ID, "")

    val picture get() = preferences.getString(PICTURE, "")

    val userName get() = preferences.getString(USERNAME, "")

    val password get() = preferences.getString(PASSWORD, "")

    val email get() = preferences.getString(EMAIL, "")

    val districts get() = preferences.getString(districtsPrefKey, "")

    val news get() = preferences.getString(NEWS, "")

    /**
     * A null response removes the key, so the getter falls back to its empty default; the other
     * save methods taking String? work the same way.
     */
    fun saveNews(response: String?) {
        preferences.edit().let {
            it.putString(NEWS, response)
            it.apply()
        }
    }

    fun getEvents() = preferences.getString(EVENTS, "")

    fun saveEvents(response: String?) {
        preferences.edit().let {
            it.putString(EVENTS, response)
            it.apply()
        }
    }

    val achievements get() = preferences.getString(ACHIEVEMENTS, "")

    fun saveAchievements(response: String?) {
        preferences.edit().let {
            it.putString(ACHIEVEMENTS, response)
            it.apply()
        }
    }

    val leaders get() = preferences.getString(LEADERS, "")

    fun saveLeaders(response: String?) {
        preferences.edit().let {
            it.putString(LEADERS, response)
            it.apply()
        }
    }

    fun getCommunity() = preferences.getString(COMMUNITY, "")

    fun saveCommunity(response: String?) {
        preferences.edit().let {
            it.putString(COMMUNITY, response)
            it.apply()
        }
    }

    /**
     * All seven values go into one editor and one apply, so they land together, and a null
     * argument removes that key.
     */
    fun saveUserDetails(id: String?, name: String?, email: String?, password: String?, district: String?,
                        picture: String?, code: String?) {
        val editor = preferences.edit()
        editor.putString(USER_ID, id)
        editor.putString(USERNAME, name)
        editor.putString(EMAIL, email)
        // Only a salted hash of the password is kept, for passwordMatches
        editor.putString(PASSWORD, password?.let { hashPassword(it, ByteArray(16).also { salt -> SecureRandom().nextBytes(salt) }) })
        editor.putString(DISTRICT, district)
        editor.putString(PICTURE, picture)
        editor.putString(VERIFICATION_CODE, code)
        editor.apply()
    }

    /** "salt:hash" in Base64; PBKDF2WithHmacSHA1 is there on every Android version from minSdk 21. */
    private fun hashPassword(password: String, salt: ByteArray): String {
        // Derives 256 bits over 10000 iterations; with the 16-byte salt the result is 24 Base64
        // characters, a colon and 44 more, 69 in all.
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10000, 256)).encoded
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    /**
     * Takes the salt from before the colon of the stored value, hashes the candidate with it and
     * compares the whole string, so a match needs both the same password and the same salt.
     */
    fun passwordMatches(candidate: String): Boolean {
        val stored = password ?: return false
        // A stored value with no colon gives false before any decoding is tried.
        return stored.contains(":") && hashPassword(candidate, Base64.decode(stored.substringBefore(":"), Base64.NO_WRAP)) == stored
    }

    val userDistrict get() = preferences.getString(DISTRICT, "")

    /**
     * Removes every key in the file, including the language choice and FCM token as well as the
     * account and the cached lists.
     */
    fun clearPrefs() {
        preferences.edit().clear().apply()
    }

    fun saveNrmVideos(response: String?) = preferences.edit().putString(nrmVideos, response).apply()

    fun getSavedNRMVideos() = preferences.getString(nrmVideos, "")

    fun saveBloggers(response: String?) = preferences.edit().putString(bloggers, response).apply()

    fun getSavedBloggers() = preferences.getString(bloggers, "")

    fun saveDistrictResponse(response: String?) {
        preferences.edit().let {
            it.putString(districtsPrefKey, response)
            it.apply()
        }
    }

    fun saveCommissionersResponse(response: String) {
        preferences.edit().putString(commissioners, response).apply()
    }

    val savedCommissionerResponse get() = preferences.getString(commissioners, "")

    /**
     * Both sides are lowercased with the default Locale, so "Abc" matches a stored category "aBC";
     * updateLanguageManager changes that Locale.
     */
    fun filterCommissioners(category: String) : List<DistrictCommissioner> {
        val commissionersCat = category.toLowerCase(Locale.getDefault())
        val commissionersList = arrayListOf<DistrictCommissioner>()
        // The list is parsed from the stored JSON on every call, and the safe call skips the loop
        // when parsing gives null.
        Gson().fromJson<List<DistrictCommissioner>>(preferences.getString(commissioners, ""),
                object : TypeToken<List<DistrictCommissioner>>() {}.type)?.forEach {
            if (it.category.toLowerCase(Locale.getDefault()) == commissionersCat) {
                commissionersList.add(it)
            }
        }

        return commissionersList
    }

    fun saveLanguagePreference(lang: String) {
        preferences.edit().let {
            it.putString(langPref, lang)
            it.apply()
        }
    }

    val languagePref get() = preferences.getString(langPref, "")

    /**
     * Sets the JVM-wide default Locale and this Context's resource configuration to the given
     * language code, which affects later string lookups through these resources.
     */
    fun updateLanguageManager(lang: String) {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.resources
                .updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * Writes the same key as saveCampaignPosts, so whichever save ran last decides what
     * getCampaignPosters and campaignPosts read.
     */
    fun saveCampaignPosters(response: String) = preferences.edit().putString(campaignPostsPrefKey, response).apply()

    /**
     * Builds an org.json JSONArray from the stored text instead of Gson objects.
     */
    fun getCampaignPosters() = JSONArray(preferences.getString(campaignPostsPrefKey, ""))

    fun saveCampaignPosts(list: List<CampaignPost>) {
        preferences.edit().putString(campaignPostsPrefKey, Gson().toJson(list)).apply()
    }

    val campaignPosts: List<CampaignPost> get() {
        // Parses only when something is stored; otherwise an empty list is returned.
        return if (preferences.getString(campaignPostsPrefKey, "")!!.isNotEmpty()) {
            Gson().fromJson<List<CampaignPost>>(preferences.getString(campaignPostsPrefKey, ""),
                    object : TypeToken<List<CampaignPost>>() {}.type)!!
        } else {
            listOf()
        }
    }

    /**
     * Returns the key name itself, not the stored value; getChatBotKey, getDocumentsKey and
     * getSlidesKey do the same for their entries.
     */
    fun getSelectedSubOrganKey() = selectedSubOrganPrefKey

    fun saveSelectedSubOrgan(data: String) = preferences.edit().putString(selectedSubOrganPrefKey, data).apply()

    /**
     * Null when nothing is stored; otherwise the JSON from saveSelectedSubOrgan is parsed into a
     * NrmSubOrgan.
     */
    val selectedSubOrgan: NrmSubOrgan? get() {
        return if (preferences.getString(selectedSubOrganPrefKey, "").isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(preferences.getString(selectedSubOrganPrefKey, ""), NrmSubOrgan::class.java)
        }
    }

    fun getChatBotKey() = chatBotPrefKey

    fun saveChatMessageHistory(data: String?) = preferences.edit().putString(chatBotPrefKey, data).apply()

    /**
     * Each call parses a new mutable list, so changes to it are kept only once the caller passes
     * JSON to saveChatMessageHistory.
     */
    fun getChatMessageHistory(): MutableList<ChatMessage> {
        return if (preferences.getString(chatBotPrefKey, "").isNullOrEmpty()) {
            arrayListOf()
        } else {
            Gson().fromJson(preferences.getString(chatBotPrefKey, ""),
                    object : TypeToken<MutableList<ChatMessage>>() {}.type)
        }
    }

    fun clearChatMessageHistory() = preferences.edit().remove(chatBotPrefKey).apply()

    fun getDocumentsKey() = documentsPrefKey

    fun saveDocuments(data: String) {
        preferences.edit().let {
            it.putString(documentsPrefKey, data)
            it.apply()
        }
    }

    /**
     * Follows the chat history pattern: an empty list when unset, else a new parse of the saved
     * JSON.
     */
    val documents: MutableList<Document> get() {
        return if (preferences.getString(documentsPrefKey, "").isNullOrEmpty()) {
            arrayListOf()
        } else {
            Gson().fromJson(preferences.getString(documentsPrefKey, ""),
                    object : TypeToken<MutableList<Document>>() {}.type)
        }
    }

    fun getSlidesKey() = slidesPrefKey

    fun saveSlideImages(data: String) {
        preferences.edit().let {
            it.putString(slidesPrefKey, data)
            it.apply()
        }
    }

    /**
     * Parses the JSON from saveSlideImages into HomeSlide items, or returns an empty list when
     * nothing is stored.
     */
    fun getSlideImages(): MutableList<HomeSlide> {
        return if (preferences.getString(slidesPrefKey, "").isNullOrEmpty()) {
            arrayListOf()
        } else {
            Gson().fromJson(preferences.getString(slidesPrefKey, ""),
                    object : TypeToken<MutableList<HomeSlide>>() {}.type)
        }
    }
}
