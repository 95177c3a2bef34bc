/*
 * Tracks a route mission's progress and turns flight events into mission states, telling
 * registered listeners of each change and sending analytics events through the report handle.
 * Event methods such as onWaypointReached, onMissionPaused or onWaypointJumped adjust the waypoint
 * counter and pause flag, then call setCurrentState. setCurrentState runs onStateChanged only when
 * the state really differs. onStateChanged picks listener calls from the old and new states, and
 * the event methods add their own calls and reports afterwards. setInitData or reset should run
 * before a route so the counter starts at -1 and the total is known.
 */
package biz.selrevio.pilot.bu.flight.airroute.util

import app.log.Log2
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import com.divpundir.mavlink.definitions.common.MissionItem

/**
 * TTS 状态机 - 负责状态转换并通知回调
 */
class AirRouteStateMachine(private val eventReportHandle: EventReportHandle) {
    /**
     * 回调集合，用于通知状态变化
     */
    private val callbacks: MutableSet<AirRouteStatusCallback> = mutableSetOf<AirRouteStatusCallback>()

    /**
     * Completion target: onWaypointReached finishes the mission when the counter equals it.
     */
    private var totalWaypointCount = 0

    /**
     * Waypoints reached so far. -1 means none, so the first reach lands on 0 (heading to start)
     * and the second on 1 (start point).
     */
    private var currentWaypointCount = -1

    /**
     * Kept sorted by 16-bit sequence number so getWaypointIndexBySeq returns a position in route
     * order.
     */
    private var missionItems: List<MissionItem> = emptyList()

    var currentState: MissionTtsState = MissionTtsState.IDLE
        private set

    /**
     * 路线类型
     */
    private var currentRouteType: String? = null

    /**
     * Set by pause, interrupt and exit so onMissionResumed knows there is something to resume;
     * only onMissionResumed and reset clear it.
     */
    private var isPaused = false

    fun getCurrentWaypointCount(): Int {
        return currentWaypointCount
    }

    private fun notifyCallbacks(action: (AirRouteStatusCallback) -> Unit) {
        // Iterates over a copy so a listener can register or unregister during the call, and
        // catches each failure so one faulty listener does not stop the rest.
        callbacks.toList().forEach { callback ->
            try {
                action(callback)
            } catch (e: Exception) {
                Log2.debug("Error notifying callback: ${e.message}", TAG)
            }
        }
    }

    private fun onStateChanged(oldState: MissionTtsState, newState: MissionTtsState) {
        when (newState) {
            MissionTtsState.HEADING_TO_START -> {
                // Announces only when a run begins from a resting state; arriving here from ACTIVE
                // or PAUSED stays silent.
                if (oldState == MissionTtsState.IDLE || oldState == MissionTtsState.UNKNOWN || oldState == MissionTtsState.COMPLETED) {
                    Log2.debug("Speaking: Heading to starting point", TAG)
                    notifyCallbacks { it.onHeadingToStartingPoint() }
                }
            }

            MissionTtsState.START_POINT_REACHED -> {
                // Both branches make the same call; other earlier states, such as PAUSED or
                // EXITED, produce no announcement.
                if (oldState == MissionTtsState.HEADING_TO_START || oldState == MissionTtsState.INTERRUPTED || oldState == MissionTtsState.ACTIVE) {
                    Log2.debug("Speaking: Starting point reached", TAG)
                    notifyCallbacks { it.onStartingPointReached() }
                } else if (oldState == MissionTtsState.IDLE || oldState == MissionTtsState.UNKNOWN) {
                    Log2.debug("Speaking: Starting point reached (from IDLE)", TAG)
                    notifyCallbacks { it.onStartingPointReached() }
                }
            }

            MissionTtsState.ACTIVE -> {
                // 进入执行状态时不播报
            }

            MissionTtsState.PAUSED -> {
                if (oldState == MissionTtsState.ACTIVE) {
                    Log2.debug("Speaking: Mission paused", TAG)
                    // Only an ACTIVE-to-PAUSED change is reported; onMissionPaused still sends its
                    // own listener call afterwards.
                    reportMissionExecute("paused",currentRouteType)
                }
            }

            MissionTtsState.COMPLETED -> {
                // Silent when nothing was running, e.g. a zero-waypoint route completing on the
                // first reach straight from IDLE.
                if (oldState != MissionTtsState.IDLE && oldState != MissionTtsState.UNKNOWN) {
                    Log2.debug("Speaking: Mission completed, waypoint count: $currentWaypointCount", TAG)
                    notifyCallbacks { it.onMissionCompleted()}
                }
            }

            MissionTtsState.IDLE -> {
                // 空闲状态，重置所有标志
                Log2.debug("Resetting TTS state", TAG)
                notifyCallbacks { it.onResetState() }
            }

            else -> {
                Log2.debug("No speech for state: $newState", TAG)
            }
        }
    }

