/*
 * Holds one media file together with its uuid and type strings.
 */
package pe.zaldeza.app.domain.ro.request

import java.io.File

class SyncFormMediaRequest {
    var uuid: String? = null

    var type: String? = null

    var media: File? = null
}
