/*
 * Wraps one private preferences file named "PREFS" to store, read, remove and clear string values
 * by key.
 */
package pe.zaldeza.app.util

import android.content.Context
import android.content.SharedPreferences

class SharedPreference(val context: Context){
    private val PREFS = "PREFS"

    val sharedPreference = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun save(key: String,value: String){
        val editor: SharedPreferences.Editor = sharedPreference.edit()
        editor.putString(key, value)
        // commit blocks until the write finishes, so a following read sees the value.
        editor.commit()
    }

    fun getValueString(key: String): String? {
        // Returns null when the key was never saved or was removed.
        return sharedPreference.getString(key, null)
    }

    fun clearSharedPreference() {
        val editor: SharedPreferences.Editor = sharedPreference.edit()
        editor.clear()
        editor.commit()
    }

    fun removeValue(KEY_NAME: String) {
        val editor: SharedPreferences.Editor = sharedPreference.edit()
        editor.remove(KEY_NAME)
        editor.commit()
    }

}
