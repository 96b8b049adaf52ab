/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and saves each newly
 * issued registration token to local preferences. onMessageReceived checks the data payload and
 * the notification payload separately and hands each to createNotification, so a push carrying
 * both yields two notifications. createNotification fills missing text with defaults, picks the
 * screen a tap opens, registers the channel on Android O and above, then posts the notification
 * under a random id. onNewToken passes the token to sendRegistrationToServer, which writes it
 * through NrmPreferences.
 */
package com.cytelix.nrm.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.cytelix.nrm.MainActivity
import com.cytelix.nrm.R
import com.cytelix.nrm.ui.main.NrmPreferences
import com.cytelix.nrm.ui.main.notifications.NotificationPreviewActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Random

class NrmFirebaseMassagingService : FirebaseMessagingService() {
    private val tag = "nrm"
    val CHANNEL_ID = "nrm updates"
    override fun onCreate() {
        super.onCreate()
    }
    private val TAG = "NrmFirebaseMassagingSer"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.getFrom()}")

        // Check if message contains a data payload.
        if (remoteMessage.getData().size > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData())
            Log.d(TAG, "Message data payload: " + remoteMessage.getData().get("message"))
            // A data payload missing title or message is still posted, because null values fall
            // back to the defaults in createNotification; the notification key decides whether a
            // tap opens the preview screen.
            createNotification(
                remoteMessage.getData().get("title"),
                remoteMessage.getData().get(
                    "message"
                ),
                remoteMessage.getData().get("notification")
            )
        }
        // Checked even when the data branch already ran; this notification never carries preview
        // JSON, so a tap on it opens MainActivity.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification()!!.getBody())
            createNotification(
                remoteMessage.getNotification()!!.getTitle(),
                remoteMessage.getNotification()!!.getBody()
            )
        }
    }

    /**
     * A tap opens the app, or NotificationPreviewActivity when the message carries a
     * non-empty notification (the JSON of a NotificationMessage).
     */
    private fun createNotification(messageTitle: String?, messageBody: String?, notification: String? = null) {
        val title = messageTitle ?: "Title"
        val message = messageBody ?: "Message"
        val random = Random()
        // Drawn from 0 to 9998 and reused below as the PendingIntent request code.
        val notificationId: Int = random.nextInt(9999)
        val context = this
        // This channel id must match the channel created below, or on Android O and above the
        // notification is not shown.
        val builder = NotificationCompat.Builder(context, "PPGC - 12")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        // Expanding the notification shows the whole message rather than a single truncated line.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        val intent = if (notification.isNullOrEmpty()) Intent(context, MainActivity::class.java)
            else Intent(context, NotificationPreviewActivity::class.java).putExtra("notification", notification)
        // CLEAR_TASK with NEW_TASK makes a tap start the screen in a fresh task, removing any
        // existing screens of the app.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // One request code a notification, so each keeps its own extras.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pendingIntent)

        // Create the notification channel on Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it, so running this
            // for every notification only updates its name and description.
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel("PPGC - 12", "PPGC - Channel Name", importance)
            channel.setDescription("PPGC - Channel Description")
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Called by Firebase when a new registration token is issued; the token is logged and then
     * stored locally.
     */
    override fun onNewToken(token: String) {
        Log.d("myToken", token)
        sendRegistrationToServer(token)
    }

    // Stores the token in the local preferences
    private fun sendRegistrationToServer(token: String) {
        NrmPreferences(getApplicationContext()).saveFirebaseToken(token)
    }
}
