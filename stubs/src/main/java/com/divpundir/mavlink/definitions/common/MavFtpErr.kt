// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink enum values).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnum

/**
 * MAVLink enum MAV_FTP_ERR (values from [io.dronefleet.mavlink.common.MavFtpErr]).
 */
enum class MavFtpErr(
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    override val value: UInt,
) : MavEnum {
    NONE(0u),
    FAIL(1u),
    FAILERRNO(2u),
    INVALIDDATASIZE(3u),
    INVALIDSESSION(4u),
    NOSESSIONSAVAILABLE(5u),
    EOF(6u),
    UNKNOWNCOMMAND(7u),
    FILEEXISTS(8u),
    FILEPROTECTED(9u),
    FILENOTFOUND(10u),
    ;

    companion object : MavEnum.MavCompanion<MavFtpErr> {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        override fun getEntryFromValueOrNull(value: UInt): MavFtpErr? = entries.firstOrNull { it.value == value }
    }
}
