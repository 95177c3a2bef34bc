package app.rcu.decode

/**
 * Boxing and unboxing of kotlin.UByte / kotlin.UInt for the Java side of the rcu model: the
 * compiled code called UByte.box-impl / UInt.box-impl, which Java source cannot name.
 */
object UnsignedBox {
    @JvmStatic
    @JvmName("ubyte")
    fun ubyte(b: Byte): UByte? = b.toUByte()

    @JvmStatic
    @JvmName("uint")
    fun uint(i: Int): UInt? = i.toUInt()

    @JvmStatic
    @JvmName("byteOf")
    fun byteOf(u: UByte?): Byte = u!!.toByte()

    @JvmStatic
    @JvmName("shortOf")
    fun shortOf(u: UShort?): Short = u!!.toShort()

    @JvmStatic
    @JvmName("intOf")
    fun intOf(u: UInt?): Int = u!!.toInt()
}