    private fun reportMissionExecute(state: String,routeType:String?) {
        // "state" is always present and "routeType" only once a route type has been set; every
        // report is marked SUCCESS.
        val params = mutableMapOf<String, Any?>(
            "state" to state
        )

        routeType?.let {
            params["routeType"] = it
        }

        val eventType = AirRouteEvent.EventType.MISSION_EXECUTE.value
        eventReportHandle.reportEvent(
            event = AirRouteEvent.AnalyticsEvent(
                result = AirRouteEvent.AnalyticsEvent.Result.SUCCESS,
                params = params
            ),
            eventType = eventType,
        )
    }

    private fun setCurrentState(newState: MissionTtsState) {
        val oldState = currentState
        currentState = newState
        // Repeated events for the same state do not re-announce, though the field is written
        // either way.
        if (oldState != newState) {
            Log2.debug("State changed: $oldState -> $newState", TAG)
            onStateChanged(oldState, newState)
        }
    }

    /**
     * Without isForce the total is replaced only while IDLE or COMPLETED, and a rejected call
     * changes nothing. Unlike reset, this keeps the pause flag, route type and mission items.
     */
    fun setInitData(totalWaypointCount: Int,isForce: Boolean = false) {
        // isForce为true时强制初始化，不检查当前状态
        // isForce为false时只在IDLE或COMPLETED状态下初始化
        if (!isForce) {
            // 仅在空闲或完成状态下接受新设置
            if (currentState != MissionTtsState.IDLE && currentState != MissionTtsState.COMPLETED) {
                return
            }
        }
        
        this.totalWaypointCount = totalWaypointCount
        // 重置航点计数器
        currentWaypointCount = -1
        setCurrentState(MissionTtsState.IDLE)
        Log2.debug("Init AirRoute Data totalWaypointCount: $totalWaypointCount,currentState: IDLE",TAG)
    }

    /**
     * 根据航点序号获取对应的航点索引位置
     * 
     * @param seq 航点序号
     * @return 返回该序号对应的航点在排序后列表中的索引（从1开始），未找到时返回0
     */
    fun getWaypointIndexBySeq(seq: Int): Int {
        // Compares on the same 16-bit key used for sorting. Example: items with seq 5, 7 and 9
        // give 2 for seq 7 and 0 for seq 8.
        val index = missionItems.indexOfFirst { it.seq.toInt().and(0xFFFF) == seq }
        return if (index >= 0) index + 1 else 0
    }

    // ============ 状态控制方法 ============

    fun onJumpToBreakpoint() {
        Log2.debug("Jump to breakpoint", TAG)
        setCurrentState(MissionTtsState.ACTIVE)
        notifyCallbacks { it.onJumpToBreakpoint() }
        reportMissionExecute("JumpToBreakpoint",currentRouteType)
    }

    fun onMissionExited() {
        Log2.debug("Mission exited", TAG)
        // Exit is ignored once the mission has ended or before it started.
        if (currentState == MissionTtsState.EXITED || currentState == MissionTtsState.COMPLETED) {
            return
        }
        if (currentState == MissionTtsState.IDLE) {
            return
        }
        setCurrentState(MissionTtsState.EXITED)
        // Marking as paused lets a later onMissionResumed bring the mission back to ACTIVE.
        isPaused =  true
        notifyCallbacks { it.onMissionExited() }
        reportMissionExecute("exited",currentRouteType)
    }

    fun onMissionInterrupted(flightMode: FlightMode? = null) {
        if (currentState == MissionTtsState.IDLE || currentState == MissionTtsState.COMPLETED || currentState == MissionTtsState.EXITED || currentState == MissionTtsState.INTERRUPTED) {
            // A second interruption while INTERRUPTED, arriving in AUTO mode, resumes the mission.
            // The state becomes ACTIVE first, so the state change inside onMissionResumed is a
            // no-op and only its resumed callback fires, because the earlier interruption left the
            // pause flag set.
            if (currentState == MissionTtsState.INTERRUPTED && (flightMode == FlightMode.AUTO)) {
                // 从中断状态转为ACTIVE状态
                setCurrentState(MissionTtsState.ACTIVE)
                onMissionResumed()
            }
            return
        }
        Log2.debug("Mission interrupted", TAG)
        setCurrentState(MissionTtsState.INTERRUPTED)
        isPaused = true
        notifyCallbacks { it.onMissionInterrupted() }
        reportMissionExecute("interrupted",currentRouteType)
    }

    /**
     * 任务暂停
     */
    fun onMissionPaused() {
        // 任务已完成或已中断的情况下不处理
        if (currentState == MissionTtsState.COMPLETED || currentState == MissionTtsState.INTERRUPTED) {
            return
        }
        Log2.debug("Mission paused", TAG)
        // The flag is set before the state change, so it is already true when listeners react to
        // PAUSED.
        isPaused = true
        setCurrentState(MissionTtsState.PAUSED)
        notifyCallbacks { it.onMissionPaused() }
    }

