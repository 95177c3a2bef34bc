package r7

import com.divpundir.mavlink.definitions.common.AutopilotVersion
import messages.MavDeviceInfo

/**
 * Written for the rebuild (missing from the first commit): the device identity a camera reports in
 * AUTOPILOT_VERSION (the message CameraController requests with id 148). The flight and middleware
 * versions read as parseFirmwareVersion reads them (major.minor.patch from the high bytes), the
 * board version and uid as decimal numbers.
 */
fun toMavDeviceInfo(version: AutopilotVersion): MavDeviceInfo {
    val info = MavDeviceInfo()
    info.officialVersion = versionString(version.flightSwVersion)
    info.middlewareVersion = versionString(version.middlewareSwVersion)
    info.boardVersion = version.boardVersion.toString()
    info.vendorId = version.vendorId.toInt()
    info.productId = version.productId.toInt()
    info.uid = version.uid.toString(10)
    return info
}

private fun versionString(sw: UInt): String = "${(sw shr 24) and 0xFFu}.${(sw shr 16) and 0xFFu}.${(sw shr 8) and 0xFFu}"
