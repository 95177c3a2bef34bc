// A stand-in of the DroneCAN ESCs on a flight controller's CAN bus, for tests. It is part of VehicleStandIn, which
// carries their CAN frames in MAVLink CAN_FRAME messages (as an autopilot forwarding its bus does): the vehicle calls
// [DroneCanEscs.status] from its tick and [DroneCanEscs.onFrame] for each CAN_FRAME it receives. Transfers are split,
// tailed and CRC'd with the app's own DroneCAN frame builder (UavCanFrameBuilder) and checked with its CRC (MathUtil).
package standin.vehicle

import app.util.MathUtil
import biz.selrevio.core.flycontrol.dronecan.UavCanFrame
import biz.selrevio.core.flycontrol.dronecan.UavCanFrameBuilder
import com.divpundir.mavlink.definitions.common.CanFrame
import messages.DataTypeSignature
import messages.UpgradeCommand
import types.ByteValue
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32

/**
 * The ESC nodes of [nodes] (node id -> health, mode) each send a NodeStatus; each answers GetNodeInfo (its status,
 * software version 1.2 with VCS commit [VCS_COMMIT] and the CRC-32 of its installed firmware, hardware version 3.1, a
 * unique id made of its node id, and its name "standin.esc.N"). A BeginFirmwareUpdate makes a node (in mode
 * SOFTWARE_UPDATE) read the named file from the requesting node with file.Read, 256 bytes at a time, until a shorter
 * answer; the image is then installed ([firmware]). A second BeginFirmwareUpdate during an update is answered
 * IN_PROGRESS; a read answered with an error ends the update ([readErrors]). Only the answer carrying the transfer id of
 * the read asked last counts; a read not so answered within [READ_TIMEOUT_MS] is asked again. Frames sent are given to
 * [send].
 */
class DroneCanEscs(private val nodes: Map<Int, Pair<Int, Int>>, private val bootTime: Long, private val send: (CanFrame) -> Unit) {
    /** Node id -> the firmware image it installed last. */
    val firmware = ConcurrentHashMap<Int, ByteArray>()
    /** Node id -> the file error of the read that ended its update. */
    val readErrors = ConcurrentHashMap<Int, Int>()

    private class Transfer(val bytes: MutableList<UByte>, var toggle: Boolean)
    private class Update(val server: Int, val path: List<UByte>, val image: ByteArrayOutputStream = ByteArrayOutputStream()) {
        /** The transfer id of the file.Read asked last and when it was asked. */
        var transferId = -1
        var askedAt = 0L
    }

    private val transfers = HashMap<List<Any>, Transfer>()
    private val updates = HashMap<Int, Update>()
    private val transferIds = HashMap<Pair<Int, Int>, Int>()

    /**
     * One NodeStatus of each node as a single-frame message transfer from the node; a file.Read left unanswered for
     * [READ_TIMEOUT_MS] is asked again under a new transfer id.
     */
    fun status(now: Long) = nodes.forEach { (node, _) ->
        transfer(node, UpgradeCommand.NODE_STATUS.value, nodeStatus(node, now), nextId(node, UpgradeCommand.NODE_STATUS.value), service = false)
        if (updates[node]?.takeIf { now - it.askedAt > READ_TIMEOUT_MS } != null) read(node)
    }

    /** A CAN frame from the bus: the frames of a service transfer to one of the nodes are put together and answered. */
    fun onFrame(frame: CanFrame) {
        val id = frame.id.toInt()
        val data = frame.data.take(frame.len.toInt())
        if (data.isEmpty() || id and 0x80 == 0) return
        val source = id and 0x7F
        val node = (id shr 8) and 0x7F
        if (node !in nodes) return
        val request = (id shr 15) and 1 == 1
        val type = (id shr 16) and 0xFF
        val tail = data.last().toInt()
        val key = listOf(source, node, type, request, tail and 0x1F)
        val payload = data.dropLast(1)
        val start = tail and 0x80 != 0
        val end = tail and 0x40 != 0
        val toggle = tail and 0x20 != 0
        val whole = if (start) {
            if (end) payload else { transfers[key] = Transfer(payload.toMutableList(), toggle); return }
        } else {
            val transfer = transfers[key] ?: return
            if (transfer.toggle == toggle) return // a repeated frame
            transfer.bytes += payload
            transfer.toggle = toggle
            if (!end) return
            transfers.remove(key)
            // A multi-frame transfer starts with the CRC of the type's signature and the payload.
            val signature = signature(type) ?: return
            val crc = transfer.bytes[0].toInt() or (transfer.bytes[1].toInt() shl 8)
            if (MathUtil.computeCrc16(signature, transfer.bytes.drop(2)) != crc) return
            transfer.bytes.drop(2)
        }
        received(node, source, type, request, tail and 0x1F, whole)
    }

