/*
 * Logs the error text only when an initialization attempt reports that it is not connected.
 */
package biz.selrevio.camera

import app.log.Log2

object InitFailureLogger : (Boolean, String?) -> Unit {

    override fun invoke(connected: Boolean, error: String?) {
        if (!connected) {
            Log2.debug("failed to initial for $error")
        }
    }
}
