/*
 * Wraps an optional callback; invoking it does nothing when onCameraFile is null.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

class CameraFileCallbackInvoker(private val onCameraFile: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onCameraFile?.invoke()
    }
}
