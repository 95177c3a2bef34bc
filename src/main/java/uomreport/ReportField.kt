package uomreport

/**
 * Written for the rebuild (missing from the first commit): the fields of the binary remote-ID
 * flight-status report (UomFlightStatusReporter), in the order their values follow each other in
 * the payload. The report starts with three flag bytes that say which fields it holds: each byte
 * carries seven fields in bits 7..1 ([byteIdx] is the flag byte, [bitMask] the field's bit), and bit 0
 * of a flag byte says another flag byte follows (set in the first two, clear in the last, as the
 * reporter forces them).
 */
enum class ReportField(val byteIdx: Int, val bitMask: Byte) {
    F_UNIQUE_ID(0, 0x80.toByte()),
    F_REG_MARK(0, 0x40),
    F_RUN_CAT(0, 0x20),
    F_UA_CAT(0, 0x10),
    F_STATION_TYPE(0, 0x08),
    F_STATION_POS(0, 0x04),
    F_STATION_ALT(0, 0x02),
    F_UA_POS(1, 0x80.toByte()),
    F_TRACK_ANGLE(1, 0x40),
    F_GROUND_SPEED(1, 0x20),
    F_REL_ALT(1, 0x10),
    F_VERT_SPEED(1, 0x08),
    F_GEO_ALT(1, 0x04),
    F_PRESS_ALT(1, 0x02),
    F_RUN_STATUS(2, 0x80.toByte()),
    F_COORD_SYS(2, 0x40),
    F_H_ACC(2, 0x20),
    F_V_ACC(2, 0x10),
    F_S_ACC(2, 0x08),
    F_TIME(2, 0x04),
    F_TIME_ACC(2, 0x02),
}

/** The name UomFlightStatusReporter uses for the time-stamp accuracy classes. */
typealias TimeAccuracy = rid.report.TimestampAccuracy
