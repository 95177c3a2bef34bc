/*
 * Awaits the controller's job, returning null when no job is set.
 */
package biz.selrevio.camera.controller

suspend fun SiyiCameraController.awaitJobCoroutine(): Boolean? {
                return job?.await() as Boolean?
}
