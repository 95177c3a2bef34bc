/*
 * Decodes node version info from a bit list. The offset field is a bit position that is advanced
 * in place. It first skips the software section of the given byte size, then parses a hardware
 * version block at that position. Whatever payload follows is read as the ASCII name. When a
 * hardware block could be parsed, it stores both versions in uavCanNodeInfoExt.
 */
package biz.selrevio.core.flycontrol.dronecan

import app.log.Log2
import messages.UavCanNodeInfoExt
import messages.UavHardwareVersion
import messages.UavSoftwareVersion
import com.divpundir.mavlink.definitions.common.UavcanNodeInfo as VersionInfo

class HardwareInfoDecoder(
    var offset: Int,
    val bitData: List<Int>,
    val payload: MutableList<UByte>,
    var uavCanNodeInfoExt: UavCanNodeInfoExt?,
) : (Int, UavSoftwareVersion?) -> Unit {
    override fun invoke(size: Int, soft: UavSoftwareVersion?) {
        // size counts bytes but offset counts bits, so a size of 3 moves offset by 24.
        offset += size * 8
        Log2.debug("soft:$soft", "CanDecoder")
        soft ?: return
        invoke(bitData, offset) { byteOffset, hardware ->
            offset += byteOffset * 8
            // Converts the bit offset to a byte index and clamps it, so an offset past the end
            // gives an empty name instead of an out-of-range subList.
            val nameStart = (offset / 8).coerceIn(0, payload.size)
            val name = DroneCanBits.bytesToAscii(payload.subList(nameStart, payload.size))
            Log2.debug("name:$name", "CanDecoder")
            // Hardware is null only when fewer than 152 bits remain; then nothing is stored and
            // offset is not advanced.
            if (hardware != null) {
                @Suppress("UNCHECKED_CAST")
                val versionInfo = VersionInfo(
                    0uL, 0u, name,
                    hardware.major.toUByte(), hardware.minor.toUByte(), hardware.uniqueId as List<UByte>,
                    soft.major.toUByte(), soft.minor.toUByte(), soft.vcsCommit.toUInt()
                )
                uavCanNodeInfoExt = UavCanNodeInfoExt(versionInfo, soft.imageCrc)
            }
        }
    }

    // Layout: 8-bit major, 8-bit minor, 128-bit unique id, 8-bit certificate length, certificate
    private operator fun invoke(
        bits: List<Int>,
        start: Int,
        callback: (Int, UavHardwareVersion?) -> Unit
    ) {
        // The 152 bits are the fixed part: 8 + 8 + 128 + 8.
        if (start < 0 || bits.size - start < 152) {
            callback(0, null)
            return
        }
        val rest = bits.subList(start, bits.size).toMutableList()
        var remaining: MutableList<Int> = rest
        var end = start + 152
        val hardware = UavHardwareVersion().apply {
            major = DroneCanBits.readBits(8, remaining)
            minor = DroneCanBits.readBits(8, remaining)
            uniqueId = DroneCanBits.packBits(rest.subList(0, 128))
            if (rest.size > 128) {
                remaining = rest.subList(128, rest.size)
            }
            val certificateLen = DroneCanBits.readBits(8, remaining)
            Log2.debug("certificateLen:$certificateLen", "CanDecoder")
            val certificateBits = certificateLen * 8
            // The certificate is read only if all its bits fit; otherwise end stays at start +
            // 152.
            if (end + certificateBits <= bits.size) {
                certificate = DroneCanBits.packBits(remaining.subList(0, certificateBits))
                end += certificateBits
            }
        }
        Log2.debug("uavHardwareVersion:$hardware")
        // Rounds consumed bits up to bytes: 152 bits give 19, and a 4-byte certificate makes 184
        // bits, giving 23.
        callback((end - start + 7) / 8, hardware)
    }
}
