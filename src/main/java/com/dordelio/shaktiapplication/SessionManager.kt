/*
 * Stores the auth token and mobile number in private shared preferences named after the app_name
 * string. Each fetch returns null until its matching save has run.
 */
package com.dordelio.shaktiapplication

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {

    private var prefs: SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    companion object {
        const val USER_TOKEN = "user_token"
        const val MOBILE_NO="Mobile Number"
    }

    fun saveAuthToken(token: String) {
        val editor = prefs.edit()
        editor.putString(USER_TOKEN, token)
        // apply writes to disk asynchronously, but a fetch made right after already sees the new
        // value in memory.
        editor.apply()
    }
    fun saveMobileNumber(mobileNumber:String){
        val editor=prefs.edit()
        editor.putString(MOBILE_NO,mobileNumber)
        editor.apply()
    }

    fun fetchAuthToken(): String? {
        return prefs.getString(USER_TOKEN, null)
    }
    fun fetchMobileNumber(): String? {
        return prefs.getString(MOBILE_NO, null)
    }

}
