/*
 * Tracks one MAVLink gimbal and sends it commands. Incoming frames reach handleMessage, which
 * keeps the device's identity and last heartbeat time in a state flow. It also decodes device
 * information and keeps per-device attitude in a map exposed as attitudeMapFlow. A watchdog
 * started in init clears the device when heartbeats stop. requestGimbalUid and setGimbalPitchYaw
 * build COMMAND_LONG messages and send them through CommandController; the UID request then waits
 * for an information message, which handleMessage delivers through the shared pendingUidRequest
 * field.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gimbal

import android.util.Log
import app.log.Log2
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.GimbalDeviceAttitudeStatus
import com.divpundir.mavlink.definitions.common.GimbalDeviceInformation
import com.divpundir.mavlink.definitions.common.GimbalManagerInformation
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import com.divpundir.mavlink.definitions.minimal.MavComponent
import messages.GimbalDevice
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The given scope runs the heartbeat watchdog for as long as it stays active; cancelling the scope
 * stops timeout detection.
 */
class GimbalController(
    private val commandController: CommandController,
    scope: CoroutineScope
) {
    /** 当前云台设备信息，null 表示没有 gimbal. */
    private val _gimbalDevice = MutableStateFlow<GimbalDevice?>(null)
    /** 各云台组件 ID 对应的姿态状态 */
    private val _attitudeMap = MutableStateFlow<Map<Int, GimbalDeviceAttitudeStatus>>(emptyMap())
    /**
     * Read-only view of the attitude map; each update emits a whole new map, so collectors always
     * see a complete snapshot.
     */
    val attitudeMapFlow: StateFlow<Map<Int, GimbalDeviceAttitudeStatus>> = _attitudeMap.asStateFlow()

    /** 用于 requestGimbalUid() 等待回复 */
    private var pendingUidRequest: CompletableDeferred<String>? = null

    /**
     * Set true by the first heartbeat of a connection and reset by the watchdog, so the connect
     * log is written once per connection.
     */
    private var deviceConnected = false

    init {
        // 心跳超时检测：超过 5 秒没有收到心跳则认为 gimbal 断开
        scope.launch(Dispatchers.Default) {
            var timedOut = false
            while (isActive) {
                delay(1000)
                _gimbalDevice.value?.let { device ->
                    val now = System.currentTimeMillis()
                    // The check runs once per second, so a device is cleared roughly 5 to 6
                    // seconds after its last heartbeat. For example, with lastSeen at t=0, the
                    // check at t=5000 sees 5000, which is not above the limit, and the check near
                    // t=6000 clears it.
                    if (now - device.lastSeen > 5000) {
                        Log2.info(
                            "Gimbal device ${device.componentId} timed out and set to null.",
                            TAG,
                            null
                        )
                        timedOut = true
                        _gimbalDevice.update { null }
                        deviceConnected = false
                    }
                } ?: run {
                    if (timedOut) timedOut = false
                }
            }
        }
    }

    /**
     * 主动请求云台序列号（UID）
     */
    suspend fun requestGimbalUid(): String {
        val deferred = CompletableDeferred<String>()
        // Registered before the command is sent, so a reply that arrives while the ACK is still
        // awaited can still complete it.
        pendingUidRequest = deferred

        return try {
            // The 2-second limit covers both the ACK wait and the wait for the information reply;
            // if it expires, the call returns an empty string.
            withTimeout(2000) {
                // 请求，CommandController will wait ACK
                val command = CommandLong {
                    targetSystem = localSystemId()
                    targetComponent =
                        MavComponent.MAV_COMP_ID_GIMBAL.value.toUByte()
                    this.command = MavEnumValue.fromValue(MavCmd.REQUEST_MESSAGE.value)
                    param1 = 283f // GIMBAL_DEVICE_INFORMATION
                }

                val result = commandController.sendCommandAndWait(command)

                // Any result other than ACCEPTED returns an empty string without waiting for a
                // reply.
                if (result != MavResult.ACCEPTED) {
                    return@withTimeout ""
                }
                // 等待 gimbal 回复 MAVLink
                deferred.await()
            }
        } catch (e: TimeoutCancellationException) {
            Log2.info("requestGimbalUId failed:" + e.message, TAG)
            ""
        } finally {
            // Clears only this call's own request; if a newer call has already replaced the field,
            // that call's deferred is left in place.
            if (pendingUidRequest === deferred) pendingUidRequest = null
        }
    }


    /**
     * 接收 MAV 消息
     */
    @JvmName("handleMessage") // unmangled: FlyController (Java) calls it with the frame's byte ids
    fun handleMessage(systemId: UByte, componentId: UByte, message: MavMessage<*>) {
        when (message) {
            // ==================================================
            // 1. Gimbal heartbeat
            // ==================================================
            is Heartbeat -> {
                val comp = componentId.toUInt()

                // Accepts the primary gimbal component ID or any ID from GIMBAL2 through GIMBAL6;
                // heartbeats from other components are ignored here.
                if (comp == MavComponent.MAV_COMP_ID_GIMBAL.value ||
                    comp in MavComponent.MAV_COMP_ID_GIMBAL2.value..MavComponent.MAV_COMP_ID_GIMBAL6.value) {
                    val now = System.currentTimeMillis()

                    val isFirstConnection = (_gimbalDevice.value == null)
                    val old = _gimbalDevice.value

                    // An existing device object is reused and only its lastSeen is refreshed, so
                    // its stored IDs, vendor and firmware stay the same, even when the heartbeat
                    // comes from a different gimbal component.
                    val updated = (old ?: GimbalDevice(systemId, componentId,"", "", "", now)).apply {
                        lastSeen = now
                    }

                    _gimbalDevice.value = updated

                    // Logs on the first heartbeat ever, and on the first heartbeat after the
                    // watchdog has cleared the device.
                    if (isFirstConnection || !deviceConnected) {
                        deviceConnected = true
                        Log2.info("Gimbal device connected: systemId=${systemId.toUByte()}, componentId=${componentId.toUByte()}", TAG + "_deviceInfo")
                    }
                }
            }

            // ==================================================
            // 2. GIMBAL_DEVICE_INFORMATION
            // ==================================================
            is GimbalDeviceInformation -> {
                Log2.info("GimbalDeviceInformation info: $message", TAG)
                // 软件版本
                val vendor = message.vendorName          // vendor_name
                val model = message.modelName            // model_name
                val version = message.firmwareVersion.toInt() // firmware_version
                val major = version and 0xFF
                val minor = (version shr  8) and 0xFF
                val patch = (version shr 16) and 0xFF
                val revision = (version shr 24) and 0xFF
                val firmware = "$major.$minor.$patch.$revision"


                // 更新心跳时间
                _gimbalDevice.value
                    ?.takeIf { it.systemId == systemId && it.componentId == componentId }
                    ?.also { it.lastSeen = System.currentTimeMillis() }
                    ?.also { device -> _gimbalDevice.update { device } }

                // 把信息发给等待 UId 的协程
                pendingUidRequest?.let { req ->
                    if (req.isActive) {
                        // Only a request that is still waiting gets completed; the UID is passed
                        // on as a base-10 string.
                        val uid = message.uid
                        req.complete(uid.toString(10))
                    }
                }

                // 更新设备版本信息
                val updated = GimbalDevice(
                    systemId = systemId,
                    componentId = componentId,
                    vendor = vendor,
                    model = model,
                    firmware = firmware,
                    lastSeen = System.currentTimeMillis(),
                )
                // Replaces the stored device with a new one built from this frame's IDs, whatever
                // they are, along with the fresh vendor, model and firmware; a device that only
                // had heartbeats so far gains its info here.
                _gimbalDevice.value = updated
            }

            // ==================================================
            // 3. GIMBAL_MANAGER_INFO
            // ==================================================
            is GimbalManagerInformation -> {
                Log2.info("GimbalManagerInformation info: $message", TAG)
            }

            // ==================================================
            // 4. GIMBAL_DEVICE_ATTITUDE_STATUS
            // ==================================================
            is GimbalDeviceAttitudeStatus -> {
                Log2.info("GimbalDeviceAttitudeStatus status: $message", TAG)
                // Keyed by the gimbal_device_id field in the payload, not by the frame's component
                // ID; a newer status for the same key replaces the older one.
                val compId = message.gimbalDeviceId.toInt()

                _attitudeMap.update { map ->
                    map + (compId to message)
                }
            }


            // ==================================================
            // 6. 忽略其他消息
            // ==================================================
            else -> { /* ignore */ }
        }
    }


    // 控制云台 Pitch / Yaw
    suspend fun setGimbalPitchYaw(pitch: Float, yaw: Float,
                                  param5: Float, param6: Float): Boolean {
        // The command goes to the autopilot component rather than to the gimbal itself. param3 and
        // param4 are fixed at zero, and param5 and param6 are passed through unchanged from the
        // caller.
        val cmd = CommandLong {
            targetSystem = localSystemId()
            targetComponent =
                MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.fromValue(MavCmd.DO_GIMBAL_MANAGER_PITCHYAW.value)
            param1 = pitch
            param2 = yaw
            param3 = 0f
            param4 = 0f
            this.param5 = param5
            this.param6 = param6
        }
        Log2.info("camera setGimbal build done message: $cmd", TAG)
        val result = commandController.sendCommandAndWait(cmd)
        Log2.info("Set gimbal pitch=$pitch, yaw=$yaw, result=$result", TAG)
        // Returns true only for ACCEPTED; every other result CommandController reports gives
        // false.
        return (result == MavResult.ACCEPTED)
    }

    private fun localSystemId(): UByte {
        // Always returns 0, so every command built in this class carries target system ID 0.
        return 0u
    }

    companion object {
        const val TAG = "GimbalController"
    }
}
