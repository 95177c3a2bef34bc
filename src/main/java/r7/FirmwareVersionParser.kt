package r7

import com.divpundir.mavlink.definitions.common.AutopilotVersion

/**
 * Written for the rebuild (missing from the first commit): the readable parts of an AUTOPILOT_VERSION report,
 * as ParameterController.getVehicleInfo shows them ([versionNumber] without the leading "V").
 */
class FirmwareVersionInfo(
    val versionNumber: String,
    val versionType: String,
    val customVersion: String,
    val osVersion: String,
)

/**
 * Splits flight_sw_version (major, minor, patch, FIRMWARE_VERSION_TYPE in its four bytes, high to low), reads
 * the custom version (the git hash bytes) as hex and os_sw_version the same way as the flight version.
 */
fun parseFirmwareVersion(version: AutopilotVersion): FirmwareVersionInfo {
    val sw = version.flightSwVersion
    val number = "${(sw shr 24) and 0xFFu}.${(sw shr 16) and 0xFFu}.${(sw shr 8) and 0xFFu}"
    val type = when ((sw and 0xFFu).toInt()) {
        0 -> "dev"
        in 1..64 -> "alpha"
        in 65..128 -> "beta"
        in 129..192 -> "rc"
        255 -> "official"
        else -> ""
    }
    val custom = version.flightCustomVersion.joinToString("") { it.toString(16).padStart(2, '0') }
    val os = version.osSwVersion
    val osNumber = "${(os shr 24) and 0xFFu}.${(os shr 16) and 0xFFu}.${(os shr 8) and 0xFFu}"
    return FirmwareVersionInfo(number, type, custom, osNumber)
}
