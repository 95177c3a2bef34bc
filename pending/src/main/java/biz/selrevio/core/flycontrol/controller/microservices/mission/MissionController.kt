package biz.selrevio.core.flycontrol.controller.microservices.mission

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage

import d6.e_2
import d6.g_2
import d6.m_2

import heartbeat.HeartBeatController

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import link.MessageSender

import listener.MissionListener

import log.Logger

import r7.b_2

import w5.a5_2

import x5.ad
import x5.bg
import x5.eg
import x5.hg
import x5.jg
import x5.lg
import x5.m3_2
import x5.ng
import x5.qg
import x5.rg
import x5.tg
import x5.ub_2
import x5.vf
import x5.we
import x5.wf
import x5.yc
import x5.yf

/**
 * Each request creates a fresh CompletableDeferred, stores it in its field and suspends on it;
 * onMessage completes whichever matching deferred is active. Replies with no active deferred are
 * dropped or only logged.
 */
class MissionController(
    private val commandSender: MessageSender,
    private val heartBeatController: HeartBeatController,
    private val commandController: CommandController,
    private val scope: CoroutineScope
) {


    // Deferred变量
    private var missionCountDeferred: CompletableDeferred<UShort?>? =
        null
    private var missionCountSeqDeferred: CompletableDeferred<UShort>? =
        null
    private var clearDeferred: CompletableDeferred<yc>? =
        null
    private var setCurrentDeferred: CompletableDeferred<yc>? =
        null
    private var currentStatus = eg(0u, 0u, MavEnumValue.fromValue(0u), 0u, 0u, 0u, 0u)
    val missionCurrent: eg get() = currentStatus
    private var ackDeferred: CompletableDeferred<UShort>? =
        null
    private var requestItemDeferred: CompletableDeferred<jg>? =
        null
    private var altAckDeferred: CompletableDeferred<UShort>? =
        null

    // 任务协程 ↓
    private var missionJob: Job? = null
    private var uploadJob: Job? = null


    // 监听器集合
    private val listeners: CopyOnWriteArrayList<MissionListener> by lazy {
        CopyOnWriteArrayList()
    }
    // 任务项集合
    private val missionItems: CopyOnWriteArrayList<jg> by lazy {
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
    suspend fun clearMission(missionType: ad): yc {
        // 取消正在等待的上传结果
        clearDeferred?.let { deferred ->
            if (deferred.isActive) {
                // Ends a pending uploadMission wait with MAV_MISSION_OPERATION_CANCELLED so that
                // caller returns instead of staying suspended.
                deferred.complete(yc.MAV_MISSION_OPERATION_CANCELLED)
                clearDeferred = null
            }
        }

        val clearAllBuilder =
            wf().apply {
                a = b_2.a3()
                b = g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            }
        val missionClearAllEncode =
            yf(clearAllBuilder.a, clearAllBuilder.b, MavEnumValue.fromValue(missionType.value))

        commandSender.send(
            g_2.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(),
            missionClearAllEncode
        )
        val deferred = CompletableDeferred<yc>()
        // This wait ends only when a vf arrives while neither missionCountDeferred nor
        // clearDeferred is active, because onMessage checks those first.
        setCurrentDeferred = deferred
        val result = deferred.await()
        // Runs for PX4 only, and asynchronously, so listeners may see the zeroed status after this
        // returns.
        resetMissionState(missionType)
        return result
    }


    /**
     * 添加任务监听器
     *
     * @param missionListener 监听器对象
     */
    fun addMissionListener(missionListener: MissionListener) {
        if (listeners.contains(missionListener)) return
        listeners.add(missionListener)

    }

    /**
     * 删除任务对象的监听器。
     *
     * @param missionListener 要删除的监听器对象。
     */
    fun removeMissionListener(missionListener: MissionListener) {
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
        missionType: ad,
        missionJob: suspend (ad, CompletableDeferred<Any?>) -> Unit
    ): Any? {
        // 创建延迟完成的可空结果对象
        val deferred = CompletableDeferred<Any?>()
        // 取消之前的任务
        this.missionJob?.cancel()
        // 设置当前任务
        this.missionJob = scope.launch {
            // The block owns deferred and must complete it, or this call never returns. Starting a
            // new job cancels the previous one. The parameter shadows the property, hence the
            // this. prefix.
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
        val heartBeat = heartBeatController.heartBeat
        val vehicleType = heartBeat.type
        val autopilotType = heartBeat.autopilot
        val customMode = heartBeat.customMode
        val mode = heartBeat.modeName
        val cmdController = commandController
        when (autopilotType) {
            e_2.ARDUPILOTMEGA -> {
                when (vehicleType) {
                    m_2.QUADROTOR,
                    m_2.HELICOPTER,
                    m_2.TRICOPTER,
                    m_2.HEXAROTOR,
                    m_2.OCTOROTOR -> {
                        // Each vehicle class has its own mode enum, so AUTO is looked up in
                        // w5.e0_2 here and in a5_2 for fixed-wing.
                        return if (customMode == w5.e0_2.AUTO.value) {
                            cmdController.setFlightMode(
                                FlightMode.LOITER
                            )
                        } else {
                            Logger.log(
                                "($mode) not in auto mode, can not exit mission",
                                "r",
                                4
                            )
                            // Not being in AUTO counts as success, since there is no mission to
                            // leave.
                            true
                        }
                    }

                    m_2.FIXED_WING -> {
                        return if (customMode == a5_2.AUTO.value) {
                            cmdController.setFlightMode(
                                FlightMode.LOITER
                            )
                        } else {
                            Logger.log(
                                "($mode) not in auto mode, can not exit mission",
                                "r",
                                4
                            )
                            true
                        }
                    }

                    else -> {
                        Logger.log("not support type: $vehicleType", "r", 4)
                        return false
                    }
                }
            }

            // Same DO_REPOSITION encoding as the PX4 branch of pauseMission. Keep the two
            // identical.
            e_2.PX4 -> {
                val commandEncode =
                    m3_2().apply {
                        a = b_2.a3()
                        b(MavEnumValue.fromValue(ub_2.DO_REPOSITION.value))
                        d = -1f
                        e = 1f
                        f = 0f
                        g = Float.NaN
                        h = Float.NaN
                        i = Float.NaN
                        j = Float.NaN
                    }.a()

                val result = cmdController.sendCommandLong(
                    commandEncode
                )
                return result == we.ACCEPTED
            }

            else -> {
                Logger.log("not support auto pilot: $autopilotType", "r", 4)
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
        when (message) {

            is ng -> {
                // ng and qg are handled the same way: the count request takes precedence over the
                // seq waiter.
                if (missionCountDeferred?.isActive == true) {
                    missionCountDeferred?.complete(message.c)
                } else {
                    if (missionCountSeqDeferred?.isActive == true) {
                        missionCountSeqDeferred?.complete(message.c)
                    } else {
                        Logger.log("sendMissionCountSeqDeferred is not active", "r", 4)
                    }
                }
            }

            is qg -> {
                if (missionCountDeferred?.isActive == true) {
                    missionCountDeferred?.complete(message.c)
                } else {
                    if (missionCountSeqDeferred?.isActive == true) {
                        missionCountSeqDeferred?.complete(message.c)
                    } else {
                        Logger.log("sendMissionCountSeqDeferred is not active", "r", 4)
                    }
                }
            }

            is vf -> {
                // Order decides which waiter gets a vf: a pending count request gets null,
                // otherwise the upload wait, otherwise the clear wait. Each message completes at
                // most one of them.
                if (missionCountDeferred?.isActive == true) {
                    missionCountDeferred?.complete(null)
                } else {
                    if (clearDeferred?.isActive == true) {
                        val missionResult = message.c
                        // MAV_MISSION_INVALID_SEQUENCE does not end the upload wait, so a later vf
                        // still can. Codes yc.a cannot map become MAV_MISSION_ERROR.
                        if (missionResult.value != yc.MAV_MISSION_INVALID_SEQUENCE.value) {
                            val resultEntry = yc.a(missionResult.value)
                            clearDeferred?.complete(resultEntry ?: yc.MAV_MISSION_ERROR)
                        }
                    } else {
                        if (setCurrentDeferred?.isActive == true) {
                            val result = yc.a(message.c.value)
                            setCurrentDeferred?.complete(result ?: yc.MAV_MISSION_ERROR)
                        }
                    }
                }
            }

            is eg -> {
                // Only the first four fields are kept and the rest are zeroed. It is stored before
                // the broadcast, so later reads match what listeners got.
                currentStatus = eg(
                    message.a,
                    message.b,
                    MavEnumValue.fromValue(message.c.value),
                    message.d,
                    0u,
                    0u,
                    0u
                )
                // 广播当前信息
                listeners.forEach {
                    it.onMissionCurrent(currentStatus)
                }
            }

            is lg -> {
                // 广播当前到达的任务点
                listeners.forEach {
                    it.onMissionItemReached(
                        lg(message.a)
                    )
                }
            }

            is bg -> {
                // Not exclusive: one bg can end both waits at once with the same value.
                if (ackDeferred?.isActive == true) {
                    ackDeferred?.complete(message.c)
                }
                if (altAckDeferred?.isActive == true) {
                    altAckDeferred?.complete(message.c)
                }
            }

            is jg -> {
                // Rebuilt through hg, re-wrapping each enum from its raw value. Items arriving
                // with no pending request are ignored.
                if (requestItemDeferred?.isActive == true) {
                    val item = hg().apply {
                        a = message.a
                        b = message.b
                        c = message.c
                        d = MavEnumValue.fromValue(message.d.value)
                        e = MavEnumValue.fromValue(message.e.value)
                        f = message.f
                        g = message.g
                        h = message.h
                        i = message.i
                        j = message.j
                        k = message.k
                        l = message.l
                        m = message.m
                        n = message.n
                        o = MavEnumValue.fromValue(message.o.value)
                    }.a()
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
        val heartBeat = heartBeatController.heartBeat
        val vehicleType = heartBeat.type
        val autopilotType = heartBeat.autopilot
        val cmdController = commandController
        when (autopilotType) {
            e_2.ARDUPILOTMEGA -> {
                when (vehicleType) {
                    m_2.QUADROTOR,
                    m_2.HELICOPTER,
                    m_2.TRICOPTER,
                    m_2.HEXAROTOR,
                    m_2.OCTOROTOR -> {
                        // Pause and resume differ only in d: 0f pauses, 1f continues.
                        val commandEncode =
                            m3_2().apply {
                                a = b_2.a3()
                                b =
                                    g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                                b(MavEnumValue.fromValue(ub_2.DO_PAUSE_CONTINUE.value))
                                d = 0f
                            }.a()
                        val result = cmdController.sendCommandLong(
                            commandEncode
                        )
                        return result == we.ACCEPTED
                    }

                    // These types pause by switching to LOITER, and resumeMission returns them to
                    // AUTO.
                    m_2.FIXED_WING,
                    m_2.GROUND_ROVER -> {
                        return cmdController.setFlightMode(
                            FlightMode.LOITER
                        )
                    }

                    else -> {
                        Logger.log("not support type: $vehicleType", "r", 4)
                        return false
                    }
                }
            }

            e_2.PX4 -> {
                val commandEncode =
                    m3_2().apply {
                        a = b_2.a3()
                        b(MavEnumValue.fromValue(ub_2.DO_REPOSITION.value))
                        d = -1f
                        e = 1f
                        f = 0f
                        g = Float.NaN
                        h = Float.NaN
                        i = Float.NaN
                        j = Float.NaN
                    }.a()

                val result = cmdController.sendCommandLong(
                    commandEncode
                )
                return result == we.ACCEPTED
            }

            else -> {
                Logger.log("not support auto pilot: $autopilotType", "r", 4)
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
        val heartBeat = heartBeatController.heartBeat
        val vehicleType = heartBeat.type
        val autopilotType = heartBeat.autopilot
        val cmdController = commandController
        when (autopilotType) {
            e_2.ARDUPILOTMEGA -> {
                when (vehicleType) {
                    m_2.QUADROTOR,
                    m_2.HELICOPTER,
                    m_2.TRICOPTER,
                    m_2.HEXAROTOR,
                    m_2.OCTOROTOR -> {
                        val commandEncode =
                            m3_2().apply {
                                a = b_2.a3()
                                b =
                                    g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                                b(MavEnumValue.fromValue(ub_2.DO_PAUSE_CONTINUE.value))
                                d = 1f
                            }.a()
                        val result = cmdController.sendCommandLong(
                            commandEncode
                        )
                        return result == we.ACCEPTED
                    }

                    m_2.FIXED_WING,
                    m_2.GROUND_ROVER -> {
                        return cmdController.setFlightMode(
                            FlightMode.AUTO
                        )
                    }

                    else -> {
                        Logger.log("not support type: $vehicleType", "r", 4)
                        return false
                    }
                }
            }

            e_2.PX4 -> {
                // PX4 resumes by mode change alone. No command is sent.
                return cmdController.setFlightMode(
                    FlightMode.AUTO
                )
            }

            else -> {
                Logger.log("not support auto pilot: $autopilotType", "r", 4)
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
        val commandEncode =
            m3_2().apply {
                a = b_2.a3()
                b = g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                b(MavEnumValue.fromValue(ub_2.DO_SET_MISSION_CURRENT.value))
                // Float is exact only up to 16,777,216, so a larger sequence number is rounded
                // when encoded.
                d = sequenceNumber.toFloat()
                e = if (isReset) 1f else 0f
            }.a()
        val result = commandController.sendCommandLong(
            commandEncode
        )
        // The mode switch is tried even when the command was rejected. Both must succeed for true.
        val setCmdResult = commandController.setFlightMode(
            FlightMode.AUTO
        )
        return setCmdResult && result == we.ACCEPTED
    }

    /**
     * 请求飞控的任务列表
     *
     * @param missionType 任务类型
     * @return 飞控回复的任务项数量
     */
    suspend fun getAutoPilotValue(missionType: ad): UShort {
        val altBuilder =
            rg().apply {
                a = b_2.a3()
                b = g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            }
        val altEncode = tg(altBuilder.a, altBuilder.b, MavEnumValue.fromValue(missionType.value))

        // The reply count comes back through a bg message, which completes altAckDeferred with its
        // c field.
        commandSender.send(g_2.MAV_COMP_ID_MISSIONPLANNER.value.toUByte(), altEncode)
        val deferred = CompletableDeferred<UShort>()
        altAckDeferred = deferred
        val result = deferred.await()
        resetMissionState(missionType)
        return result
    }


    /**
     * 开始执行任务
     *
     * @return 返回任务执行的结果，true表示任务开始成功，false表示任务开始失败
     */
    suspend fun startMission(): Boolean {
        val autopilotType = heartBeatController.heartBeat.autopilot
        val cmdController = commandController

        when (autopilotType) {
            // PX4 starts with MISSION_START and only we.ACCEPTED counts as success. ArduPilot
            // starts by switching to AUTO.
            e_2.PX4 -> {
                val commandEncode =
                    m3_2().apply {
                        a = b_2.a3()
                        b =
                            g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                        b(MavEnumValue.fromValue(ub_2.MISSION_START.value))
                        d = 0f
                        e = 0f
                    }.a()
                val result = cmdController.sendCommandLong(
                    commandEncode
                )
                return result == we.ACCEPTED
            }

            e_2.ARDUPILOTMEGA -> {
                return cmdController.setFlightMode(
                    FlightMode.AUTO
                )
            }

            else -> {
                Logger.log("not support auto pilot: $autopilotType", "r", 4)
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
        missionType: ad,
        missions: List<jg>,
        missionJob: suspend (UShort, ad) -> Unit
    ): yc {
        // Returns before the stored items are touched, so the previous missionItems stay in place.
        if (missions.isEmpty()) {
            // 如果任务列表为空，直接返回任务无效的结果
            return yc.MAV_MISSION_INVALID
        }

        // 将任务列表添加到任务项列表中
        this@MissionController.missionItems.clear()  // 清空之前的任务项
        // The stored items are replaced, not appended to.
        for (mission in missions) {
            this@MissionController.missionItems.add(mission)
        }

        // 获取任务项总数
        val itemCount = this@MissionController.missionItems.size.toUShort()

        // size.toUShort() keeps the low 16 bits: 65,536 items become 0 and take the else branch,
        // and 65,537 become 1.
        if (itemCount > 0u) {
            uploadJob?.cancel()
            // The job only drives the transfer. The result comes from the vf handler through
            // clearDeferred. Any earlier upload job is cancelled first.
            uploadJob = scope.launch {
                missionJob.invoke(itemCount, missionType)
            }
            // 等待飞控回复上传结果
            val deferred = CompletableDeferred<yc>()
            clearDeferred = deferred
            return deferred.await()

        } else {
            return yc.MAV_MISSION_INVALID
        }
    }

    /**
     * PX4 飞控下，在 IO 线程中重置当前任务状态并通知监听器
     */
    private fun resetMissionState(missionType: ad) {
        // Other autopilots keep their last reported status.
        if (heartBeatController.heartBeat.autopilot == e_2.PX4) {
            scope.launch(Dispatchers.IO) {
                // Zeroed status is broadcast as if it had come from onMessage.
                currentStatus = eg(0u, 0u, MavEnumValue.fromValue(0u), 0u, 0u, 0u, 0u)
                listeners.forEach {
                    it.onMissionCurrent(currentStatus)
                }
            }
        }
    }
}
