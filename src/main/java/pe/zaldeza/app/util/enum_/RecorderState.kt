/*
 * Names the three states of a recorder, with no stored code.
 */
package pe.zaldeza.app.util.enum_

enum class RecorderState {
    Stopped, Running, Paused
}
