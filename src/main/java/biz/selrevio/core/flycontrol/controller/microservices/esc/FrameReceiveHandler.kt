/*
 * Handles each received DroneCAN transfer for the ESC controller, choosing a branch by the
 * transfer's data type id. Node status heartbeats refresh the per-node ESC list, notify listeners
 * and may launch a NODE_INFO request through startNodeInfoBroadcast. Node info replies are
 * CRC-checked and decoded, and the result goes to NodeInfoUpdater. Begin-firmware-update replies
 * complete controller.upgradeJob, and file read requests start FileReadStarter. Shared state
 * (escSettings, sessions, cache, faults, listeners) lives on EscController, and slower work runs
 * in coroutines launched on controller.scope, so invoke returns without waiting for it.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import biz.selrevio.core.flycontrol.dronecan.DroneCanBits
import biz.selrevio.core.flycontrol.dronecan.HardwareInfoDecoder
import biz.selrevio.core.flycontrol.dronecan.ServiceCanId
import biz.selrevio.core.flycontrol.dronecan.UavCanFrameBuilder
import com.divpundir.mavlink.definitions.common.CanFrame
import com.divpundir.mavlink.definitions.common.UavcanNodeHealth
import com.divpundir.mavlink.definitions.common.UavcanNodeMode
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.log.Log2
import messages.DataType
import messages.EscNode
import messages.FileReadRequest
import messages.FileErrorCode
import messages.UavCanFrameMeta
import messages.UavCanNodeInfoExt
import messages.UavSoftwareVersion
import messages.UpgradeCommand
import messages.UpgradeResult
import upgrade.UpgradeStatus
import app.util.MathUtil
import types.ByteValue
import vehicle.targetSystemId

/**
 * Implements the function type (UavCanFrameMeta, List<UByte>) -> Unit, so an instance can be
 * passed wherever such a callback is expected; each call handles one payload.
 */
