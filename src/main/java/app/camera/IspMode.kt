/*
 * Two ISP modes, AUTO and PRO, without attached values.
 */
package app.camera

enum class IspMode {
    AUTO,
    PRO
}
