/*
 * Formats one byte as two lowercase hex digits, for example 10 as 0a and -1 as ff.
 */
package biz.selrevio.pilot.gnss.viewmodel

/**
 * 字节格式化函数
 *
 * 将字节格式化为两位十六进制字符
 */
object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return String.format("%02x", value)
    }
}
