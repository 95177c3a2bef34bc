package messages

/**
 * Written for the rebuild (missing from the first commit): the gimbal GimbalController tracks, as
 * its heartbeat (ids, empty vendor, model and firmware) or GIMBAL_DEVICE_INFORMATION created it.
 * lastSeen is the time in ms of its last heartbeat or information message; the controller's
 * timeout loop drops the gimbal 5 s after it.
 */
data class GimbalDevice(
    val systemId: UByte,
    val componentId: UByte,
    val vendor: String,
    val model: String,
    val firmware: String,
    var lastSeen: Long,
)
