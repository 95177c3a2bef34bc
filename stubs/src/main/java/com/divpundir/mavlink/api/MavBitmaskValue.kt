// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.api

/** The raw value of a bitmask field: any combination of the flags of [E], compared by number. */
class MavBitmaskValue<E : MavEnum> private constructor(
    @get:JvmName("getValue_pVg5ArA")
    val value: UInt,
) {
    override fun equals(other: Any?): Boolean = other is MavBitmaskValue<*> && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "MavBitmaskValue(value=$value)"

    companion object {
        /** Wraps a raw value. Java: `MavBitmaskValue.Companion.fromValue_WZ4Q5Ns(int)`. */
        @JvmName("fromValue_WZ4Q5Ns")
        fun <E : MavEnum> fromValue(value: UInt): MavBitmaskValue<E> = MavBitmaskValue(value)
    }
}
