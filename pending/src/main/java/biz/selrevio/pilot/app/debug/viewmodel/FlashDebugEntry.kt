/*
 * Flashes one line of the view model's second log list by writing a marker, suspending, then
 * blanking the same index. Each write replaces the whole list with a modified copy.
 */
package biz.selrevio.pilot.app.debug.viewmodel

import biz.selrevio.protocol.bu.rcu.RcuDebugData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** 将[RcuDebugViewModel]中对应的调试行标记为"$"，200毫秒后再清空，使其闪烁一次。 */
internal suspend fun RcuDebugViewModel.flashDebugEntry(rcuDebugData: RcuDebugData) {
    secondLogLines.update { oldLines: List<String> ->
        val newLines: MutableList<String> = oldLines.toMutableList()
        // Throws if lineIndex is null or outside the current list size.
        newLines[rcuDebugData.lineIndex!!] = "$"
        newLines
    }
    delay(200)
    secondLogLines.update { oldLines: List<String> ->
        val newLines: MutableList<String> = oldLines.toMutableList()
        newLines[rcuDebugData.lineIndex!!] = ""
        newLines
    }
}
