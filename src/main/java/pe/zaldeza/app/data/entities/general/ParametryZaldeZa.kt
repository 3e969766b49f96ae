/*
 * Parcelable flag holder whose builder changes the instance it was given and then assigns that
 * same instance to AppPreferences.parametryZaldeZaObject.
 */
package pe.zaldeza.app.data.entities.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import pe.zaldeza.app.util.AppPreferences

@Parcelize
data class ParametryZaldeZa(
    var isNotificationFirebaseUploaded: Boolean = false
): Parcelable{

    class FluentBuilder(private var post: ParametryZaldeZa) {

        fun isNotificationFirebaseUploaded(isNotificationFirebaseUploaded: Boolean): FluentBuilder {
            this.post.isNotificationFirebaseUploaded = isNotificationFirebaseUploaded
            return this
        }

        /**
         * Returns the builder rather than a ParametryZaldeZa, so setters called afterwards need
         * another build call before the instance is assigned again.
         */
        fun build(): FluentBuilder {
            AppPreferences.parametryZaldeZaObject = post
            return this
        }

    }

}
