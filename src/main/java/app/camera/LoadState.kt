/*
 * Two load states, UNLOAD and LOAD, without attached values.
 */
package app.camera

enum class LoadState {
    UNLOAD,
    LOAD
}
