/*
 * Closes the uLog for both values of enable; when enabling, it then calls openULog with the given
 * isAuto flag.
 */
package biz.selrevio.pilot.rcuservice.debug

import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController

internal suspend fun applyEnableState(
    enable: Boolean,
    recorder: RcuDebugRecorder,
    controller: SiyiRcuController,
    isAuto: Boolean,
) {
    if (!enable) {
        recorder.closeULog(controller)
        return
    }
    recorder.closeULog(controller)
    recorder.openULog(controller, isAuto)
}
