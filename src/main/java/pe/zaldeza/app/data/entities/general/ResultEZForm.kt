/*
 * Wraps an operation's outcome as a status plus optional data, error and message, created through
 * the companion factories: success and loading carry data, error carries a message and a
 * NetworkMessage, and sessionInvalid carries only a message.
 */
package pe.zaldeza.app.data.entities.general

data class ResultEZForm<T>(
    val status: Status,
    val data: T?,
    val error: NetworkMessage?,
    val message: String?,
) {

    @Suppress("DataClassPrivateConstructor")
    companion object {
        fun <T> success(data: T?): ResultEZForm<T> {
            return ResultEZForm(Status.SUCCESS, data, null, null)
        }

        fun <T> sessionInvalid(message: String): ResultEZForm<T> {
            return ResultEZForm(Status.SESSION_INVALID, null, null, message)
        }

        fun <T> error(message: String, error: NetworkMessage?): ResultEZForm<T> {
            return ResultEZForm(Status.ERROR,  null, error, message)
        }

        /**
         * Data defaults to null, so loading() with no argument carries nothing.
         */
        fun <T> loading(data: T? = null): ResultEZForm<T> {
            return ResultEZForm(Status.LOADING, data, null, null)
        }
    }

    override fun toString(): String {
        return "Result(status=$status, data=$data, error=$error, message=$message)"
    }

    enum class Status {
        SUCCESS, ERROR, LOADING, SESSION_INVALID
    }

}
