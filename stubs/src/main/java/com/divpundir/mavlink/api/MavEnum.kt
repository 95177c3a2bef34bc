// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.api

/** An entry of a MAVLink enum. Java sees the value as `getValue_pVg5ArA()`. */
interface MavEnum {

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue_pVg5ArA")
    val value: UInt

    /** Looks entries up by their numeric value; implemented by each enum's companion. */
    interface MavCompanion<E : MavEnum> {

        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getEntryFromValueOrNull_WZ4Q5Ns")
        fun getEntryFromValueOrNull(value: UInt): E?
    }
}
