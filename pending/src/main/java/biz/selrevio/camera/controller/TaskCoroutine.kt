/*
 * Suspends to call downloadAIModelData with the given task ID.
 */
package biz.selrevio.camera.controller

suspend fun SiyiCameraController.taskCoroutine(taskId: Int) {
        downloadAIModelData(taskId)
}