    /**
     * 任务恢复执行（仅处理已暂停状态）
     */
    fun onMissionResumed() {
        Log2.debug("Mission resumed isPaused value:$isPaused", TAG)
        // Without a prior pause, interrupt or exit this does nothing.
        if (!isPaused) {
            return
        }
        isPaused = false
        setCurrentState(MissionTtsState.ACTIVE)
        notifyCallbacks { it.onMissionResumed() }
    }

    fun onWaypointJumped(waypointNum: Int) {
        Log2.debug("WaypointJumped to: $waypointNum", TAG)
        // 重置航点回调标志
        notifyCallbacks { it.onResetLastSpokenSeq() }
        // Stored one lower so the next onWaypointReached increments to the target. Example:
        // jumping to 5 stores 4, and the following reach counts 5.
        currentWaypointCount = waypointNum - 1
        setCurrentState(MissionTtsState.ACTIVE)
        notifyCallbacks { it.onWaypointJumped(waypointNum) }
        reportMissionExecute("WaypointJumped",currentRouteType)
    }

    /**
     * 航点到达处理
     *
     * 根据 currentWaypointCount 更新状态：
     * - waypointCount == totalWaypointCount: COMPLETED（任务完成）
     * - waypointCount < 1: HEADING_TO_START（前往起点）
     * - waypointCount == START_MISSION_WAYPOINT_NUM: START_POINT_REACHED（到达起点）
     * - waypointCount < totalWaypointCount: ACTIVE（任务执行中）
     */
    fun onWaypointReached() {
        currentWaypointCount++
        Log2.debug("onWaypointReached currentWaypointCount:$currentWaypointCount", TAG)

        when {
            // Checked first, so a one-waypoint route completes on the second reach (count 1)
            // without reporting the start point; counts past the total fall to the last branch.
            currentWaypointCount == totalWaypointCount -> {
                setCurrentState(MissionTtsState.COMPLETED)
            }

            currentWaypointCount < START_MISSION_WAYPOINT_NUM -> {
                setCurrentState(MissionTtsState.HEADING_TO_START)
            }

            currentWaypointCount == START_MISSION_WAYPOINT_NUM -> {
                setCurrentState(MissionTtsState.START_POINT_REACHED)
                // Reported every time the counter hits 1, even if the state was already
                // START_POINT_REACHED.
                reportMissionExecute("Start",currentRouteType)
            }

            currentWaypointCount < totalWaypointCount -> {
                setCurrentState(MissionTtsState.ACTIVE)
                // Only waypoints between the start point and the last one get this per-waypoint
                // callback.
                notifyCallbacks { it.onWaypointReached() }
            }

            else -> {
                Log2.debug("onWaypointReached mission completed", TAG)
            }
        }
    }

    // ============ 回调管理 ============

    /**
     * 注册回调
     *
     * @param callback 要注册的回调
     */
    fun registerCallback(callback: AirRouteStatusCallback): Boolean {
        // A listener already in the set is not added again, and the call returns false.
        val added = callbacks.add(callback)
        if (added) {
            Log2.debug("Callback registered: ${callback.javaClass.simpleName}, total: ${callbacks.size}", TAG)
        }
        return added
    }

    /**
     * 注销回调
     *
     * @param callback 要注销的回调
     */
    fun unregisterCallback(callback: AirRouteStatusCallback) {
        val removed = callbacks.remove(callback)
        if (removed) {
            Log2.debug("Callback unregistered: ${callback.javaClass.simpleName}, remaining: ${callbacks.size}", TAG)
        }
    }

    // ============ 重置方法 ============

    /**
     * 重置状态机
     * 清除所有计数和标志，返回到初始状态
     */
    fun reset() {
        Log2.debug("State machine reset", TAG)
        // Callbacks triggered by the IDLE change run before the counter and route data are
        // cleared, and listeners receive onResetState again at the end even if the state was
        // already IDLE.
        setCurrentState(MissionTtsState.IDLE)
        currentWaypointCount = -1
        currentRouteType = null
        totalWaypointCount = 0
        isPaused = false
        missionItems = emptyList()
        Log2.debug("Waypoint count reset to 0, starting point flag and call count reset", TAG)
        notifyCallbacks { it.onResetState() }
    }

    /**
     * 设置航线数据
     */
    fun setMissionItems(items: List<MissionItem>) {
        // Masking keeps the sort key within 0..65535.
        missionItems = items.sortedBy { it.seq.toInt().and(0xFFFF) }
        Log2.debug("Mission items set: ${missionItems.size} items", TAG)
    }

    /**
     * 设置航线类型
     */
    fun setRouteType(routeType: String) {
        currentRouteType = routeType
        Log2.debug("Route type set: $routeType", TAG)
    }

    companion object {
        private const val TAG = "MissionTtsStateMachine"
        /**
         * Counter value meaning the start point is reached; zero and below mean still heading
         * there.
         */
        private const val START_MISSION_WAYPOINT_NUM = 1
    }
}
