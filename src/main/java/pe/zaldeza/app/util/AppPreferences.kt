/*
 * Keeps session values (user name, tokens, user id, selected company, form filter, a parameter
 * object) as properties over one private SharedPreferences file named PREFS. init must run first,
 * because the store is a lateinit field set only there. String properties each map to one key.
 * Object properties are turned into JSON text with Gson and stored under a string key; blank text
 * reads back as a default instance.
 */
package pe.zaldeza.app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pe.zaldeza.app.data.entities.general.ParametryZaldeZa
import pe.zaldeza.app.domain.model.TenantEntity
import pe.zaldeza.app.domain.model.form.FormFilter

object AppPreferences {

    private const val PREFS = "PREFS"
    private const val MODE = 0
    
    /**
     * Any property access before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences:SharedPreferences
    
    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREFS, MODE)
    }

    /**
     * This is picked over the member edit() because it takes a lambda. apply() updates memory at
     * once and writes to disk in the background, so a read right after a set sees the new value.
     */
    private inline fun SharedPreferences.edit(operation : (SharedPreferences.Editor) ->Unit){
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Each pair is a key and the default returned when that key is missing. Every default is "",
     * so unset keys read as an empty string rather than null.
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
     * This removes every key, so the object getters then return default instances.
     */
    fun clearSharePreferences(){
        preferences.edit().clear().apply()
    }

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

    /**
     * A missing key reads as "", which is blank, so this returns ParametryZaldeZa() without
     * calling Gson.
     */
    var parametryZaldeZaObject: ParametryZaldeZa
    get() {
        val parametry = parametryZaldeZa
        return if (parametry.isNullOrBlank()){
            ParametryZaldeZa()
        }else{
            val typeToken = object : TypeToken<ParametryZaldeZa>() {}.type
            Gson().fromJson(parametryZaldeZa!!,typeToken)
        }
    }
    set(value) {
        // Stored as Gson JSON, so renaming fields in ParametryZaldeZa loses their saved values on
        // the next read.
        parametryZaldeZa = Gson().toJson(value)
    }

    var filterMyForm: String?
    get() = preferences.getString(PAIR_FILTER_FORM.first, PAIR_FILTER_FORM.second)
    set(value) = preferences.edit { it.putString(PAIR_FILTER_FORM.first, value) }

    var companySelected: String?
    get() = preferences.getString(PAIR_COMPANY_SELECTED.first, PAIR_COMPANY_SELECTED.second)
    set(value) = preferences.edit { it.putString(PAIR_COMPANY_SELECTED.first, value) }

    /**
     * This shares the COMPANY_SELECTED key with companySelected, so setting either replaces the
     * other's value.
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

    /**
     * With no filter stored, filterMyForm is "", Gson returns null for empty input, and
     * FormFilter() is returned.
     */
    val formFilter: FormFilter get() {
        val typeToken = object : TypeToken<FormFilter>() {}.type
        val filterR = Gson().fromJson<FormFilter>(filterMyForm!!,typeToken)
        return filterR ?: FormFilter()
    }

}
