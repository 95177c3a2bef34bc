/*
 * Turns air-route mission status callbacks into spoken announcements. Each override looks up one
 * localized string from the Context and wraps it in a TtsItem with high priority and add insert
 * mode. It passes that item to the shared TtsController under the air-route mission broadcast
 * setting, then logs the text. The class keeps no state beyond its two constructor references, so
 * callbacks may come in any order and each one makes exactly one broadcast call.
 */
package biz.selrevio.pilot.bu.flight.airroute.tts

import android.content.Context
import alarm.alert.BroadcastSetting
import alarm.alert.InsertMode
import alarm.alert.Priority
import alarm.alert.TtsItem
import app.log.Log2
import biz.selrevio.pilot.common.tts.TtsController
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStatusCallback
import com.reebot.unigcs.R

/**
 * 航线任务TTS语音播报控制器
 * 职责：当航线任务执行状态发生变化时，通过TTS播报提示信息
 */
class AirRouteTtsController(
    private val ttsController: TtsController,
    private val context: Context
) : AirRouteStatusCallback {

    /**
     * Every handler passes this tag to Log2.debug, so all announcement logs from this class share
     * one label.
     */
    companion object {
        private const val TAG = "AirRouteTtsController"
    }

    /**
     * Every handler follows the same steps, and only the string resource and log label differ. A
     * new status needs another resource and a copy of this pattern with the same priority, insert
     * mode and broadcast arguments.
     */
    override fun onMissionStarted() {
        val text = context.getString(R.string.mission_tts_started)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        // All handlers pass AIR_ROUTE_MISSION and false, so changing either in one handler makes
        // that announcement behave unlike the rest.
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        // The log records the resolved text, so it shows the localized wording actually spoken
        // rather than the resource id.
        Log2.debug("Mission started spoken: $text", TAG)
    }

    override fun onMissionPaused() {
        val text = context.getString(R.string.mission_tts_paused)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Mission paused spoken: $text", TAG)
    }

    override fun onMissionResumed() {
        val text = context.getString(R.string.mission_tts_resumed)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Mission resumed spoken: $text", TAG)
    }

    override fun onMissionInterrupted() {
        val text = context.getString(R.string.mission_tts_interrupted)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Mission interrupted spoken: $text", TAG)
    }

    override fun onMissionExited() {
        val text = context.getString(R.string.mission_tts_exited)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Mission exited spoken: $text", TAG)
    }

    override fun onMissionCompleted() {
        val text = context.getString(R.string.mission_tts_completed)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Mission completed spoken: $text", TAG)
    }

    override fun onWaypointJumped(waypointIndex: Int) {
        // waypointIndex goes unchanged to getString as a format argument, so an index of 3 fills
        // the placeholder as 3, with no offset applied here.
        val text = context.getString(R.string.mission_tts_waypoint_jumped, waypointIndex)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Waypoint jumped spoken: $text", TAG)
    }

    override fun onWaypointReached() {
        // This text takes no index, so every waypoint reached sounds the same.
        val text = context.getString(R.string.mission_tts_waypoint)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Waypoint reached spoken: $text", TAG)
    }

    override fun onHeadingToStartingPoint() {
        val text = context.getString(R.string.mission_tts_heading_to_start)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Heading to start spoken: $text", TAG)
    }

    override fun onStartingPointReached() {
        val text = context.getString(R.string.mission_tts_start_point_reached)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Starting point reached spoken: $text", TAG)
    }

    /**
     * No handler checks mission state, so repeated calls produce repeated announcements.
     */
    override fun onJumpToBreakpoint() {
        val text = context.getString(R.string.mission_tts_jump_to_breakpoint)
        val ttsItem = TtsItem(text, Priority.HIGH, InsertMode.ADD)
        ttsController.broadcast(ttsItem, BroadcastSetting.AIR_ROUTE_MISSION, false)
        Log2.debug("Jump to breakpoint spoken: $text", TAG)
    }
}
