package vehicle

/**
 * Written for the rebuild (missing from the first commit): the system id of the vehicle the app talks to.
 * FlyController sets [systemId] from the first accepted heartbeat and clears it on disconnect; the
 * controllers put [targetSystemId] into the target system of what they send (the shrunk build inlined that
 * read as r7.b_2.a3()).
 */
object VehicleTarget {
    var systemId: UByte? = null

    @JvmStatic
    @JvmName("getSystemId") // Java callers (GpsController, FlyController) read it as a byte
    fun getSystemId(): UByte = targetSystemId()

    /** For Java callers, which cannot read a UByte?: whether a heartbeat has set [systemId]. */
    @JvmStatic
    fun hasSystemId(): Boolean = systemId != null

    /** For Java callers, which cannot build a UByte: sets [systemId] from a heartbeat sender's id. */
    @JvmStatic
    fun setSystemIdFrom(id: Byte) {
        systemId = id.toUByte()
    }

    /** For Java callers (FlyController.setConnected(false)): forgets the heartbeat's system id. */
    @JvmStatic
    fun clearSystemId() {
        systemId = null
    }
}

/** 1, the usual autopilot system id, until a heartbeat has set [VehicleTarget.systemId]. */
fun targetSystemId(): UByte = VehicleTarget.systemId ?: 1u
