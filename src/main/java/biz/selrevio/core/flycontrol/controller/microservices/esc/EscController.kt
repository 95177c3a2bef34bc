/*
 * Handles the MAVLink traffic for the vehicle's ESCs and routes each kind to its consumer.
 * Telemetry batches of four ESCs are turned into EscItem rows in every registered listener's view
 * model. CAN frames are decoded as DroneCAN frames: a single-frame transfer goes straight to
 * frameAssembler's receiver, while a multi-frame transfer is collected in the assembler's pending
 * map until its end frame arrives or it times out. SIYI fault reports become alarm lists on
 * escFaultFlow. Firmware upgrades go through a lazily created CanMavlinkLink, and the file path
 * must be stored in firmwareFiles before upgradeFirmware runs.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import biz.selrevio.client.flycontrol.can.mavlink.CanMavlinkLink
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.dronecan.AnonymousMessageCanId
import biz.selrevio.core.flycontrol.dronecan.DroneCanBits
import biz.selrevio.core.flycontrol.dronecan.EscLink
import biz.selrevio.core.flycontrol.dronecan.MessageCanId
import biz.selrevio.core.flycontrol.dronecan.ServiceCanId
import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscListUpdater
import bitutil.BitUtils
import messages.MultiFrameBuffer
import messages.UavCanFrameMeta
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.reebot.unigcs.R
import upgrade.UpgradeStatus
import flyclient.FlyControlClientBase
import vehicle.VehicleState
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.log.Log2
import com.divpundir.mavlink.definitions.common.CanFrame
import com.divpundir.mavlink.definitions.common.CanfdFrame
import com.divpundir.mavlink.definitions.ardupilotmega.EscTelemetry1To4
import com.divpundir.mavlink.definitions.ardupilotmega.EscTelemetry5To8
import com.divpundir.mavlink.definitions.ardupilotmega.EscTelemetry9To12
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.common.MavCmd
import mavlink.siyi.SiyiEscFaultStatus
import com.divpundir.mavlink.definitions.minimal.MavComponent
import vehicle.targetSystemId

/**
 * The constructor accepts a null connection, but owner reads it with !!, so owner throws
 * NullPointerException until a non-null connection has been supplied.
 */
