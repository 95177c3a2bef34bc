/*
 * Turns battery telemetry from the drone link into two state flows and can ask the autopilot to
 * save its parameters. onMessage is the entry point: each battery message type updates the
 * BatteryInfo2 in state or the SiyiSmartDroneBatteryInfo in readings. A BatteryStatus message is
 * also rebuilt and passed to every registered listener. setCellCount and checkThresholds first
 * check values through ParameterController and only then call sendBatteryCommand, which waits for
 * the reply through CommandController. start runs UpdateBatteryState in the given scope.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.common.BatteryStatus
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mavlink.listeners.BatteryStatusListener
import com.divpundir.mavlink.definitions.common.MavResult
import mavlink.messages.SiyiBatHealthMessage
import mavlink.messages.SiyiBatVoltageCurrentMessage
import mavlink.messages.SiyiBattCapMessage
import mavlink.siyi.SiyiSmartBatteryUseInfo
import java.util.concurrent.CopyOnWriteArrayList
import vehicle.targetSystemId

class BatteryController(
    internal val parameters: ParameterController,
    internal val commands: CommandController,
    internal val scope: CoroutineScope,
) {
    /**
     * Written by onMessage and setCellCount; checkThresholds reads its reported voltage and
     * current, so those must have arrived before the thresholds can pass.
     */
    internal val state = MutableStateFlow(BatteryInfo2())

    /**
     * Stays null until the first SiyiSmartBatteryUseInfo arrives; only that message creates the
     * value, and later BatteryStatus messages just change it.
     */
    private val readings = MutableStateFlow<SiyiSmartDroneBatteryInfo?>(null)
    val readingsFlow = readings.asStateFlow()

    /**
     * A copy-on-write list lets listeners be added or removed while onMessage is looping over
     * them, because each loop walks a snapshot.
     */
    val listeners by lazy { CopyOnWriteArrayList<BatteryStatusListener>() }

    /** The maximum discharge time the app set; MAVLink has no command for it, so it is only kept here. */
    var maxDischargeTime = 0
        private set

    /**
     * The value is stored as given, with no range check.
     */
    fun setMaxDischargeTime(maxDischargeTime: Int) {
        this.maxDischargeTime = maxDischargeTime
    }

    /**
     * Adds a [BatteryStatusListener].
     */
    fun addBatteryListener(batteryListener: BatteryStatusListener) {
        // A listener already in the list is ignored, so each listener gets each message at most
        // once.
        if(listeners.contains(batteryListener)) return
        listeners.add(batteryListener)
    }

    /**
     * Handles incoming messages from the drone.
     */
    fun onMessage(sysid: Byte, compid: Byte, message: MavMessage<*>) {
        when (message) {
            is SiyiSmartBatteryUseInfo -> {
                // Percentages arrive as whole numbers and are stored as fractions, so 25 becomes
                // 0.25.
                readings.update {
                    (it ?: SiyiSmartDroneBatteryInfo())
                        .copy(
                            recommendRtlPercent = message.recommendReturnPct.toUInt().toFloat() / 100f,
                            forceRtlPercent = message.forceReturnPct.toUInt().toFloat() / 100f,
                            remainingFlightTime = message.remainingTime
                        )
                }
            }

            is BatteryStatus -> {
                readings.update {
                    // If readings is still null, the copy is skipped and the remaining charge is
                    // not recorded there.
                    it?.copy(currentBattery = message.batteryRemaining.toInt())
                }


                val voltageCellList = ArrayList<Float>()
                val batteryId = message.id.toInt()
                val temp = message.batteryRemaining
                // Negative values, such as -1, are stored as 0.
                val currentBattery = if (temp > 0) temp.toInt() else 0
                // In MAVLink, 65535 marks an unused cell slot (0 in the extension cells 11-14, which
                // follow cells 1-10). Cells arrive in millivolts, so 3850 becomes 3.85 V.
                voltageCellList.addAll(
                    (message.voltages + message.voltagesExt.filterNot { it.toUInt() == 0u }).filterNot { it.toUShort() == 65535.toUShort() }
                        .map {
                            // Going through UShort keeps values above 32767 mV positive.
                            val voltage = it.toUShort().toInt() / 1000f
                            voltage
                        }
                )
                // Sum of all valid cell voltages, in volts
                var count = 0f
                (message.voltages + message.voltagesExt).forEach {
                    if (it != UShort.MAX_VALUE) count += it.toUInt().toFloat() / 1000f
                }
                // Cuts the sum down to two decimals without rounding, so 7.899 becomes 789 and
                // then 7.89.
                val voltage = (100 * count).toInt() / 100f
                val t = message.temperature
                // Temperature comes in hundredths of a degree, so 2550 becomes 25.5;
                // Short.MAX_VALUE means no reading and is stored as 0.
                val temperature = if (t != Short.MAX_VALUE) (t / 100f) else 0f

                state.update { currentState ->
                    currentState.copy(
                        batteryId = batteryId,
                        cellVoltList = voltageCellList,
                        voltage = voltage,
                        temperature = temperature,
                        currentBattery = currentBattery,
                    )
                }

                //pass the message to any listeners
                listeners.forEach {
                    // Each listener gets its own BatteryStatus built from the same fields as the
                    // incoming message.
                    it.onBatteryStatus(
                        BatteryStatus(
                            message.id,
                            message.batteryFunction,
                            message.type,
                            message.temperature,
                            message.voltages,
                            message.currentBattery,
                            message.currentConsumed,
                            message.energyConsumed,
                            message.batteryRemaining,
                            message.timeRemaining,
                            message.chargeState,
                            message.voltagesExt,
                            message.mode,
                            message.faultBitmask
                        )
                    )
                }
            }
            is SiyiBatHealthMessage -> {
                // UByte.MAX_VALUE means the health is unknown, so the previous stateOfHealth is
                // kept.
                if (message.health != UByte.MAX_VALUE) {
                    val stateOfHealth = message.health.toInt()
                    state.update { currentState ->
                        currentState.copy(
                            stateOfHealth = stateOfHealth
                        )
                    }
                }
                if (message.cycleCount != UShort.MAX_VALUE) {
                    val cycleCount = message.cycleCount.toUInt()
                    state.update { currentState ->
                        currentState.copy(cycleCount = cycleCount.toInt())
                    }
                }
            }
            is SiyiBattCapMessage -> {
                val currentCapacity = message.capacity
                // A capacity of zero or less keeps the capacity already stored.
                val batteryCapacity = if (currentCapacity > 0) {
                    currentCapacity.toFloat()
                } else {
                    state.value.batteryCapacity
                }
                val cycleCountInt = message.cycleCount
                // Capacity is saved only together with a valid cycle count, so a cycleCount of
                // UShort.MAX_VALUE drops the new capacity as well.
                if (cycleCountInt != UShort.MAX_VALUE) {
                    val cycleCount = cycleCountInt.toUInt()
                    state.update { currentState ->
                        currentState.copy(
                            batteryCapacity = batteryCapacity,
                            cycleCount = cycleCount.toInt()
                        )
                    }
                }
            }
            is SiyiBatVoltageCurrentMessage -> {
                state.update { currentState ->
                    currentState.copy(
                        reportVoltageBattery = message.voltage.toUInt().toFloat() / 1000f,
                        reportCurrentBattery = message.current / 100f
                    )
                }
            }

        }
    }

    /** [removeBatteryListener] under the name the drone home view model calls. */
    fun removeListener(batteryListener: BatteryStatusListener) = removeBatteryListener(batteryListener)

    /**
     * Removes a [BatteryStatusListener].
     */
    fun removeBatteryListener(batteryListener: BatteryStatusListener){
        if(!listeners.contains(batteryListener)) return
        listeners.remove(batteryListener)
    }

    suspend fun setCellCount(count: Int): Boolean {
        // A rejected count returns false before state is changed or any command is sent.
        if (!parameters.checkCellCount(count)) return false
        state.update { currentState -> currentState.copy(batteryMonitor = count) }
        return sendBatteryCommand()
    }

    suspend fun checkThresholds(voltage: Float, current: Float): Boolean {
        // Voltage is scaled by its ratio to the reported voltage: input 24, reported 12 and
        // multiplier 10 give 20. This check is false when nothing has been reported yet or when
        // the multiplier is null.
        val voltageOverThreshold = if (state.value.reportVoltageBattery > 0) {
            val batteryVoltageMultiply = parameters.getBatteryVoltMult()
            batteryVoltageMultiply?.let { batVoltMult ->
                val calcVoltage =
                    (voltage / state.value.reportVoltageBattery) * batVoltMult
                parameters.checkVoltageThreshold(calcVoltage)
            } ?: false
        } else false
        // Current is scaled the same way from the reported current and the amps-per-volt
        // parameter, and is false under the same conditions.
        val currentOverThreshold = if (state.value.reportCurrentBattery > 0) {
            val multiplyPerVolt = parameters.getBatteryAmpPerVolt()
            multiplyPerVolt?.let { ampPerVolt ->
                (current / state.value.reportCurrentBattery * ampPerVolt)
                    .let { calcCurrent -> parameters.checkCurrentThreshold(calcCurrent) }
            } ?: false
        } else false
        // The command is sent only when at least one scaled value passes its check; otherwise the
        // result is false and nothing is sent.
        return if (voltageOverThreshold || currentOverThreshold) sendBatteryCommand() else false
    }

    suspend fun sendBatteryCommand(): Boolean {
        val commandLong = CommandLong.Builder()
        commandLong.targetSystem = targetSystemId()
        commandLong.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
        // In MAVLink, PREFLIGHT_STORAGE with param1 set to 1 asks the autopilot to write its
        // parameters to permanent storage.
        commandLong.command = MavEnumValue.of(MavCmd.PREFLIGHT_STORAGE)
        commandLong.param1 = 1f
        // Every result other than FAILED counts as success, so results such as DENIED also return
        // true.
        return commands.sendCommandAndWait(commandLong.build()) != MavResult.FAILED
    }

    /**
     * Launches this controller's background coroutine in [scope].
     */
    fun start() {
        scope.launch {
            // UpdateBatteryState is built with this controller and run in a child coroutine; each
            // call to start launches another one.
            launch { UpdateBatteryState(this@BatteryController)() }
        }
    }
}
