/*
 * Siyi remote-control controller that receives device callbacks as an RcuListener and forwards
 * them to an optional debugListener. It caches the latest binding and calibration values while
 * republishing them to flows. On connection loss it resends a configuration frame (message type
 * 0xF0, command 0x35). waitForAck and onStateChanged work as a pair: the first arms
 * conditionDeferred and sends the state, and the second completes that deferred with the third
 * flag.
 */
package biz.selrevio.core.rcu.controller.manufacture.siyi

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo
import biz.selrevio.protocol.bu.rcu.BindingState
import biz.selrevio.protocol.bu.rcu.CalibrationStep
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import biz.selrevio.protocol.bu.rcu.RcuDebugData
import rcu.command.RcuCommands
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import rcu.control.RcuListener

/**
 * Siyi 遥控器
 */
class SiyiRcuController : RcuController(), RcuListener {

    @Volatile
    var bindingState: BindingState? = null                              // 当前遥控器的绑定状态

    var bindingFlag: Boolean = false

    @Volatile
    var pendingBindingState: BindingState? = null                       // 挂起的绑定状态

    var transFlag: Boolean = false

    var calibrationFlag: Boolean = false

    @Volatile
    var calibrationStep: CalibrationStep? = null                        // 当前遥控器的校准状态

    @Volatile
    var pendingCalibrationStep: CalibrationStep? = null

    var pendingCalibrationFlag: Boolean = false

    var startDeferred: CompletableDeferred<Boolean>? = null
    var stopDeferred: CompletableDeferred<Boolean>? = null
    var bindDeferred: CompletableDeferred<Boolean>? = null

    @Volatile
    var imageTransEnabled: Boolean = false

    var imageTransMode: ImageTransMode? = null

    var modeDeferred: CompletableDeferred<Boolean>? = null

    @Volatile
    var frequencyFlag: Boolean = false

    var imageTransFrequencyBand: ImageTransFrequencyBand? = null

    var ackDeferred: CompletableDeferred<Boolean>? = null

    @Volatile
    var bandFlag: Boolean = false

    var downBandWidth: DownBandWidth? = null

    var md5Deferred: CompletableDeferred<Boolean>? = null

    // RcuListener
    var debugListener: RcuListener? = null

    override fun onRawData(bs: ByteArray) {
        debugListener?.onRawData(bs)
    }

    /**
     * The data is logged before forwarding, so it is recorded even when no debugListener is set.
     */
    override fun onDebugData(data: RcuDebugData) {
        Log2.debug("before:$data", "RcuDebug")
        debugListener?.onDebugData(data)
    }

    /**
     * Every connection loss resends the configuration frame through configureRemoteControl.
     */
    override fun onConnectionLost() {
        configureRemoteControl()
    }

    /**
     * 开启遥控器的自动频率管理
     *
     * @param info 自动频率信息
     */
    fun startAutoFrequency(info: AutoFrequencyInfo) {
        coroutineScope.launch { autoFrequencyFlow?.emit(info) }
    }

    /**
     * The emit runs in a launched coroutine, so the caller does not wait for subscribers and the
     * field write does not wait for the emit. A null flow skips the emit but still updates the
     * field. The three update methods below follow the same pattern.
     */
    fun updateBindingState(state: BindingState) {
        coroutineScope.launch { bindingStateFlow?.emit(state) }
        bindingState = state
    }

    fun updatePendingCalibrationStep(step: CalibrationStep) {
        coroutineScope.launch { pendingCalibrationStepFlow?.emit(step) }
        pendingCalibrationStep = step
    }

    fun updatePendingBindingState(state: BindingState) {
        coroutineScope.launch { pendingBindingStateFlow?.emit(state) }
        pendingBindingState = state
    }

    fun updateCalibrationStep(step: CalibrationStep) {
        coroutineScope.launch { calibrationStepFlow?.emit(step) }
        calibrationStep = step
    }

    /**
     * 配置遥控器
     */
    fun configureRemoteControl() {
        // Throws ClassCastException if the client is not a RcuCommands or its channel is not a
        // rcu.control.SiyiRcuController.
        val client = remoteControlClient.protocolChannel as rcu.control.SiyiRcuController
        val protocol = client.obtainProtocol()
        // The frame carries no payload; it is identified only by its message type and command id.
        protocol.setData(null)
        protocol.isResponse = true
        protocol.messageType = 0xF0
        protocol.commandId = 0x35
        client.sendProtocol(protocol)
    }

    var conditionDeferred: CompletableDeferred<Boolean>? = null

    /**
     * These hold the last values from onStateChanged. waitForAck sends flagValue and optionalFlagA
     * back unchanged and replaces only the third flag.
     */
    var flagValue: Boolean? = null
    var optionalFlagA: Boolean? = null
    var optionalFlagB: Boolean? = null

    override fun onStateChanged(value: Boolean, optionalA: Boolean?, optionalB: Boolean?) {
        flagValue = value
        optionalFlagA = optionalA
        optionalFlagB = optionalB
        // Only a pending waiter is completed. A null optionalB completes it with false. With no
        // waiter, the callback just updates the cached flags.
        if (conditionDeferred?.isActive == true) {
            conditionDeferred?.complete(optionalFlagB ?: false)
        }
        debugListener?.onStateChanged(value, optionalA, optionalB)
    }

    /**
     * 等待状态变化.
     *
     * @param flag 执行标志位
     */
    suspend fun waitForAck(flag: Boolean): Boolean {
        // The deferred is created before sending, so a fast reply completes this call's wait and
        // not an earlier one.
        conditionDeferred = CompletableDeferred()
        // A flagValue that is still null is sent as false, because null == true is false.
        remoteControlClient.sendState(flagValue == true, optionalFlagA, flag)
        // The result is the next callback's optionalB, or false if no callback arrives within 1000
        // ms.
        return withTimeoutOrNull(1000L) {
            conditionDeferred!!.await()
        } ?: false
    }
}
