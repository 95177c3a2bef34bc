/*
 * Awaits connectionDeferred; returns null immediately when it is unset.
 */
package biz.selrevio.camera.controller

private suspend fun BaseCameraController.fetchConnectionState(): Boolean? {
    return connectionDeferred?.run { await() }
}
