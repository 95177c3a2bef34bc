// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_FTP_OPCODE (values from [io.dronefleet.mavlink.common.MavFtpOpcode]).
 */
enum class MavFtpOpcode(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    NONE(0u),
    TERMINATESESSION(1u),
    RESETSESSION(2u),
    LISTDIRECTORY(3u),
    OPENFILERO(4u),
    READFILE(5u),
    CREATEFILE(6u),
    WRITEFILE(7u),
    REMOVEFILE(8u),
    CREATEDIRECTORY(9u),
    REMOVEDIRECTORY(10u),
    OPENFILEWO(11u),
    TRUNCATEFILE(12u),
    RENAME(13u),
    CALCFILECRC(14u),
    BURSTREADFILE(15u),
    ACK(128u),
    NAK(129u),
    ;

    companion object : MavEnum.MavCompanion<MavFtpOpcode> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavFtpOpcode? = entries.firstOrNull { it.value == value }
    }
}
