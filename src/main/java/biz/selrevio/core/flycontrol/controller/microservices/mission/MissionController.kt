/*
 * Drives the MAVLink mission protocol for one vehicle. Suspend methods send a mission or command
 * message, then await a CompletableDeferred that onMessage completes when the matching reply
 * arrives. The deferred fields are the state shared by both sides, and onMessage decides which
 * pending wait gets a reply by checking them in a fixed order and completing only active ones.
 * Start, pause, resume and exit choose their message from the autopilot and vehicle type in
 * VehicleState and go through CommandController. Listeners receive mission-current and
 * item-reached updates, and on PX4 they also get a zeroed status after a clear or a list request.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage

import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavMissionResult
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.common.MissionAck
import com.divpundir.mavlink.definitions.common.MissionClearAll
import com.divpundir.mavlink.definitions.common.MissionCount
import com.divpundir.mavlink.definitions.common.MissionCurrent
import com.divpundir.mavlink.definitions.common.MissionItemInt
import com.divpundir.mavlink.definitions.common.MissionItemReached
import com.divpundir.mavlink.definitions.common.MissionRequest
import com.divpundir.mavlink.definitions.common.MissionRequestInt
import com.divpundir.mavlink.definitions.common.MissionRequestList
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavComponent
import com.divpundir.mavlink.definitions.minimal.MavType

import vehicle.VehicleState

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import flyclient.FlyControlClientBase

import listener.MissionListener

import app.log.Log2

import vehicle.targetSystemId

/**
 * None of the waits here has a timeout. A suspend method returns only when onMessage, or another
 * method that cancels the wait, completes its deferred, or when the calling coroutine is
 * cancelled.
 */