    private fun received(node: Int, source: Int, type: Int, request: Boolean, transferId: Int, payload: List<UByte>) {
        when {
            request && type == UpgradeCommand.NODE_INFO.value ->
                transfer(node, type, nodeInfo(node), transferId, service = true, to = source)
            request && type == UpgradeCommand.BEGIN_FIRMWARE_UPDATE.value && payload.isNotEmpty() -> {
                if (node in updates) {
                    transfer(node, type, listOf(ERROR_IN_PROGRESS), transferId, service = true, to = source)
                    return
                }
                transfer(node, type, listOf(0u), transferId, service = true, to = source)
                // The first byte names the node that serves the file (0: the requester), the rest is its path.
                val server = payload[0].toInt().takeIf { it != 0 } ?: source
                updates[node] = Update(server, payload.drop(1))
                read(node)
            }
            !request && type == UpgradeCommand.FILE_READ.value -> {
                // Only the answer to the read asked last counts (a service response carries its request's transfer id).
                val update = updates[node]?.takeIf { it.server == source && it.transferId == transferId } ?: return
                val error = payload.getOrNull(0)?.toInt()?.or((payload.getOrNull(1)?.toInt() ?: 0) shl 8) ?: return
                if (error != 0) {
                    updates.remove(node)
                    readErrors[node] = error
                    return
                }
                val block = payload.drop(2)
                update.image.write(block.map { it.toByte() }.toByteArray())
                if (block.size == READ_SIZE) {
                    read(node)
                } else {
                    updates.remove(node)
                    firmware[node] = update.image.toByteArray()
                }
            }
        }
    }

    /** Makes [node] read [path] from the ground station (node 127) as in an update, whatever file the update named. */
    fun readFile(node: Int, path: String) {
        updates[node] = Update(GCS_NODE, path.map { it.code.toUByte() })
        read(node)
    }

    /** Asks the update's file server for the next block (file.Read: 40-bit offset, then the path). */
    private fun read(node: Int) {
        val update = updates.getValue(node)
        val offset = update.image.size().toLong()
        val payload = (0 until 5).map { (offset shr (8 * it)).toUByte() } + update.path
        update.transferId = nextId(node, UpgradeCommand.FILE_READ.value)
        update.askedAt = System.currentTimeMillis()
        transfer(node, UpgradeCommand.FILE_READ.value, payload, update.transferId, service = true, to = update.server, request = true)
    }

    private fun nodeStatus(node: Int, now: Long): List<UByte> {
        val (health, mode) = nodes.getValue(node)
        val uptime = ((now - bootTime) / 1000).toInt()
        val currentMode = if (node in updates) MODE_SOFTWARE_UPDATE else mode
        return listOf(uptime, uptime shr 8, uptime shr 16, uptime shr 24, (health shl 6) or (currentMode shl 3), 0, 0).map { it.toUByte() }
    }

    /** GetNodeInfo's response: NodeStatus, SoftwareVersion, HardwareVersion (no certificate) and the name. */
    private fun nodeInfo(node: Int): List<UByte> {
        val imageCrc = firmware[node]?.let { CRC32().apply { update(it) }.value } ?: 0L
        val software = listOf(1, 2, 3).map { it.toUByte() } + le(VCS_COMMIT.toLong(), 4) + le(imageCrc, 8)
        val hardware = listOf(3, 1).map { it.toUByte() } + List(16) { (node + it).toUByte() } + 0u.toUByte()
        return nodeStatus(node, System.currentTimeMillis()) + software + hardware + "standin.esc.$node".map { it.code.toUByte() }
    }

    /**
     * Sends [payload] from [node] as one transfer: framed by the app's builder (which numbers the frames for a
     * transfer from the ground station, node 127), each frame's id then made the node's own.
     */
    private fun transfer(node: Int, type: Int, payload: List<UByte>, transferId: Int, service: Boolean, to: Int = 0, request: Boolean = false) {
        val frames = UavCanFrameBuilder.buildFrames(to.coerceAtLeast(1), type, ArrayList(payload.map { ByteValue(it.toByte()) }), transferId, request, if (service) 16 else 0)
        val id = if (service) (PRIORITY shl 24) or (type shl 16) or ((if (request) 1 else 0) shl 15) or (to shl 8) or 0x80 or node
        else (PRIORITY shl 24) or (type shl 8) or node
        frames.filterIsInstance<UavCanFrame>().forEach { frame ->
            send(CanFrame(targetSystem = 255u, bus = 0u, len = frame.len.toUByte(), id = id.toUInt(),
                data = frame.data.map { (it as ByteValue).value.toUByte() }))
        }
    }

    private fun nextId(node: Int, type: Int): Int {
        val id = transferIds[node to type] ?: 0
        transferIds[node to type] = (id + 1) and 0x1F
        return id
    }

    private fun signature(type: Int): Long? = UpgradeCommand.entries.firstOrNull { it.value == type }
        ?.let { command -> DataTypeSignature.entries.firstOrNull { it.name == command.name } }?.getValue_s_VKNKU()

    private fun le(value: Long, bytes: Int) = (0 until bytes).map { (value shr (8 * it)).toUByte() }

    companion object {
        const val VCS_COMMIT = 0x00C0FFEE
        private const val PRIORITY = 16
        private const val GCS_NODE = 127
        private const val READ_SIZE = 256
        private const val READ_TIMEOUT_MS = 2000L
        private const val MODE_SOFTWARE_UPDATE = 3
        private val ERROR_IN_PROGRESS: UByte = 2u
    }
}
