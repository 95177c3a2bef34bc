// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.api

/**
 * The raw value of an enum field as it travels on the wire. It may hold a value that no entry of [E] has,
 * so two values compare by their number only.
 */
class MavEnumValue<E : MavEnum> private constructor(
    @get:JvmName("getValue_pVg5ArA")
    val value: UInt,
) {
    override fun equals(other: Any?): Boolean = other is MavEnumValue<*> && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "MavEnumValue(value=$value)"

    companion object {
        /** Wraps a raw value. Java: `MavEnumValue.Companion.fromValue_WZ4Q5Ns(int)`. */
        @JvmName("fromValue_WZ4Q5Ns")
        fun <E : MavEnum> fromValue(value: UInt): MavEnumValue<E> = MavEnumValue(value)

        /** Wraps the value of [entry]. */
        fun <E : MavEnum> of(entry: E): MavEnumValue<E> = MavEnumValue(entry.value)
    }
}

/** Kotlin shorthand for [MavEnumValue.of]. */
fun <E : MavEnum> E.wrap(): MavEnumValue<E> = MavEnumValue.of(this)
