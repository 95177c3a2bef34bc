package biz.selrevio.core.flycontrol.controller.microservices.esc

/**
 * Written for the rebuild (missing from the first commit): the faults a SIYI ESC reports in the
 * faultFlags of SIYI_ESC_FAULT_STATUS; EscController keeps the entries whose [mask] bit is set and
 * the top bar names each (TopBarFaultMessageMapper, whose exhaustive when lists these eleven).
 * The masks are one bit per entry in that order, low bit first: an inference, the code shows no
 * numbers.
 */
enum class EscAlarm(val mask: Int) {
    LOW_VOLTAGE(1 shl 0),
    OVER_VOLTAGE(1 shl 1),
    OP_AMP_ERROR(1 shl 2),
    MOSFET_SHORT(1 shl 3),
    PHASE_LOSS(1 shl 4),
    THROTTLE_LOST(1 shl 5),
    THROTTLE_NOT_ZERO(1 shl 6),
    STALL(1 shl 7),
    ESC_OVER_TEMP(1 shl 8),
    CAP_OVER_TEMP(1 shl 9),
    OVER_CURRENT(1 shl 10),
}
