/*
 * Logs every push connection change together with its connected flag.
 */
package biz.selrevio.camera

import app.log.Log2

object PushConnectionLogger : (Boolean) -> Unit {

    override fun invoke(connected: Boolean) {
        Log2.debug("push connected: $connected")
    }
}
