package com.allatix.changecontacts.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import b.i.a.l_2
import b.i.b.a_2
import c.e.c.f.b_2
import c.e.c.f.d_2
import com.allatix.changecontacts.ui.notification.NotificationDetailsActivity
import com.allatix.contacts.update.R
import com.google.firebase.messaging.FirebaseMessagingService
import app.model.NotificationMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun a(remoteMessage: b_2?) {
        n.a.b_2.d.a("From: ${remoteMessage?.a?.getString("from")}")

        var m_local_data: NotificationMessage? = null

        if (remoteMessage != null) {
            // Parse the notification payload if it has not been parsed yet
            if (remoteMessage.c_4 == null && d_2.b(remoteMessage.a)) {
                remoteMessage.c_4 = b_2.a_2(remoteMessage.a, null)
            }

            // Check if message contains a notification payload.
            remoteMessage.c_4?.let {
                n.a.b_2.d.a("Message Notification Body: ${it.b}")

                val description =  it.b ?: ""
                // With no title in the payload the app name is shown.
                val title = it.a ?: getString(R.string.app_name)

                // Collect the data payload, skipping reserved keys
                if (remoteMessage.b_4 == null) {
                    val bundle = remoteMessage.a
                    val data = b.f.b_2<String, String>()
                    for (key in bundle.keySet()) {
                        val value = bundle.get(key)
                        if (value is String) {
                            // Keys prefixed "google." or "gcm.", and the from, message_type and
                            // collapse_key entries, are transport fields and stay out of the data
                            // map.
                            if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from"
                                    && key != "message_type" && key != "collapse_key") {
                                data.put(key, value)
                            }
                        }
                    }
                    remoteMessage.b_4 = data
                }

                remoteMessage.b_4?.run {
                    // Only messages that carry banner_url produce a NotificationMessage; others
                    // show with a null message.
                    if (remoteMessage.b_4?.containsKey("banner_url") == true) {
                        // A missing message_id becomes 0; a value that is not a number throws
                        // NumberFormatException.
                        val message_id = remoteMessage.b_4?.get("message_id")?.toLong() ?: 0L
                        val banner_url = remoteMessage.b_4?.get("banner_url") ?: ""
                        val button = remoteMessage.b_4?.get("button") ?: ""
                        val link = remoteMessage.b_4?.get("link") ?: ""

                        m_local_data = NotificationMessage(
                                message_id,
                                title,
                                description,
                                banner_url,
                                button,
                                link)
                    }

                    showNotification(title, description, m_local_data)
                }



            }
        }

    }


    override fun b(token: String?) {
        n.a.b_2.d.a("Refreshed token: $token")
    }


    fun showNotification(title: String, description: String, message: NotificationMessage?) {
        val intent = Intent(this, NotificationDetailsActivity::class.java)
        intent.putExtra("MESSAGE_ARG", message)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 and the fixed notify id 1016 mean each new notification replaces the
        // previous one and its intent.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
                intent, PendingIntent.FLAG_ONE_SHOT)


        val channelId = getString(R.string.notification_channel_id)
        val channelName = getString(R.string.notification_channel_name)

        val notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val mNotificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = l_2(this, channelId)

        notificationBuilder.N.icon = R.drawable.ic_stat_notification
        notificationBuilder.c(title)
        notificationBuilder.b(description)
        notificationBuilder.N.tickerText = l_2.a(description)
        notificationBuilder.C = a_2.a(this, R.color.primaryColor)
        notificationBuilder.a(true)
        notificationBuilder.a(notificationSoundURI)
        notificationBuilder.f = pendingIntent

        // If this is Android API 26+ create a channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        //send notification
        mNotificationManager.notify(1016, notificationBuilder.a())
    }


}
