/*
 * Receives the SMS Retriever broadcast and turns it into a RetrievalEvent posted on the default
 * EventBus, where subscribers pick up the one-time code. Each retrieved broadcast that has extras
 * yields one event. A success carries the first four-digit run found in the message, and a timeout
 * sets isTimeout.
 */
package com.dordelio.shaktiapplication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.greenrobot.eventbus.EventBus

class SmsBroadCastReceiver: BroadcastReceiver() {

    /**
     * Matches the first four consecutive digits anywhere in the text, so "code 123456" yields
     * 1234.
     */
    private val pattern = """\d{4}""".toRegex()

    override fun onReceive(context: Context?, intent: Intent?) {

        Log.d("onReceive Method", "onReceive Method called in BroadcastReceiver")

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {

            val extras = intent.extras

            // A broadcast without extras posts nothing.
            if (extras != null) {

                val status = extras[SmsRetriever.EXTRA_STATUS] as Status
                Log.d("From Broadcast Receiver", "Message from broadcast receiver")
                var isTimeout = false
                var otp: String? = null

                // Any other status code, or a message with no four digits in a row, posts an event
                // with isTimeout false and otp null.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val msg = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                        // If the message extra is missing, toString gives "null", which has no
                        // digits, so otp stays null.
                        otp = pattern.find(msg.toString())?.value
                        Log.d("MSG", "MSG received")
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        Log.d("OTP Timeout", "Unable to read otp")
                        isTimeout = true
                    }
                }

                EventBus.getDefault().post(RetrievalEvent(isTimeout, otp))

            }

        } else {
            Log.d("onReceived Failed", intent?.action.toString())
        }
    }

}
