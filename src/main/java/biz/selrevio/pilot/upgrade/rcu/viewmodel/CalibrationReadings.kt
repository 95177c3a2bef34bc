package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.graphics.PointF
import app.rcu.RcuServiceController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

// The calibration page's readings (written for the rebuild: the first commit lacks them; worked
// out from calibrationCollectCoroutine, CalibrationStarter and CalibrationStartAction2).

/** Frame kinds and channel slots of an RC channel frame ([RcChannelFrame]). */
object RCControllerParser {
    /** Frame kinds, compared with [RcChannelFrame.index]'s ordinal: left stick, right stick, all sticks and dials. */
    const val CH_VALUE_1 = 0
    const val CH_VALUE_2 = 1
    const val CH_VALUE_3 = 2

    /** Slots of [RcChannelFrame.chValue]: RC channels 1..7. */
    const val RC_CHANNEL_01 = 0
    const val RC_CHANNEL_02 = 1
    const val RC_CHANNEL_03 = 2
    const val RC_CHANNEL_04 = 3
    const val RC_CHANNEL_05 = 4
    const val RC_CHANNEL_06 = 5
    const val RC_CHANNEL_07 = 6

    /** Number of slots a frame carries. */
    const val CHANNEL_COUNT = 16
}

/** Kind of an RC channel frame; ordinals as [RCControllerParser.CH_VALUE_1]..[RCControllerParser.CH_VALUE_3]. */
enum class RcChannelFrameKind { LEFT_STICK, RIGHT_STICK, STICKS_AND_DIALS }

/** One frame of channel values: RC channel n's raw value is in slot n-1 of [chValue]. */
class RcChannelFrame(val index: RcChannelFrameKind, val chValue: FloatArray)

/** A stick's position on the calibration page, as percentages of its travel. */
data class JoystickState(val referenceValue: PointF = PointF(0f, 0f))

/**
 * The channel values the service reports while monitoring runs (RcuServiceController.channelValues),
 * each report given as one frame of every kind; null while the service is not connected.
 */
val RcuServiceController.debugInfoList: Flow<RcChannelFrame>?
    get() {
        if (service == null) return null
        return channelValues.transform { list ->
            val values = FloatArray(RCControllerParser.CHANNEL_COUNT)
            for (channelValue in list) {
                val slot = channelValue.channel.value - 1
                if (slot in values.indices) values[slot] = channelValue.value.toFloat()
            }
            for (kind in RcChannelFrameKind.values()) emit(RcChannelFrame(kind, values))
        }
    }

/**
 * Percentage of the way from [from] to [to] that this raw value lies (0 at [from], 100 at [to]),
 * not clamped.
 */
fun Float.toPercentage(from: Float, to: Float): Float = (this - from) * 100f / (to - from)

/**
 * Percentage of a stick's deflection from its centre band [minCenter]..[maxCenter] (0 inside it)
 * towards [extreme] (100) above the band, or, by the same travel, towards -100 below it.
 */
fun Float.toPercentage(minCenter: Float, maxCenter: Float, extreme: Float): Float {
    val travel = extreme - maxCenter
    return when {
        this > maxCenter -> (this - maxCenter) * 100f / travel
        this < minCenter -> (this - minCenter) * 100f / travel
        else -> 0f
    }
}

/** [toPercentage] of both axes. */
fun PointF.toPercentagePointF(minCenter: Float, maxCenter: Float, extreme: Float): PointF =
    PointF(x.toPercentage(minCenter, maxCenter, extreme), y.toPercentage(minCenter, maxCenter, extreme))

/**
 * Follows the steps of the calibration that startDialCalibration starts (CalibrationStarter) into
 * stickStepFlow: has the service follow the dial-wheel calibration (setEnabledFlag, its 16/4 kind-2
 * polls, as CollectCalibrationSuspend has it follow the sticks' with setLock), whose steps
 * RcuServiceController puts on stickCalibrationStep.
 */
internal suspend fun CalibrationViewModel.calibrationMonitorAction() {
    val controller = rcuServiceController ?: return
    controller.service?.setEnabledFlag(true)
    controller.stickCalibrationStep.collect { stickStepFlow.emit(it) }
}

/**
 * The stick calibration that CalibrationStartAction2 (startStickCalibration) runs after stamping
 * dialStartTime: CollectCalibrationSuspend, which has the service start it (setLock) and follows
 * the steps it reports through CalibrationStepCollector, the one reader of dialStartTime (its
 * reports are the stick calibration's). The name is the continuation's as CalibrationStartAction2
 * has it.
 */
class CheckVerifyCodeContinuation(private val model: CalibrationViewModel) {
    suspend fun run() = model.CollectCalibrationSuspend()
}
