/*
 * Suspends for durationMs milliseconds; a null duration throws NullPointerException through !!.
 */
package biz.selrevio.pilot.ui.common.component

import kotlinx.coroutines.delay

suspend fun DelayAction(durationMs: Long?) {
    delay(durationMs!!)
}
