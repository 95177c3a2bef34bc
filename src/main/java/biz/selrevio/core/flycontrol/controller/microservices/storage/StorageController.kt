/*
 * Tracks the autopilot's storage information and sends storage commands through CommandController,
 * waiting for each acknowledgement. Incoming messages pass through handleStorageMessage, which
 * publishes accepted ones to the state flow that statusFlow exposes read-only and storageInfo
 * exposes writable.
 */
package biz.selrevio.core.flycontrol.controller.microservices.storage

import app.log.Log2
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.divpundir.mavlink.definitions.common.CommandLong.Builder as CommandLongBuilder
import com.divpundir.mavlink.definitions.common.MavResult as CommandResult
import com.divpundir.mavlink.definitions.common.StorageInformation as ControlModeState
import com.divpundir.mavlink.definitions.common.MavCmd
import vehicle.targetSystemId

class StorageController(
    private val commandController: CommandController,
) {
    // StorageInformation
    private val mutableStatusFlow = MutableStateFlow<MavMessage<*>?>(null)
    val statusFlow = mutableStatusFlow.asStateFlow()
    /** The same state under the name FlyController clears it by on disconnect and release. */
    @JvmField internal val storageInfo: MutableStateFlow<MavMessage<*>?> = mutableStatusFlow

    /**
     * Returns true only when the command acknowledgement result is IN_PROGRESS; any other result
     * gives false.
     */
    suspend fun isStorageBusy(storageId: Byte): Boolean {
        val cmd = CommandLongBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.fromValue(MavCmd.STORAGE_FORMAT.value)
            // The Byte goes to UByte first so a negative id maps into 128..255 instead of a
            // negative float; for example, -1 becomes 255.
            param1 = storageId.toUByte().toUInt().toFloat()
            param2 = 1F
            param3 = 0F
        }.build()
        val r = commandController.sendCommandAndWait(cmd)
        Log2.debug("StorageInformation: $r", "StorageController")
        return r == CommandResult.IN_PROGRESS
    }

    fun handleStorageMessage(msgId: Byte, clientId: Byte, msg: MavMessage<*>) {
        val prop = when (msg) {
            is ControlModeState -> {
                // Only storage information from the first autopilot component is kept. The same
                // message from any other component, and every other message type, leaves the flow
                // unchanged.
                if (clientId != MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte()) return
                mutableStatusFlow
            }
            else -> return
        }
        Log2.debug("StorageInformation: $msg", "StorageController")
        prop.value = msg
    }

    suspend fun setStorageInfoInterval(timeUsec: Float) {
        CommandLongBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.fromValue(MavCmd.SET_MESSAGE_INTERVAL.value)
            // For SET_MESSAGE_INTERVAL, param1 is the message id and param2 the interval in
            // microseconds; the command result is discarded.
            param1 = 261u.toFloat()
            param2 = timeUsec
            param3 = 0f
            param4 = 1f
        }.build().let {
            commandController.sendCommandAndWait(it)
        }
    }

}