class EscController(
    val connection: FlyControlClientBase?,
    val heartBeatController: VehicleState,
    val commandController: CommandController,
    scope: CoroutineScope,
) {
    val scope: CoroutineScope = scope

    /** The flight-controller client this controller sends through; the firmware update checks its link. */
    val owner: FlyControlClientBase
        get() = connection!!

    val firmwareFileName = "fw.bin"
    /**
     * Maps a file name to the path that is opened. upgradeFirmware only looks up the
     * firmwareFileName key, so the path must be stored under "fw.bin".
     */
    val firmwareFiles = HashMap<String, String>()

    /**
     * Created on the first upgradeFirmware call and reused by later calls.
     */
    var mavlinkClient: CanMavlinkLink? = null

    /**
     * Sends SET_MESSAGE_INTERVAL to autopilot component 1 of the target system, with the message
     * id in param1 and the other parameters left at builder defaults. It returns true only when
     * the reply is ACCEPTED, and any other result gives false.
     */
    suspend fun setMessageInterval(messageId: UInt): Boolean {
        val cmd = CommandLong.Builder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.fromValue(MavCmd.SET_MESSAGE_INTERVAL.value)
            param1 = messageId.toFloat()
            // In MAVLink, confirmation 0 marks the first transmission of a command.
            confirmation = 0u
        }.build()
        return commandController.sendCommandAndWait(cmd) == MavResult.ACCEPTED
    }

    val escSettings = HashMap<Int, messages.EscNode>()

    var upgradeJob: kotlinx.coroutines.CompletableDeferred<messages.UpgradeResult>? = null
    var job: kotlinx.coroutines.Job? = null

    var stateFlow: kotlinx.coroutines.flow.MutableStateFlow<*>? = null

    /**
     * Replay 1 gives a late collector the most recent fault. With 16 extra slots and DROP_OLDEST,
     * tryEmit never suspends or fails and discards the oldest entries when the buffer is full.
     */
    val faultFlow = MutableSharedFlow<EscFaultStatusData>(1, 16, BufferOverflow.DROP_OLDEST)

    val escFaultFlow: SharedFlow<EscFaultStatusData> = faultFlow.asSharedFlow()

    /**
     * Logs asynchronously in scope. A negative percent leaves out the number, so (status, -1) logs
     * only "post status:" plus the status name.
     */
    fun postStatus(status: UpgradeStatus, percent: Int) {
        scope.launch {
            if (percent >= 0) {
                Log2.error("post status:" + status.name + " - " + percent, null)
            } else {
                Log2.error("post status:" + status.name, null)
            }
        }
    }

    suspend fun upgradeFirmware() {
        if (mavlinkClient == null) {
            mavlinkClient = CanMavlinkLink()
        }
        // If no path is stored, the let block is skipped and opened is null, which leads to the
        // failure branch below.
        val opened = firmwareFiles[firmwareFileName]?.let {
            mavlinkClient?.open(it)
        }
        if (opened == null) {
            Log2.error("upgrade failed, file not set", null)
            postStatus(UpgradeStatus.FAILED_TIMEOUT, 0)
        }
    }

    var upgrading = false
    var paused = false

    var state = 1
        set(value) {
            field = value
        }

    var sequenceNumber = 0
    val timeoutMillis = 10000

    val faults = ArrayList<Any>()

    val cache = LinkedHashMap<Int, messages.UavCanNodeInfoExt>()

    val sessions = LinkedHashMap<Int, Long>()

    /**
     * Created on first access. CopyOnWriteArrayList lets listeners be added or removed while
     * onMessage iterates over the list.
     */
    val listeners by lazy {
        CopyOnWriteArrayList<EscListUpdater>()
    }

    fun getListenersList(): CopyOnWriteArrayList<EscListUpdater> {
        return listeners
    }

    /**
     * Both callbacks get this controller. onMessage uses the assembler's pending map, timeoutMs,
     * receiver and transmitter.
     */
    val frameAssembler = EscLink(
        MetaIdCollector(this),
        FrameReceiveHandler(this)
    )

    /**
     * Dispatches on the message type. Types not matched here, including CanfdFrame, are ignored.
     */
    fun onMessage(systemId: Byte, componentId: Byte, message: MavMessage<*>) {
        when (message) {
            is EscTelemetry1To4 -> {
                // Each listener gets ESCs 1–4 in paramCache slots 0–3. Each raw value is converted
                // from unsigned to Float without scaling, and reloadSettings runs once after all
                // four slots are filled.
                getListenersList().forEach { item ->
                    val telemetry = message.copy()
                    item.viewModel.run {
                        for (i in 0..3) {
                            val tmp = EscItem()
                            tmp.temperature = telemetry.temperature[i].toUInt().toFloat()
                            tmp.volt = telemetry.voltage[i].toUInt().toFloat()
                            tmp.current = telemetry.current[i].toUInt().toFloat()
                            tmp.rpm = telemetry.rpm[i].toUInt().toFloat()
                            // Throws if a listener's view model has no context.
                            tmp.name = context!!.getString(R.string.flight_esc_title) + (1 + i)
                            paramCache[0 + i] = tmp
                        }
                        reloadSettings()
                    }
                }
            }

            is EscTelemetry5To8 -> {
                // Same as the first batch, shifted by four: for example, i = 2 fills slot 6 with
                // the name suffix 7.
                getListenersList().forEach { item ->
                    val telemetry = message.copy()
                    item.viewModel.run {
                        for (i in 0..3) {
                            val tmp = EscItem()
                            tmp.temperature = telemetry.temperature[i].toUInt().toFloat()
                            tmp.volt = telemetry.voltage[i].toUInt().toFloat()
                            tmp.current = telemetry.current[i].toUInt().toFloat()
                            tmp.rpm = telemetry.rpm[i].toUInt().toFloat()
                            tmp.name = context!!.getString(R.string.flight_esc_title) + (5 + i)
                            paramCache[4 + i] = tmp
                        }
                        reloadSettings()
                    }
                }
            }

            is EscTelemetry9To12 -> {
                // ESCs 9–12 fill slots 8–11.
                getListenersList().forEach { item ->
                    val telemetry = message.copy()
                    item.viewModel.run {
                        for (i in 0..3) {
                            val tmp = EscItem()
                            tmp.temperature = telemetry.temperature[i].toUInt().toFloat()
                            tmp.volt = telemetry.voltage[i].toUInt().toFloat()
                            tmp.current = telemetry.current[i].toUInt().toFloat()
                            tmp.rpm = telemetry.rpm[i].toUInt().toFloat()
                            tmp.name = context!!.getString(R.string.flight_esc_title) + (9 + i)
                            paramCache[8 + i] = tmp
                        }
                        reloadSettings()
                    }
                }
            }

            is CanFrame -> {
                val assembler = frameAssembler
                val currentTimeMillis = System.currentTimeMillis()
                val transfers = assembler.pending as LinkedHashMap<String, MultiFrameBuffer>
                // drop multi-frame transfers that were not continued in time
                transfers.entries.removeIf {
                    currentTimeMillis - it.value.timestamp > assembler.timeoutMs
                }
                // len is clamped to the data array size so subList cannot throw. A zero-length
                // frame has no tail byte and is ignored.
                val data = message.data.subList(0, message.len.toInt().coerceIn(0, message.data.size))
                if (data.isEmpty()) return

                // decode the 29-bit DroneCAN identifier
                val id = message.id
                // DroneCAN identifier layout: bits 0–6 hold the source node, bit 7 the service
                // flag and bits 24–28 the priority. For example, 0x1004010A gives priority 16, a
                // message frame, type 0x0401 (1025) and source node 10.
                val sourceNodeId = BitUtils.getBits(id, 0, 6)
                val isService = BitUtils.getBits(id, 7, 7) == 1
                val priority = BitUtils.getBits(id, 24, 28)
                // In DroneCAN, source node 0 marks an anonymous message, whose type id has only
                // bits 8–9 and whose bits 10–23 carry a discriminator.
                val isAnonymous = sourceNodeId == 0
                val canId = if (isService) {
                    val destinationNodeId = BitUtils.getBits(id, 8, 14)
                    val serviceTypeId = BitUtils.getBits(id, 16, 23)
                    val isRequest = BitUtils.getBits(id, 15, 15) == 1
                    ServiceCanId(priority, sourceNodeId, isRequest, serviceTypeId, destinationNodeId)
                } else if (isAnonymous) {
                    val messageTypeId = BitUtils.getBits(id, 8, 9)
                    val discriminator = BitUtils.getBits(id, 10, 23)
                    AnonymousMessageCanId(priority, sourceNodeId, messageTypeId, discriminator)
                } else {
                    val messageTypeId = BitUtils.getBits(id, 8, 23)
                    MessageCanId(priority, sourceNodeId, messageTypeId)
                }

                // the last byte is the tail byte: transfer id, toggle, end and start flags
                val tail = data.last()
                val transferId = DroneCanBits.extractBits(tail.toByte(), 0, 5)
                val toggle = DroneCanBits.extractBits(tail.toByte(), 5, 1) == 1
                val endOfTransfer = DroneCanBits.extractBits(tail.toByte(), 6, 1) == 1
                val startOfTransfer = DroneCanBits.extractBits(tail.toByte(), 7, 1) == 1
                // The payload excludes the tail byte, while the full data, tail included, is also
                // passed to the frame.
                val payload = data.dropLast(1)
                val frame = UavCanFrameMeta(
                    canId.T(),
                    transferId,
                    toggle,
                    startOfTransfer,
                    endOfTransfer,
                    payload,
                    canId.Y(),
                    canId.P(),
                    if (canId is ServiceCanId) canId.isRequest else false,
                    data
                )
                // All frames of one transfer share this source, type and transfer id, so
                // concurrent transfers from different nodes or types are buffered separately.
                val key = "${frame.srcNodeId}_${frame.dataTypeId}_${frame.transferId}"

                // A frame that both starts and ends a transfer is delivered directly, without
                // buffering.
                if (frame.startOfTransfer && frame.endOfTransfer) {
                    assembler.receiver.invoke(frame, frame.payload)
                } else {
                    // Every frame of a multi-frame transfer reaches the transmitter callback,
                    // whether or not it is later buffered.
                    assembler.transmitter.invoke(frame)
                    // A start frame opens a new buffer and replaces any earlier one under the same
                    // key.
                    if (frame.startOfTransfer) {
                        val session = MultiFrameBuffer(
                            frame.srcNodeId,
                            frame.transferId,
                            frame.isService,
                            frame.dataTypeId,
                            frame.isRequest,
                            frame.toggle,
                            currentTimeMillis
                        )
                        session.payloadBuffer.addAll(frame.payload)
                        transfers[key] = session
                    } else if (frame.endOfTransfer) {
                        val session = transfers[key]
                        if (session != null) {
                            session.complete = true
                            val rest = frame.payload.toList()
                            val collected = session.payloadBuffer
                            collected.addAll(rest)
                            assembler.receiver.invoke(frame, collected)
                            transfers.remove(key)
                        }
                    } else {
                        val session = transfers[key]
                        // A middle frame with no open session is ignored.
                        if (session != null) {
                            // a repeated frame keeps the previous toggle value
                            if (session.lastToggle != frame.toggle) {
                                val rest = frame.payload.toList()
                                session.payloadBuffer.addAll(rest)
                                session.lastToggle = frame.toggle
                                // Refreshing the timestamp makes the timeout count from the last
                                // accepted frame, not from the start frame.
                                session.timestamp = currentTimeMillis
                            }
                        }
                    }
                }
            }

            is CanfdFrame -> {}

            is SiyiEscFaultStatus -> {
                // Every SIYI fault report is logged at error level.
                Log2.error("is SiyiEscFaultStatus:$message", "EscController")
                // The alarm list holds each EscAlarm entry whose mask shares at least one bit with
                // faultFlags, in declaration order. For example, flags 0b101 select the entries
                // whose masks include bit 0 or bit 2.
                faultFlow.tryEmit(
                    EscFaultStatusData(
                        message.escId.toInt(),
                        message.timestamp.toLong(),
                        ArrayList(EscAlarm.entries.filter {
                            (it.mask and message.faultFlags.toInt()) != 0
                        })
                    )
                )
            }
        }
    }
}
