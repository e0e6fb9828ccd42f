/*
 * Receives Firebase Cloud Messaging pushes and turns each one that carries a notification payload
 * into a local system notification that opens NotificationDetailsActivity. onMessageReceived reads
 * the title and body, builds a NotificationMessage from the data payload when it can, and hands
 * all three to showNotification. showNotification wraps the message in a PendingIntent, makes sure
 * the channel exists on API 26 and later, and posts the notification. A push with only a data
 * payload produces no notification here.
 */
package com.allatix.changecontacts.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.allatix.changecontacts.ui.notification.NotificationDetailsActivity
import com.allatix.contacts.update.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.model.NotificationMessage
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Timber.d("From: ${remoteMessage?.from}")

        // Stays null unless the data payload has a banner_url key, and in that case the details
        // screen gets a null MESSAGE_ARG extra.
        var m_local_data: NotificationMessage? = null

        if (remoteMessage != null) {
            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                Timber.d("Message Notification Body: ${it.body}")

                // A missing body becomes an empty string and a missing title falls back to the app
                // name, so showNotification always gets non-null text.
                val description =  it.body ?: ""
                val title = it.title ?: getString(R.string.app_name)

                // The data payload: the message's keys that are not the transport's own.
                remoteMessage.data?.run {
                    // Only banner_url decides whether a message object is built; each other key
                    // has its own default, e.g. a payload with only banner_url gives message_id 0L
                    // and an empty button and link.
                    if (remoteMessage.data?.containsKey("banner_url") == true) {
                        val message_id = remoteMessage.data?.get("message_id")?.toLong() ?: 0L
                        val banner_url = remoteMessage.data?.get("banner_url") ?: ""
                        val button = remoteMessage.data?.get("button") ?: ""
                        val link = remoteMessage.data?.get("link") ?: ""

                        m_local_data = NotificationMessage(
                                message_id,
                                title,
                                description,
                                banner_url,
                                button,
                                link)
                    }

                    // Runs whether or not the message object was built, so a push without
                    // banner_url still shows its title and body.
                    showNotification(title, description, m_local_data)
                }



            }
        }

    }


    /**
     * Only logs the token; nothing here stores it or sends it anywhere.
     */
    override fun onNewToken(token: String?) {
        Timber.d("Refreshed token: $token")
    }


    /**
     * The message may be null and is passed on as the MESSAGE_ARG extra as it is. The notification
     * is posted under the fixed id 1016, so a new one replaces any that is still showing.
     */
    fun showNotification(title: String, description: String, message: NotificationMessage?) {
        val intent = Intent(this, NotificationDetailsActivity::class.java)
        intent.putExtra("MESSAGE_ARG", message)
        // If NotificationDetailsActivity is already in the task, the activities above it are
        // finished rather than stacked beneath a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose extras are replaced by the latest message; FLAG_ONE_SHOT lets it fire once.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
                intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)


        val channelId = getString(R.string.notification_channel_id)
        val channelName = getString(R.string.notification_channel_name)

        // The builder's sound applies below API 26; from API 26 the channel's settings decide the
        // sound.
        val notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val mNotificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder.setSmallIcon(R.drawable.ic_stat_notification)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(description)
        notificationBuilder.setTicker(description)
        notificationBuilder.color = ContextCompat.getColor(this, R.color.primaryColor)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(notificationSoundURI)
        notificationBuilder.setContentIntent(pendingIntent)

        // If this is Android API 26+ create a channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        //send notification
        mNotificationManager.notify(1016, notificationBuilder.build())
    }


}
