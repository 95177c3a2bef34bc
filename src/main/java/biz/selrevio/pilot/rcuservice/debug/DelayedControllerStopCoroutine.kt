/*
 * Waits 200 ms, then calls configureRemoteControl on the recorder's controller, if one is set.
 */
package biz.selrevio.pilot.rcuservice.debug

import kotlinx.coroutines.delay

internal suspend fun delayedControllerStop(recorder: RcuDebugRecorder) {
    delay(200)
    recorder.controller?.configureRemoteControl()
}
