/*
 * An empty singleton object that declares no members, state or behavior.
 */
package pe.zaldeza.app.util.market

object HmsGmsUtil
