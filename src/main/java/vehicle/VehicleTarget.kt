package vehicle

/**
 * Written for the rebuild (missing from the first commit): the system id of the vehicle the app talks to.
 * FlyController sets [systemId] from the first accepted heartbeat and clears it on disconnect; the
 * controllers put [getSystemId] into the target system of what they send (the shrunk build inlined that read
 * as r7.b_2.a3()).
 */
object VehicleTarget {
    var systemId: UByte? = null

    /** 1, the usual autopilot system id, until a heartbeat has set [systemId]. */
    @JvmStatic
    fun getSystemId(): UByte = systemId ?: 1u
}
