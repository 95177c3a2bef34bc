package biz.selrevio.pilot.rcuservice.debug

import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController

internal suspend fun applyEnableState(
    enable: Boolean,
    recorder: RcuDebugRecorder,
    controller: SiyiRcuController,
    isAuto: Boolean,
) {
    if (!enable) {
        closeULog(recorder, controller)
        return
    }
    // Both paths close first; enabling then reopens using the given isAuto.
    closeULog(recorder, controller)
    openULog(recorder, controller, isAuto)
}
