/*
 * Holds the user list that postShareForm sends as its JSON body.
 */
package pe.zaldeza.app.domain.ro.request

import java.util.ArrayList

class ShareFormRequest {
    var users: ArrayList<ShareFormUserRequest>? = null
}
