/*
 * Key names for storing the user's token, id and token type.
 */
package pe.zaldeza.app.util

class SharedPreferenceConstant {
    val USER_TOKEN = "USER_TOKEN"
    val USER_ID = "USER_ID"
    val TYPE_TOKEN = "TYPE_TOKEN"
}
