/*
 * Holds app-wide constants: validation patterns, HTTP status codes, intent and argument keys, date
 * patterns, and enums that carry string or resource values. Most enums take AppUtils'
 * EnumCompanion as their companion, built by associateBy over values(). As a result,
 * EnumX.fromValue(raw) maps a stored value back to its constant and returns null for anything
 * unknown.
 */
package pe.zaldeza.app.util

import pe.zaldeza.app.R

object Constants {

    /**
     * Matches exactly nine characters of any kind because of the anchors, so both digits and
     * letters pass, while eight or ten characters fail.
     */
    const val REGEX_DOCUMENT: String = "^.{9}$"
    const val REGEX_PASSWORD: String = "^.{8,16}$"
    /**
     * Not anchored, so the result depends on whether callers use matches or find; the final domain
     * part allows two to four letters.
     */
    const val REGEX_EMAIL: String = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
    /**
     * Nine digits, also unanchored.
     */
    const val REGEX_PHONE: String = "[0-9]{9}"
    const val REGEX_WEB: String =
        "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%.\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%\\+.~#?&//=]*)"
    const val REGEX_CODE: String = "^.{6}$"
    const val REGEX_PROCEDURE: String = "^.{11}$"
    /**
     * Group 1 is the text between one pair of stars and cannot itself contain a star; "**" matches
     * with an empty group. AppUtils.makeSectionOfTextBold reads this group.
     */
    const val REGEX_BOLD_LIKE_WHATSAPP: String = "\\*([^*]*)\\*"
    /**
     * Accepts whole four-character groups plus an optional padded tail; a line break inside the
     * string makes it fail.
     */
    const val REGEX_BASE_64: String = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?$"
    /**
     * Lazy, so "$a$ and $b$" gives two matches with group 1 "a" and "b" rather than one match
     * spanning both.
     */
    const val REGEX_REPLACE_DOLLAR_OFFLINE: String = "\\$(.*?)\\$"

    const val ZALDEZA_TOPIC = "androidZaldeZa"

    const val RESPONSE_SERVICE_OK = 200
    const val UNAUTHORIZED = 401
    const val BAD_REQUEST = 400
    const val NOT_FOUND = 404
    const val INT_SRV_ERROR = 500

    const val GENERAL_EMPTY_TEXT = 0

    const val GENERAL_LINK_CREATE_ACCOUNT = "https://app.acmeapp.example/comenzar-prueba"
    const val GENERAL_LINK_PRIVACY_POLICY = "https://acmeapp.example/politicas-de-privacidad/"
    const val GENERAL_LINK_TERMS_SERVICE = "https://acmeapp.example/terminos-servicio/"
    const val GENERAL_LINK_ZALDEZA = "https://acmeapp.example/"

    const val GENERAL_LOG_APP_TAG = "zaldeza_LOG"

    /**
     * Same key string as INTENT_VALUE, so extras put under either name overwrite and read each
     * other.
     */
    const val INTENT_STATUS_WORKFLOW_SHARED = "intentValue"
    const val INTENT_FORM_WORKFLOW = "intentFormWorkFlowShared"
    const val INTENT_TOOLBAR = "intentToolbar"
    const val INTENT_NOTIFICATION = "intentNotification"
    const val INTENT_WEB_OFFLINE = "intentWebOffline"
    const val INTENT_WEB_OFFLINE_PROCESSED = "intentWebOfflineProcessed"
    const val INTENT_TITLE = "intentTitle"
    const val INTENT_VALUE = "intentValue"

    const val INTENT_ONLY_VIEW = "KEY_ONLY_VIEW"

    const val GENERAL_VALUE_NO_SELECTED = 1024

    const val ARGUMENT_POST = "argumentPost"

    const val REQUEST_FORM_PAGE_WORKFLOW = 10

    /**
     * Formato de fecha del servidor.
     */
    const val DATE_SERVER = "dd/MM/yyyy HH:mm"

    /**
     * Formato de fecha del servidor para WorkFlow.
     */
    const val DATE_SERVER_WORKFLOW = "yyyy-MM-dd"


