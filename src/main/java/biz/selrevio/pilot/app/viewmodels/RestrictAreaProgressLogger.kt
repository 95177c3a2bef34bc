/*
 * Singleton callback that writes each restrict-area upload progress value to the debug log.
 */
package biz.selrevio.pilot.app.viewmodels

import app.log.Log2

object RestrictAreaProgressLogger : (Int) -> Unit {
    override fun invoke(progress: Int) {
        Log2.debug("uploadRestrictArea progress: $progress", "FpvViewModel")
    }
}
