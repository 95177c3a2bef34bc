/*
 * Wraps a connect callback so each connection result is logged under the CameraScan tag, then
 * passed on unchanged.
 */
package biz.selrevio.camera.scan

import app.log.Log2

internal class ConnectStateLogger(
    private val connectCallback: (Boolean, String?) -> Unit
): (Boolean, String?) -> Unit {
    override fun invoke(status: Boolean, message: String?) {
        Log2.debug("connect state: $status, error: $message", "CameraScan")
        connectCallback.invoke(status, message)
    }
}