    /**
     * hh with the a marker gives 12-hour time: 14:05 is written as 02:05 followed by the locale's
     * afternoon marker.
     */
    const val DATE_FULL_FORMAT_AMPM = "dd/MM/yyyy, hh:mm a"
    /**
     * HH is the 24-hour field, so 14:05:00 is written as 14:05:00.
     */
    const val DATE_GPS_LOCATION = "yyyy-MM-dd HH:mm:ss"

    const val REST_TIMEOUT = 0L

    enum class EnumFonts(val value : Int) {

        TTF_REGULAR(R.font.nunito_regular),
        TTF_LIGHT(R.font.nunito_light),
        TTF_BOLD(R.font.nunito_bold),
        TTF_SEMI_BOLD(R.font.nunito_semibold);

        /**
         * Keyed by font resource id, so fromValue(R.font.nunito_bold) returns TTF_BOLD.
         */
        companion object: AppUtils.Companion.EnumCompanion<Int, EnumFonts>(values().associateBy { it.value })
    }

    enum class EnumWorkFlowAction(val value : String) {

        WORKFLOW_STATUS_SHARE("0"),
        WORKFLOW_STATUS_FINISH("1");

        companion object: AppUtils.Companion.EnumCompanion<String, EnumWorkFlowAction>(values().associateBy { it.value })
    }

    enum class EnumWorkFlowState(val value : String) {

        WORKFLOW_STATE_DISABLE("1"),
        WORKFLOW_STATUS_ENABLE("2");

        companion object: AppUtils.Companion.EnumCompanion<String, EnumWorkFlowState>(values().associateBy { it.value })
    }

    enum class EnumStateSwitch {

        STATE_CONTAINER,
        STATE_YES_SELECTED,
        STATE_YES_UNSELECTED,
        STATE_NO_SELECTED,
        STATE_NO_UNSELECTED
    }


    /**
     *
     * Estados de los formularios en el WorkFlow.
     *
     * WORKFLOW_FORM_FINISHED: Formulario en el workflow fue finalizado.
     * WORKFLOW_FORM_RECEIVED: Formulario en el workflow fue recibido.
     * WORKFLOW_FORM_REJECTED: Formulario en el workflow fue rechazado.
     * WORKFLOW_FORM_SENT: Formulario en el workflow fue enviado.
     * WORKFLOW_FORM_ALL: Todos los formularios.
     */
    enum class EnumWorkFlowStateForm(val value : String) {

        WORKFLOW_FORM_SENT("ENVIADO"),
        WORKFLOW_FORM_RECEIVED("RECIBIDO"),
        WORKFLOW_FORM_REJECTED("RECHAZADO"),
        WORKFLOW_FORM_FINISHED("COMPLETADO"),
        WORKFLOW_FORM_ALL("");

        /**
         * Lookup is exact and case-sensitive: "RECHAZADO" gives WORKFLOW_FORM_REJECTED, while
         * "rechazado" gives null.
         */
        companion object: AppUtils.Companion.EnumCompanion<String, EnumWorkFlowStateForm>(values().associateBy { it.value })
    }

    enum class EnumEZFormOperation(val value: String) {

        SUM("+"),
        MINUS("-"),
        MULTIPLICATION("*"),
        DIVISION("/"),
        AVERAGE("avg");

        companion object: AppUtils.Companion.EnumCompanion<String, EnumEZFormOperation>(values().associateBy { it.value })
    }

    enum class EnumEZFormCondition(val value: String) {

        GREATER_THAN(">"),
        GREATER_THAN_EQUAL(">="),
        LESS_THAN("<"),
        LESS_THAN_EQUAL("<="),
        EQUAL("="),
        DIFFERENT("<>"),
        BETWEEN("between"),
        NOT_BETWEEN("not between");

        /**
         * Keys are whole strings, so fromValue("not between") returns NOT_BETWEEN, while a
         * differently spaced "not  between" gives null.
         */
        companion object: AppUtils.Companion.EnumCompanion<String, EnumEZFormCondition>(values().associateBy { it.value })
    }

    enum class EnumUserSearchState {

        USERSEARCH_GENESIS,
        USERSEARCH_SELECTED,
        USERSEARCH_UNSELECTED
    }

    enum class EnumActionWorkFlowReceived {
        WF_SHARE,
        WF_REJECTED
    }

}