class MissionController(
    commandSender: FlyControlClientBase,
    private val heartBeatController: VehicleState,
    private val commandController: CommandController,
    private val scope: CoroutineScope
) {
    /** The link the mission protocol sends over; FlyController.setLink replaces it. */
    @JvmField
    var link: FlyControlClientBase = commandSender

    /**
     * Reads link on every access, so once link is replaced, all later sends from this class go
     * through the new client.
     */
    internal val commandSender: FlyControlClientBase
        get() = link



    // Deferred变量
    internal var missionCountDeferred: CompletableDeferred<UShort?>? =
        null
    /**
     * Together with missionCountDeferred just above, this forms the count handshake.
     * missionCountDeferred receives the seq of the first MissionRequest or MissionRequestInt, or
     * null if a MissionAck comes first. This one receives request seqs only while
     * missionCountDeferred is not active.
     */
    internal var missionCountSeqDeferred: CompletableDeferred<UShort>? =
        null
    /**
     * Holds the wait of uploadMission for its result. onMessage completes it from a MissionAck,
     * and clearMission or a new upload ends it early with MAV_MISSION_OPERATION_CANCELLED.
     */
    internal var clearDeferred: CompletableDeferred<MavMissionResult>? =
        null
    /**
     * Used by clearMission for its MissionAck. onMessage reaches it last, after the count wait and
     * the upload wait.
     */
    private var setCurrentDeferred: CompletableDeferred<MavMissionResult>? =
        null
    /**
     * Stays all zero until the first MissionCurrent arrives, and becomes all zero again after
     * resetMissionState on PX4.
     */
    private var currentStatus = MissionCurrent(0u, 0u, MavEnumValue.fromValue(0u), 0u, 0u, 0u, 0u)
    /**
     * Returns the latest stored copy. The field is only ever reassigned, so an instance a caller
     * already holds keeps its values.
     */
    val missionCurrent: MissionCurrent get() = currentStatus
    /**
     * Completed with the count field of a MissionCount that arrives while it is active.
     */
    internal var ackDeferred: CompletableDeferred<UShort>? =
        null
    /**
     * Receives a rebuilt copy of the next MissionItemInt that arrives while it is active.
     */
    internal var requestItemDeferred: CompletableDeferred<MissionItemInt>? =
        null
    /**
     * The wait of getAutoPilotValue. A MissionCount completes it and ackDeferred alike.
     */
    private var altAckDeferred: CompletableDeferred<UShort>? =
        null

    // 任务协程 ↓
    private var missionJob: Job? = null
    /**
     * Launched by uploadMission, and cancelled when another upload starts.
     */
    internal var uploadJob: Job? = null


    // 监听器集合
    private val listeners: CopyOnWriteArrayList<MissionListener> by lazy {
        // Copy-on-write list: each forEach notification iterates a snapshot, so a listener may add
        // or remove listeners inside its callback without a ConcurrentModificationException.
        CopyOnWriteArrayList()
    }
    // 任务项集合
    internal val missionItems: CopyOnWriteArrayList<MissionItemInt> by lazy {
        // Holds the items of the latest non-empty uploadMission call, in the order given.
        CopyOnWriteArrayList()
    }


    companion object {
        const val DEFAULT_SEQUENCE = 0; // 默认序列号为0
    }


    /**
     * 清空飞行器当前的任务
     *
     * @param missionType 任务类型
     * @return 返回飞控回复的任务操作结果
     */
    suspend fun clearMission(missionType: MavMissionType): MavMissionResult {
        // 取消正在等待的上传结果
        clearDeferred?.let { deferred ->
            if (deferred.isActive) {
                // Completing with OPERATION_CANCELLED makes a pending uploadMission return that
                // value before the clear request goes out.
                deferred.complete(MavMissionResult.MAV_MISSION_OPERATION_CANCELLED)
                clearDeferred = null
            }
        }

        // The builder only holds the target ids. The message itself is constructed directly so the
        // mission type can be wrapped from its raw value.
        val clearAllBuilder =
            MissionClearAll.Builder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            }
        val missionClearAllEncode =
            MissionClearAll(clearAllBuilder.targetSystem, clearAllBuilder.targetComponent, MavEnumValue.fromValue(missionType.value))

        val deferred = CompletableDeferred<MavMissionResult>()
        // This wait ends only when a MissionAck arrives while neither missionCountDeferred nor
        // clearDeferred is active, because onMessage checks those first.
        setCurrentDeferred = deferred
        // Like every send in this class, this passes the MAV_COMP_ID_MISSIONPLANNER id alongside
        // the message.
        commandSender.send(
            MavComponent.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(),
            missionClearAllEncode
        )
        val result = deferred.await()
        // On PX4 the status reset is launched after the reply arrives. It does not change the
        // returned result, and listeners may be notified after this method has returned.
        resetMissionState(missionType)
        return result
    }


    /**
     * 添加任务监听器
     *
     * @param missionListener 监听器对象
     */
    fun addMissionListener(missionListener: MissionListener) {
        // Duplicates are skipped, so each listener gets one callback per event.
        if (listeners.contains(missionListener)) return
        listeners.add(missionListener)

    }

    /**
     * 删除任务对象的监听器。
     *
     * @param missionListener 要删除的监听器对象。
     */
    fun removeMissionListener(missionListener: MissionListener) {
        // Removing a listener that was never added does nothing.
        if (!listeners.contains(missionListener)) return
        listeners.remove(missionListener)
    }


    /**
     * 异步执行任务
     *
     * @param missionType 指定任务类型
     * @param missionJob 任务协程，用于执行具体任务逻辑
     * @return 任务执行的结果
     */
    suspend fun executeMissionJob(
        missionType: MavMissionType,
        missionJob: suspend (MavMissionType, CompletableDeferred<Any?>) -> Unit
    ): Any? {
        // 创建延迟完成的可空结果对象
        val deferred = CompletableDeferred<Any?>()
        // 取消之前的任务
        this.missionJob?.cancel()
        // 设置当前任务
        this.missionJob = scope.launch {
            // The job must complete deferred itself. Whatever value it passes is returned by this
            // call, and if it never completes the deferred, this call stays suspended.
            missionJob.invoke(missionType, deferred)
        }
        return deferred.await()
    }

    /**
     * 退出当前自动驾驶模式
     *
     * @return 如果成功发送命令，则返回true；否则返回false
     */
    suspend fun exitMission(): Boolean {
        // Reads the heartbeat-derived info once; every decision below uses this snapshot.
        val heartBeat = heartBeatController.vehicleInfo
        val vehicleType = heartBeat.vehicleType
        val autopilotType = heartBeat.autopilotType
        val customMode = heartBeat.customMode
        val mode = heartBeat.modeName
        val cmdController = commandController
        // On ArduPilot the mission is left by switching from AUTO to LOITER; on PX4 a reposition
        // command is sent.
        when (autopilotType) {
            MavAutopilot.ARDUPILOTMEGA -> {
                when (vehicleType) {
                    MavType.QUADROTOR,
                    MavType.HELICOPTER,
                    MavType.TRICOPTER,
                    MavType.HEXAROTOR,
                    MavType.OCTOROTOR -> {
                        // Each vehicle class has its own mode enum, so AUTO is looked up in
                        // CopterMode here and in PlaneMode for fixed-wing.
                        return if (customMode.toUInt() == CopterMode.AUTO.value) {
                            // Returns whether the LOITER switch succeeded.
                            cmdController.setFlightMode(
                                FlightMode.LOITER
                            )
                        } else {
                            // A vehicle that is not in AUTO counts as already out of the mission,
                            // so this returns true without sending anything.
                            Log2.debugDefault(Log2.INSTANCE, "($mode) not in auto mode, can not exit mission", "r", 4)
                            true
                        }
                    }

                    MavType.FIXED_WING -> {
                        return if (customMode.toUInt() == PlaneMode.AUTO.value) {
                            cmdController.setFlightMode(
                                FlightMode.LOITER
                            )
                        } else {
                            Log2.debugDefault(Log2.INSTANCE, "($mode) not in auto mode, can not exit mission", "r", 4)
                            true
                        }
                    }

                    else -> {
                        // Other ArduPilot frames, rovers included, return false here without
                        // sending anything.
                        Log2.debugDefault(Log2.INSTANCE, "not support type: $vehicleType", "r", 4)
                        return false
                    }
                }
            }

            MavAutopilot.PX4 -> {
                // param1 -1 asks for the default speed and param2 1 is the change-mode flag of
                // DO_REPOSITION, while yaw and position are left as NaN. pauseMission sends the
                // same command on PX4.
                val commandEncode =
                    CommandLong.Builder().apply {
                        targetSystem = targetSystemId()
                        command = MavEnumValue.fromValue(MavCmd.DO_REPOSITION.value)
                        param1 = -1f
                        param2 = 1f
                        param3 = 0f
                        param4 = Float.NaN
                        param5 = Float.NaN
                        param6 = Float.NaN
                        param7 = Float.NaN
                    }.build()

                val result = cmdController.sendCommandAndWait(
                    commandEncode
                )
                // Any other result, for example TEMPORARILY_REJECTED or IN_PROGRESS, gives false.
                return result == MavResult.ACCEPTED
            }

            else -> {
                Log2.debugDefault(Log2.INSTANCE, "not support auto pilot: $autopilotType", "r", 4)
                return false
            }

        }
    }

    /**
     * 处理接收到的MAVlink消息。
     *
     * @param senderComponentId 发送方组件ID。
     * @param senderSystemId 发送方系统ID。
     * @param message 接收到的MAVlink消息。
     */
    fun onMessage(
        senderComponentId: Byte,
        senderSystemId: Byte,
        message: MavMessage<*>
    ) {
        // A reply completes only a deferred that is still active. A reply with no waiter is logged
        // or dropped, and message types not listed fall through unchanged.
        when (message) {

            is MissionRequest -> {
                // MissionRequest and MissionRequestInt are handled the same way: the count request takes precedence over the
                // seq waiter.
                if (missionCountDeferred?.isActive == true) {
                    // The first request during the count handshake hands its seq to the waiter.
                    missionCountDeferred?.complete(message.seq)
                } else {
                    if (missionCountSeqDeferred?.isActive == true) {
                        missionCountSeqDeferred?.complete(message.seq)
                    } else {
                        // A request that arrives with no waiter is logged and dropped.
                        Log2.debugDefault(Log2.INSTANCE, "sendMissionCountSeqDeferred is not active", "r", 4)
                    }
                }
            }

            is MissionRequestInt -> {
                if (missionCountDeferred?.isActive == true) {
                    missionCountDeferred?.complete(message.seq)
                } else {
                    if (missionCountSeqDeferred?.isActive == true) {
                        missionCountSeqDeferred?.complete(message.seq)
                    } else {
                        Log2.debugDefault(Log2.INSTANCE, "sendMissionCountSeqDeferred is not active", "r", 4)
                    }
                }
            }

            is MissionAck -> {
                // Order decides which waiter gets a MissionAck: a pending count request gets null,
                // otherwise the upload wait, otherwise the clear wait. Each message completes at
                // most one of them.
                if (missionCountDeferred?.isActive == true) {
                    // null tells the count waiter that the vehicle answered with an ack instead of
                    // requesting an item.
                    missionCountDeferred?.complete(null)
                } else {
                    if (clearDeferred?.isActive == true) {
                        // Example: a MAV_MISSION_ACCEPTED ack during an upload completes the wait
                        // with ACCEPTED, so uploadMission returns ACCEPTED.
                        val missionResult = message.type
                        // MAV_MISSION_INVALID_SEQUENCE does not end the upload wait, so a later MissionAck
                        // still can. Codes getEntryFromValueOrNull cannot map become MAV_MISSION_ERROR.
                        if (missionResult.value != MavMissionResult.MAV_MISSION_INVALID_SEQUENCE.value) {
                            val resultEntry = MavMissionResult.getEntryFromValueOrNull(missionResult.value)
                            clearDeferred?.complete(resultEntry ?: MavMissionResult.MAV_MISSION_ERROR)
                        }
                    } else {
                        if (setCurrentDeferred?.isActive == true) {
                            // Unlike the upload wait above, the clear wait takes any ack type,
                            // INVALID_SEQUENCE included.
                            val result = MavMissionResult.getEntryFromValueOrNull(message.type.value)
                            setCurrentDeferred?.complete(result ?: MavMissionResult.MAV_MISSION_ERROR)
                        }
                    }
                }
            }

            is MissionCurrent -> {
                // Only seq, total, missionState and missionMode are copied; the last three fields
                // are stored as 0.
                currentStatus = MissionCurrent(
                    message.seq,
                    message.total,
                    MavEnumValue.fromValue(message.missionState.value),
                    message.missionMode,
                    0u,
                    0u,
                    0u
                )
                // 广播当前信息
                listeners.forEach {
                    // Every listener gets the same stored instance, which missionCurrent also
                    // returns until the next update.
                    it.onMissionCurrent(currentStatus)
                }
            }

            is MissionItemReached -> {
                // 广播当前到达的任务点
                listeners.forEach {
                    // Each listener gets its own fresh MissionItemReached that carries only the
                    // seq.
                    it.onMissionItemReached(
                        MissionItemReached(message.seq)
                    )
                }
            }

            is MissionCount -> {
                // Not exclusive: one MissionCount can end both waits at once with the same value.
                if (ackDeferred?.isActive == true) {
                    // Example: a MissionCount with count 5 arriving while both waits are pending
                    // completes each of them with 5.
                    ackDeferred?.complete(message.count)
                }
                if (altAckDeferred?.isActive == true) {
                    altAckDeferred?.complete(message.count)
                }
            }

            is MissionItemInt -> {
                // Rebuilt through MissionItemInt.Builder, re-wrapping each enum from its raw value. Items arriving
                // with no pending request are ignored.
                if (requestItemDeferred?.isActive == true) {
                    val item = MissionItemInt.Builder().apply {
                        targetSystem = message.targetSystem
                        targetComponent = message.targetComponent
                        seq = message.seq
                        frame = MavEnumValue.fromValue(message.frame.value)
                        command = MavEnumValue.fromValue(message.command.value)
                        current = message.current
                        autocontinue = message.autocontinue
                        param1 = message.param1
                        param2 = message.param2
                        param3 = message.param3
                        param4 = message.param4
                        x = message.x
                        y = message.y
                        z = message.z
                        missionType = MavEnumValue.fromValue(message.missionType.value)
                    }.build()
                    requestItemDeferred?.complete(item)
                }
            }
        }
    }

    /**
     * 暂停当前执行的任务
     *
     * @return 返回一个表示操作是否成功的布尔值，true表示成功，false表示失败
     */
    suspend fun pauseMission(): Boolean {
        // No check is made that a mission is running. The command or mode change goes out in any
        // current mode.
        val heartBeat = heartBeatController.vehicleInfo
        val vehicleType = heartBeat.vehicleType
        val autopilotType = heartBeat.autopilotType
        val cmdController = commandController
        when (autopilotType) {
            MavAutopilot.ARDUPILOTMEGA -> {
                when (vehicleType) {
                    MavType.QUADROTOR,
                    MavType.HELICOPTER,
                    MavType.TRICOPTER,
                    MavType.HEXAROTOR,
                    MavType.OCTOROTOR -> {
                        // Pause and resume differ only in param1: 0f pauses, 1f continues.
                        val commandEncode =
                            CommandLong.Builder().apply {
                                targetSystem = targetSystemId()
                                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                                command = MavEnumValue.fromValue(MavCmd.DO_PAUSE_CONTINUE.value)
                                param1 = 0f
                            }.build()
                        val result = cmdController.sendCommandAndWait(
                            commandEncode
                        )
                        return result == MavResult.ACCEPTED
                    }

                    // Fixed-wing and rover vehicles pause by switching to LOITER, and
                    // resumeMission switches them back to AUTO.
                    MavType.FIXED_WING,
                    MavType.GROUND_ROVER -> {
                        return cmdController.setFlightMode(
                            FlightMode.LOITER
                        )
                    }

                    else -> {
                        // Other ArduPilot frames return false without sending anything.
                        Log2.debugDefault(Log2.INSTANCE, "not support type: $vehicleType", "r", 4)
                        return false
                    }
                }
            }

            MavAutopilot.PX4 -> {
                // This is the same DO_REPOSITION as in exitMission, so on PX4 pausing and exiting
                // send identical commands.
                val commandEncode =
                    CommandLong.Builder().apply {
                        targetSystem = targetSystemId()
                        command = MavEnumValue.fromValue(MavCmd.DO_REPOSITION.value)
                        param1 = -1f
                        param2 = 1f
                        param3 = 0f
                        param4 = Float.NaN
                        param5 = Float.NaN
                        param6 = Float.NaN
                        param7 = Float.NaN
                    }.build()

                val result = cmdController.sendCommandAndWait(
                    commandEncode
                )
                return result == MavResult.ACCEPTED
            }

            else -> {
                Log2.debugDefault(Log2.INSTANCE, "not support auto pilot: $autopilotType", "r", 4)
                return false
            }
        }
    }

    /**
     * 继续执行当前的任务
     *
     * @return 返回一个表示操作是否成功的布尔值，true 表示操作成功，false 表示操作失败
     */
    suspend fun resumeMission(): Boolean {
        // Mirrors pauseMission for each vehicle type. On PX4, resuming is a mode switch to AUTO
        // rather than a command.
        val heartBeat = heartBeatController.vehicleInfo
        val vehicleType = heartBeat.vehicleType
        val autopilotType = heartBeat.autopilotType
        val cmdController = commandController
        when (autopilotType) {
            MavAutopilot.ARDUPILOTMEGA -> {
                when (vehicleType) {
                    MavType.QUADROTOR,
                    MavType.HELICOPTER,
                    MavType.TRICOPTER,
                    MavType.HEXAROTOR,
                    MavType.OCTOROTOR -> {
                        val commandEncode =
                            CommandLong.Builder().apply {
                                targetSystem = targetSystemId()
                                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                                command = MavEnumValue.fromValue(MavCmd.DO_PAUSE_CONTINUE.value)
                                param1 = 1f
                            }.build()
                        val result = cmdController.sendCommandAndWait(
                            commandEncode
                        )
                        return result == MavResult.ACCEPTED
                    }

                    MavType.FIXED_WING,
                    MavType.GROUND_ROVER -> {
                        return cmdController.setFlightMode(
                            FlightMode.AUTO
                        )
                    }

                    else -> {
                        Log2.debugDefault(Log2.INSTANCE, "not support type: $vehicleType", "r", 4)
                        return false
                    }
                }
            }

            // Returns whether the AUTO switch succeeded; no pause/continue command is sent on PX4.
            MavAutopilot.PX4 -> {
                return cmdController.setFlightMode(
                    FlightMode.AUTO
                )
            }

            else -> {
                Log2.debugDefault(Log2.INSTANCE, "not support auto pilot: $autopilotType", "r", 4)
                return false
            }
        }
    }

    /**
     * 设置当前任务项序列号
     *
     * @param sequenceNumber 任务项序列号，表示要设置的当前任务项的索引
     * @param isReset 是否重置任务进度，true表示重置任务进度，false表示不重置
     * @return 操作成功返回true，否则返回false
     */
    suspend fun setCurrentItem(sequenceNumber: UInt, isReset: Boolean): Boolean {
        // Example: sequenceNumber 3 with isReset true gives param1 3.0 and param2 1.0.
        val commandEncode =
            CommandLong.Builder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                command = MavEnumValue.fromValue(MavCmd.DO_SET_MISSION_CURRENT.value)
                param1 = sequenceNumber.toFloat()
                param2 = if (isReset) 1f else 0f
            }.build()
        val result = commandController.sendCommandAndWait(
            commandEncode
        )
        // The AUTO switch is requested whatever the command result was, so the vehicle may enter
        // AUTO even when the new current item was rejected.
        val setCmdResult = commandController.setFlightMode(
            FlightMode.AUTO
        )
        // Both steps must succeed. An ACCEPTED command with a failed mode switch returns false,
        // and so does a successful switch after a rejected command.
        return setCmdResult && result == MavResult.ACCEPTED
    }

    /**
     * 请求飞控的任务列表
     *
     * @param missionType 任务类型
     * @return 飞控回复的任务项数量
     */
    suspend fun getAutoPilotValue(missionType: MavMissionType): UShort {
        // Asks the vehicle how many items of missionType it holds, by sending MissionRequestList.
        val altBuilder =
            MissionRequestList.Builder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            }
        val altEncode = MissionRequestList(altBuilder.targetSystem, altBuilder.targetComponent, MavEnumValue.fromValue(missionType.value))

        // The reply count comes back through a MissionCount message, which completes altAckDeferred with its
        // count field.
        val deferred = CompletableDeferred<UShort>()
        altAckDeferred = deferred
        commandSender.send(MavComponent.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), altEncode)
        val result = deferred.await()
        // The count is returned exactly as received. On PX4 the stored status is also zeroed and
        // listeners are told.
        resetMissionState(missionType)
        return result
    }


    /**
     * 开始执行任务
     *
     * @return 返回任务执行的结果，true表示任务开始成功，false表示任务开始失败
     */
    suspend fun startMission(): Boolean {
        // Only the autopilot type matters here; the vehicle type is not read.
        val autopilotType = heartBeatController.vehicleInfo.autopilotType
        val cmdController = commandController

        when (autopilotType) {
            // PX4 starts with MISSION_START and only MavResult.ACCEPTED counts as success. ArduPilot
            // starts by switching to AUTO.
            MavAutopilot.PX4 -> {
                val commandEncode =
                    CommandLong.Builder().apply {
                        targetSystem = targetSystemId()
                        targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                        command = MavEnumValue.fromValue(MavCmd.MISSION_START.value)
                        param1 = 0f
                        param2 = 0f
                    }.build()
                val result = cmdController.sendCommandAndWait(
                    commandEncode
                )
                return result == MavResult.ACCEPTED
            }

            MavAutopilot.ARDUPILOTMEGA -> {
                return cmdController.setFlightMode(
                    FlightMode.AUTO
                )
            }

            else -> {
                // Autopilots other than PX4 and ArduPilot return false without sending anything.
                Log2.debugDefault(Log2.INSTANCE, "not support auto pilot: $autopilotType", "r", 4)
                return false
            }
        }

    }


    /**
     * 上传一组mission_item_int_t类型的任务项
     *
     * @param missionType 任务类型，用于标识具体的任务类型
     * @param missions mission_item_int_t类型的列表，表示要上传的任务项
     * @param missionJob 任务处理函数，接收任务项总数和任务类型作为参数
     * @return 上传结果
     */
    suspend fun uploadMission(
        missionType: MavMissionType,
        missions: List<MissionItemInt>,
        missionJob: suspend (UShort, MavMissionType) -> Unit
    ): MavMissionResult {
        // An empty list returns before missionItems or any pending upload is touched.
        if (missions.isEmpty()) {
            // 如果任务列表为空，直接返回任务无效的结果
            return MavMissionResult.MAV_MISSION_INVALID
        }

        // 将任务列表添加到任务项列表中
        this@MissionController.missionItems.clear()  // 清空之前的任务项
        // missionItems is cleared and refilled rather than replaced, so the same list object stays
        // in place for its other readers.
        for (mission in missions) {
            this@MissionController.missionItems.add(mission)
        }

        // 获取任务项总数
        val itemCount = this@MissionController.missionItems.size.toUShort()

        // itemCount is the size narrowed to UShort, so 70000 items become 4464, and 65536 items
        // become 0, which takes the else branch.
        if (itemCount > 0u) {
            // A previous upload that is still waiting returns MAV_MISSION_OPERATION_CANCELLED.
            clearDeferred?.complete(MavMissionResult.MAV_MISSION_OPERATION_CANCELLED)
            uploadJob?.cancel()
            // The job only drives the transfer. The result comes from the MissionAck handler through
            // clearDeferred. Any earlier upload job is cancelled first.
            uploadJob = scope.launch {
                // missionJob receives only the item count and the mission type, not the items
                // themselves.
                missionJob.invoke(itemCount, missionType)
            }
            // 等待飞控回复上传结果
            val deferred = CompletableDeferred<MavMissionResult>()
            clearDeferred = deferred
            // Suspends until a MissionAck other than INVALID_SEQUENCE arrives, or until a clear or
            // a new upload cancels the wait.
            return deferred.await()

        } else {
            return MavMissionResult.MAV_MISSION_INVALID
        }
    }

    /**
     * PX4 飞控下，在 IO 线程中重置当前任务状态并通知监听器
     */
    internal fun resetMissionState(missionType: MavMissionType) {
        // Does nothing on other autopilots, where the stored status stays as last reported.
        if (heartBeatController.vehicleInfo.autopilotType == MavAutopilot.PX4) {
            // Launched rather than run inline, so the caller returns without waiting. The write to
            // currentStatus and the listener calls happen on an IO-dispatcher thread.
            scope.launch(Dispatchers.IO) {
                currentStatus = MissionCurrent(0u, 0u, MavEnumValue.fromValue(0u), 0u, 0u, 0u, 0u)
                listeners.forEach {
                    it.onMissionCurrent(currentStatus)
                }
            }
        }
    }
}
