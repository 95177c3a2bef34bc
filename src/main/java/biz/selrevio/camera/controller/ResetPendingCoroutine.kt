/*
 * Drops the pendingJob reference without cancelling the job it held.
 */
package biz.selrevio.camera.controller

fun SiyiCameraController.resetPendingCoroutine() {
        pendingJob = null
}
