/*
 * Wraps two Android lookups, the content resolver and the default shared preferences; each method
 * uses the context passed to it, not the constructor's context.
 */
package app.di

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class SystemServices(val context: Context) {
    fun getContentResolver(context: Context): ContentResolver {
        return context.getContentResolver()
    }

    fun getSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }
}
