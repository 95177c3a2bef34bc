// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.definitions

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavEnum
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.serialization.truncateZeros
import io.dronefleet.mavlink.annotations.MavlinkFieldInfo
import io.dronefleet.mavlink.annotations.MavlinkMessageInfo
import io.dronefleet.mavlink.util.WireFieldInfoComparator
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType

/** An extension field that a newer MAVLink definition appends after the ones io.dronefleet knows. */
internal class ExtraField(val name: String, val unitSize: Int)

/**
 * Payload codec of one standard message class. The message id, CRC extra, field sizes, signedness and wire
 * order all come from the io.dronefleet.mavlink class [dronefleetClass] (its @MavlinkMessageInfo and
 * @MavlinkFieldInfo annotations, ordered by its WireFieldInfoComparator); the values are read from the property
 * backing fields of [messageClass] and written into those of [builderClass], whose property names are the
 * io.dronefleet property names.
 */
internal class MessageCodec<T : Any>(
    dronefleetClass: Class<*>,
    messageClass: Class<T>,
    private val builderClass: Class<*>,
    private val build: (Any) -> T,
    extras: List<ExtraField> = emptyList(),
) {
    private class Slot(
        val offset: Int,
        val unitSize: Int,
        val count: Int,
        val messageField: Field,
        val builderField: Field,
    ) {
        val size: Int get() = unitSize * count
    }

    val id: UInt
    val crcExtra: Byte
    private val slots: List<Slot>
    private val v1Size: Int
    private val fullSize: Int

    init {
        val info = dronefleetClass.getAnnotation(MavlinkMessageInfo::class.java)
            ?: error("${dronefleetClass.name} has no @MavlinkMessageInfo")
        id = info.id.toUInt()
        crcExtra = info.crc.toByte()
        val comparator = WireFieldInfoComparator()
        val wireOrder = dronefleetClass.methods
            .mapNotNull { m -> m.getAnnotation(MavlinkFieldInfo::class.java)?.let { m.name to it } }
            .sortedWith { a, b -> comparator.compare(a.second, b.second) }
        var offset = 0
        var v1 = 0
        val list = ArrayList<Slot>()
        fun add(name: String, unitSize: Int, count: Int, extension: Boolean) {
            list += Slot(
                offset, unitSize, count,
                backingField(messageClass, name),
                backingField(builderClass, name),
            )
            offset += unitSize * count
            if (!extension) v1 = offset
        }
        for ((name, field) in wireOrder) add(name, field.unitSize, maxOf(1, field.arraySize), field.extension)
        for (extra in extras) add(extra.name, extra.unitSize, 1, true)
        slots = list
        v1Size = v1
        fullSize = offset
    }

    private fun backingField(owner: Class<*>, name: String): Field =
        owner.getDeclaredField(name).apply { isAccessible = true }

    fun serializeV1(message: T): ByteArray = encode(message).copyOf(v1Size)

    fun serializeV2(message: T): ByteArray = encode(message).truncateZeros()

    fun deserialize(bytes: ByteArray): T {
        val builder = builderClass.getDeclaredConstructor().newInstance()
        for (slot in slots) read(bytes, slot, builder)
        return build(builder)
    }

    private fun encode(message: T): ByteArray {
        val payload = ByteArray(fullSize)
        for (slot in slots) {
            when (val value = slot.messageField.get(message)) {
                is String -> {
                    val raw = value.encodeToByteArray()
                    raw.copyInto(payload, slot.offset, 0, minOf(raw.size, slot.size))
                }
                is List<*> -> {
                    require(value.size <= slot.count) { "${slot.messageField.name} holds ${value.size} items, room for ${slot.count}" }
                    value.forEachIndexed { i, item -> putBits(payload, slot.offset + i * slot.unitSize, slot.unitSize, bitsOf(item)) }
                }
                else -> putBits(payload, slot.offset, slot.unitSize, bitsOf(value))
            }
        }
        return payload
    }

    private fun read(payload: ByteArray, slot: Slot, builder: Any) {
        val field = slot.builderField
        fun bits(index: Int): Long {
            var result = 0L
            val start = slot.offset + index * slot.unitSize
            for (i in 0 until slot.unitSize) {
                val b = payload.getOrElse(start + i) { 0 }.toLong() and 0xFF
                result = result or (b shl (8 * i))
            }
            return result
        }
        when (field.type) {
            java.lang.Byte.TYPE -> field.setByte(builder, bits(0).toByte())
            java.lang.Short.TYPE -> field.setShort(builder, bits(0).toShort())
            Integer.TYPE -> field.setInt(builder, bits(0).toInt())
            java.lang.Long.TYPE -> field.setLong(builder, bits(0))
            java.lang.Float.TYPE -> field.setFloat(builder, Float.fromBits(bits(0).toInt()))
            java.lang.Double.TYPE -> field.setDouble(builder, Double.fromBits(bits(0)))
            String::class.java -> {
                val raw = ByteArray(slot.size) { payload.getOrElse(slot.offset + it) { 0 } }
                val end = raw.indexOf(0.toByte()).let { if (it < 0) raw.size else it }
                field.set(builder, raw.decodeToString(0, end))
            }
            MavEnumValue::class.java -> field.set(builder, MavEnumValue.fromValue<MavEnum>(bits(0).toUInt()))
            MavBitmaskValue::class.java -> field.set(builder, MavBitmaskValue.fromValue<MavEnum>(bits(0).toUInt()))
            List::class.java -> {
                val element = (field.genericType as ParameterizedType).actualTypeArguments[0]
                field.set(builder, List(slot.count) { boxElement(element, bits(it)) })
            }
            else -> error("unsupported field type ${field.type} of ${field.name}")
        }
    }

    private fun boxElement(element: java.lang.reflect.Type, bits: Long): Any = when (element) {
        UByte::class.java -> bits.toUByte()
        UShort::class.java -> bits.toUShort()
        UInt::class.java -> bits.toUInt()
        ULong::class.java -> bits.toULong()
        java.lang.Byte::class.java -> bits.toByte()
        java.lang.Short::class.java -> bits.toShort()
        Integer::class.java -> bits.toInt()
        java.lang.Long::class.java -> bits
        java.lang.Float::class.java -> Float.fromBits(bits.toInt())
        java.lang.Double::class.java -> Double.fromBits(bits)
        else -> error("unsupported list element type $element")
    }

    private fun bitsOf(value: Any?): Long = when (value) {
        is Byte -> value.toLong()
        is Short -> value.toLong()
        is Int -> value.toLong()
        is Long -> value
        is UByte -> value.toLong()
        is UShort -> value.toLong()
        is UInt -> value.toLong()
        is ULong -> value.toLong()
        is Float -> value.toRawBits().toLong()
        is Double -> value.toRawBits()
        is MavEnumValue<*> -> value.value.toLong()
        is MavBitmaskValue<*> -> value.value.toLong()
        else -> error("unsupported field value $value")
    }

    private fun putBits(payload: ByteArray, offset: Int, size: Int, bits: Long) {
        for (i in 0 until size) payload[offset + i] = (bits ushr (8 * i)).toByte()
    }
}
