package biz.selrevio.camera

import kotlinx.coroutines.cancel

/**
 * Destroys a camera connection (the first commit calls it through the outline okhttp3.b0_2.s, for
 * each open connection on exit and for a connection about to be replaced): stops its pusher,
 * closes its stream and cancels its scope, which ends the controller's coroutines.
 */
fun CameraConnection.destroy() {
    stopPusher()
    closeStream()
    scope.cancel()
}