class FrameReceiveHandler(
    private val controller: EscController
) : (UavCanFrameMeta, List<UByte>) -> Unit {

    override fun invoke(meta: UavCanFrameMeta, payload: List<UByte>) {
        // A frame arriving from a key clears that key's entry in controller.faults before the data
        // type is looked at.
        if (controller.faults.contains(meta.key)) {
            controller.faults.remove(meta.key)
        }
        // Ids not listed in UpgradeCommand fall back to UN_KNOW and reach the empty else branch,
        // so the frame is ignored.
        val dataType = UpgradeCommand.entries.firstOrNull { it.value == meta.dataTypeId }
            ?: UpgradeCommand.UN_KNOW
        when (dataType) {
            UpgradeCommand.NODE_STATUS -> {
                // Drop nodes whose last heartbeat is older than timeoutMillis before updating,
                // so the list sent to listeners holds only recent nodes.
                val cutoff = System.currentTimeMillis() - controller.timeoutMillis
                // Example: with timeoutMillis 3000 and now at 10000, cutoff is 7000; a node last
                // seen at 6500 is removed and one seen at 7200 is kept. A sender that was just
                // pruned is re-created below as a fresh EscNode.
                controller.escSettings.entries.removeIf { it.value.timestamp < cutoff }
                val health = DroneCanBits.decodeMessage(payload)
                // If decodeMessage returns null, the list is left as it is and listeners get no
                // update.
                if (health != null) {
                    val node = controller.escSettings[meta.srcNodeId]
                    if (node != null) {
                        node.upTime = health.uptimeSec.toLong()
                        node.health = UavcanNodeHealth.getEntryFromValueOrNull(health.health.value)
                        node.mode = UavcanNodeMode.getEntryFromValueOrNull(health.mode.value)
                        node.timestamp = System.currentTimeMillis()
                    } else {
                        // New nodes start with empty name and version strings and a null software
                        // CRC.
                        val fresh = EscNode().apply {
                            nodeId = meta.srcNodeId
                            upTime = health.uptimeSec.toLong()
                            deviceName = ""
                            this.health = UavcanNodeHealth.getEntryFromValueOrNull(health.health.value)
                            mode = UavcanNodeMode.getEntryFromValueOrNull(health.mode.value)
                            timestamp = System.currentTimeMillis()
                            softwareVersion = ""
                            hardwareVersion = ""
                            softwareCrc = null
                        }
                        controller.escSettings[fresh.nodeId] = fresh
                    }
                    // Each listener gets a new list built from the current nodes, not the map
                    // itself.
                    controller.listeners.forEach { it.updateEscList(controller.escSettings.values.toList()) }
                    // A NODE_INFO request is considered only while controller.cache has no entry
                    // for this node.
                    if (!controller.cache.containsKey(meta.srcNodeId) &&
                        !controller.faults.contains(meta.key)) {
                        val broadcastWindow = 5000L
                        // sessions holds, per node, the time of the last launched request, which
                        // limits requests to one per broadcastWindow. Example: last launch at 1000
                        // and a status at 5500 gives 4500, not above 5000, so nothing is sent; a
                        // status at 6200 gives 5200, so a request is launched and 6200 is stored.
                        if (controller.sessions.containsKey(meta.srcNodeId)) {
                            val lastAt = controller.sessions[meta.srcNodeId]
                            if (System.currentTimeMillis() - lastAt!! > broadcastWindow) {
                                controller.sessions[meta.srcNodeId] = System.currentTimeMillis()
                                controller.scope.launch { startNodeInfoBroadcast(controller, meta.srcNodeId) }
                            }
                        } else {
                            // On the first status from a node, the time is recorded and its info
                            // is requested straight away.
                            controller.sessions[meta.srcNodeId] = System.currentTimeMillis()
                            controller.scope.launch { startNodeInfoBroadcast(controller, meta.srcNodeId) }
                        }
                    }
                }
            }

            UpgradeCommand.NODE_INFO -> {
                // deliver gets null when the payload has 31 bytes or fewer or fails the CRC;
                // otherwise it gets what the decoder produced.
                val deliver = NodeInfoUpdater(controller, meta)
                val slot = Ref.ObjectRef<UavCanNodeInfoExt?>()
                // Bytes 0 and 1 hold the transfer CRC. The check covers the bytes from index 2 to
                // the end, and the NODE_INFO data type value is also passed to computeCrc16.
                if (payload.isNotEmpty() && payload.size > 31) {
                    val computed = MathUtil.computeCrc16(
                        DataType.NODE_INFO.value,
                        payload.subList(2, payload.size)
                    )
                    // Little-endian: bytes 0x34, 0x12 give 0x1234.
                    val declared = payload[0].toInt() or
                        (payload[1].toInt() shl 8)
                    if (computed != declared) {
                        Log2.debug("transfer crc wrong!", "CanDecoder")
                        deliver(null)
                        return
                    } else {
                        DroneCanBits.decodeMessage(payload.subList(2, 9))
                        // Decoding of the version fields starts at bit 72 of the unpacked payload,
                        // and start keeps that position.
                        val offset = Ref.IntRef().apply { element = 72 }
                        val bits = DroneCanBits.unpackBits(payload)
                        val start = offset.element
                        // The decoder is given the start bit, the bit list, a mutable copy of the
                        // payload and the current slot value, which is still null here.
                        val unpack = HardwareInfoDecoder(offset.element, bits as List<Int>, payload.toMutableList(), slot.element)
                        // With fewer than 24 bits, unpack is called with a null version.
                        if (bits.size < 24) {
                            unpack(start, null)
                        } else {
                            val version = UavSoftwareVersion()
                            version.apply {
                                major = 0
                                minor = 0
                                vcsCommit = 0
                                imageCrc = 0L
                            }
                            // The reads below take 8 + 8 + 8 + 32 + 64 = 120 bits: major, minor,
                            // an 8-bit field that is not stored, the commit and the image CRC.
                            val view = bits.subList(start, bits.size).toMutableList()
                            val major = DroneCanBits.readBits(8, view)
                            val minor = DroneCanBits.readBits(8, view)
                            version.major = major
                            version.minor = minor
                            DroneCanBits.readBits(8, view)
                            val commit = DroneCanBits.readBits(32, view)
                            val crc = DroneCanBits.readBits(64, view)
                            version.vcsCommit = commit
                            version.imageCrc = crc.toLong()
                            // The first argument does not depend on start: (start + 120 - start +
                            // 7) / 8 = 127 / 8 = 15.
                            unpack((start + 120 - start + 7) / 8, version)
                        }
                        // The decoder keeps what it decoded in its own field.
                        slot.element = unpack.uavCanNodeInfoExt
                    }
                }
                deliver(slot.element)
            }

            UpgradeCommand.BEGIN_FIRMWARE_UPDATE -> {
                // The ESC's reply to BeginFirmwareUpdate carries the request's data type id.
                // An empty payload or an unmatched first byte both report ERROR_UNKNOWN.
                val outcome = if (payload.isNotEmpty()) {
                    val byte = payload[0].toInt()
                    UpgradeResult.entries.firstOrNull { it.value == byte } ?: UpgradeResult.ERROR_UNKNOWN
                } else {
                    UpgradeResult.ERROR_UNKNOWN
                }
                // With no pending upgradeJob, the reply has no effect.
                controller.upgradeJob?.complete(outcome)
            }

            UpgradeCommand.FILE_READ -> {
                // While controller.paused is set, file read requests are dropped without a reply.
                if (controller.paused) {
                    // ignored
                } else {
                    // At least 8 bytes are needed: 2 CRC bytes, 5 offset bytes and at least one
                    // path byte. Shorter payloads give no request.
                    val readRequest: FileReadRequest? = if (payload.size > 7) {
                        val computed = MathUtil.computeCrc16(
                            DataType.FILE_READ.value,
                            payload.subList(2, payload.size)
                        )
                        // The CRC layout is the same little-endian one as for NODE_INFO, checked
                        // with the FILE_READ data type value.
                        val expected = payload[0].toInt() or
                            (payload[1].toInt() shl 8)
                        if (computed != expected) {
                            Log2.debug("decodeFileReadRequest transfer crc wrong!")
                            null
                        } else {
                            // 40-bit little-endian offset in bytes 2..6
                            val off = payload[2].toLong() or
                                (payload[3].toLong() shl 8) or
                                (payload[4].toLong() shl 16) or
                                (payload[5].toLong() shl 24) or
                                (payload[6].toLong() shl 32)
                            // Example offset: bytes 2..6 of 00 10 00 00 00 give 0x1000 = 4096. The
                            // path is the remaining bytes read as ASCII and cut at the first NUL,
                            // so trailing padding is dropped.
                            val pathText = DroneCanBits.bytesToAscii(payload.subList(7, payload.size))
                                .substringBefore('\u0000')
                            Log2.debug("decodeFileReadRequest path:$pathText", "CanDecoder")
                            FileReadRequest(off, pathText)
                        }
                    } else {
                        null
                    }
                    if (readRequest != null) {
                        Log2.debug("fileReadRequest.path:${readRequest.path}, offset:${readRequest.offset}", "EscController")
                        // Only an exact match with controller.firmwareFileName is answered with
                        // OK. Any other path gets NOT_FOUND, and FAILED_FIRMWARE_INVALID is posted
                        // together with the current state.
                        if (readRequest.path == controller.firmwareFileName) {
                            controller.scope.launch { FileReadStarter(controller, readRequest, meta.srcNodeId, FileErrorCode.OK, meta.transferId).start() }
                        } else {
                            controller.scope.launch { FileReadStarter(controller, readRequest, meta.srcNodeId, FileErrorCode.NOT_FOUND, meta.transferId).start() }
                            controller.postStatus(
                                UpgradeStatus.FAILED_FIRMWARE_INVALID,
                                controller.state
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }
}

/**
 * Sends a single-frame NODE_INFO service request to destNodeId as a MAVLink CAN_FRAME addressed to
 * component 1 of the target system.
 */
suspend fun startNodeInfoBroadcast(controller: EscController, destNodeId: Int) {
    // A transfer id is drawn for this data type and destination; only its low byte is put into the
    // tail byte.
    val txId = UavCanFrameBuilder.nextTransferId(
        UpgradeCommand.NODE_INFO.value,
        destNodeId
    )
    val u = UpgradeCommand.NODE_INFO.value
    val canId = UavCanFrameBuilder.buildCanId(
        ServiceCanId(30, 127, true, u, destNodeId)
    )
    val tailByte = UavCanFrameBuilder.computeTailByte(
        true,
        true,
        false,
        txId.toByte()
    )
    // Only byte 0, the tail byte, carries content; len is 1, and the other seven zero bytes fill
    // the 8-byte data field.
    val emptyPayload = ByteArray(8)
    for (i in 0 until 8) {
        emptyPayload[i] = 0
    }
    emptyPayload[0] = tailByte
    val data = emptyPayload.map { it.toUByte() }
    val frame = CanFrame.Builder().apply {
        targetSystem = targetSystemId()
        targetComponent = 1u
        // The bus value uses the same expression as in FrameSendingCoroutine.
        bus = (controller.sequenceNumber - 1).toUByte()
        len = 1u
        id = canId.toUInt()
        this.data = data
    }.build()
    // If controller.connection is null, nothing is sent.
    controller.connection?.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), frame)
}
