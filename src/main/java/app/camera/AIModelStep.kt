/*
 * Five steps: an initial state, success, and three distinct failure causes.
 */
package app.camera

enum class AIModelStep {
    INIT,
    SUCCEED,
    SIGNATURE_FAILED,
    FAILED_PATH_NOT_FOUND,
    FAILED_UNKNOWN
}
