/*
 * Gives the same key-value access as AppPreferences, but as a Hilt-injected singleton built from
 * the application context. It opens the same PREFS file with the same keys, so values written
 * through either class are visible to the other. The store is opened in the constructor, so no
 * init call is needed before use. JSON-backed properties use Gson and fall back to
 * default-constructed instances when the stored text is blank.
 */
package pe.zaldeza.app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import pe.zaldeza.app.data.entities.general.ParametryZaldeZa
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.domain.model.form.FormFilter

@Singleton
class AppPreferencesHilt @Inject constructor(
    @ApplicationContext context: Context
){

    private val PREFS = "PREFS"
    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    private val preferences = context.getSharedPreferences(PREFS,0)

    /**
     * This is picked over the member edit() because it takes a lambda. apply() changes memory
     * immediately and persists asynchronously, so a read right after a set sees the new value.
     */
    private inline fun SharedPreferences.edit(operation : (SharedPreferences.Editor) ->Unit){
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Each pair is a key and its missing-value default. All defaults are "", so getters return ""
     * for unset keys.
     */
    private val PAIR_USER_NAME = Pair("USER_NAME","")
    private val PAIR_USER_TOKEN= Pair("USER_TOKEN","")
    private val PAIR_TYPE_TOKEN= Pair("TYPE_TOKEN","")
    private val PAIR_COMPANY_SELECTED= Pair("COMPANY_SELECTED","")
    private val PAIR_FILTER_FORM= Pair("FILTER_FORM","")
    private val PAIR_USER_ID=Pair("USER_ID","")
    private val PAIR_PARAMETRY_EZFORM = Pair("PARAMETRY_EZFORM","")
    private val TOKEN_NOTIFICATION = Pair("tokenNotification","")

    /**
     * This file is also the one behind AppPreferences, so clearing it wipes that object's values
     * too.
     */
    fun clearSharePreferences(){
        preferences.edit().clear().apply()
    }

    /**
     * Assigning null removes the key, so the next read returns the empty default.
     */
    var userName:String?
    get() = preferences.getString(PAIR_USER_NAME.first,PAIR_USER_NAME.second)
    set(value) = preferences.edit{
        it.putString(PAIR_USER_NAME.first,value)
    }

    var USER_TOKEN:String?
    get() = preferences.getString(PAIR_USER_TOKEN.first,PAIR_USER_TOKEN.second)
    set(value) = preferences.edit{
        it.putString(PAIR_USER_TOKEN.first,value)
    }

    var TYPE_TOKEN:String?
    get() = preferences.getString(PAIR_TYPE_TOKEN.first,PAIR_TYPE_TOKEN.second)
    set(value) = preferences.edit{
        it.putString(PAIR_TYPE_TOKEN.first,value)
    }

    var USER_ID:String?
    get() = preferences.getString(PAIR_USER_ID.first,PAIR_USER_ID.second)
    set(value) = preferences.edit {
        it.putString(PAIR_USER_ID.first,value)
    }

    private var parametryZaldeZa:String?
    get() = preferences.getString(PAIR_PARAMETRY_EZFORM.first,PAIR_PARAMETRY_EZFORM.second)
    set(value) = preferences.edit{
        it.putString(PAIR_PARAMETRY_EZFORM.first,value)
    }

    var parametryZaldeZaObject: ParametryZaldeZa
    get() {
        val parametry = parametryZaldeZa
        // Blank or missing JSON gives a default ParametryZaldeZa. Invalid JSON throws.
        return if (parametry.isNullOrBlank()){
            ParametryZaldeZa()
        }else{
            val typeToken = object : TypeToken<ParametryZaldeZa>() {}.type
            Gson().fromJson(parametryZaldeZa!!,typeToken)
        }
    }
    set(value) {
        parametryZaldeZa = Gson().toJson(value)
    }

    var filterMyForm: String?
    get() = preferences.getString(PAIR_FILTER_FORM.first, PAIR_FILTER_FORM.second)
    set(value) = preferences.edit { it.putString(PAIR_FILTER_FORM.first, value) }

    var companySelected: String?
    get() = preferences.getString(PAIR_COMPANY_SELECTED.first, PAIR_COMPANY_SELECTED.second)
    set(value) = preferences.edit { it.putString(PAIR_COMPANY_SELECTED.first, value) }

    /**
     * The getter and setter convert between TenantEntity and the COMPANY_SELECTED JSON text. A
     * blank value such as "" yields TenantEntity(); malformed text makes Gson throw.
     */
    var getCompany: TenantEntity
    get() {
        val tenant = companySelected
        return if(tenant.isNullOrBlank()){
            TenantEntity()
        }else{
            val tenaTypeToken =object : TypeToken<TenantEntity>() {}.type
            Gson().fromJson(companySelected!!,tenaTypeToken)
        }
    }
    set(value) {
        companySelected = Gson().toJson(value)
    }

    var tokenNotification: String?
    get() = preferences.getString(TOKEN_NOTIFICATION.first, TOKEN_NOTIFICATION.second)
    set(value) = preferences.edit{it.putString(TOKEN_NOTIFICATION.first,value)}

    // The getter-style call EZFormDynamicActivity makes
    @JvmName("readUSER_ID") fun getUSER_ID(): String? = USER_ID

    /**
     * This is read-only. When nothing is stored, filterMyForm is "", Gson returns null for empty
     * input, and the elvis gives FormFilter().
     */
    val formFilter: FormFilter get() {
        val typeToken = object : TypeToken<FormFilter>() {}.type
        val filterR = Gson().fromJson<FormFilter>(filterMyForm!!,typeToken)
        return filterR ?: FormFilter()
    }

}
