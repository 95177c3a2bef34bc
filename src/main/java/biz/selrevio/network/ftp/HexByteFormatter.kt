package biz.selrevio.network.ftp

/**
 * Formats one byte as two hex digits, e.g. -1 gives ff and 10 gives 0a.
 */
object HexByteFormatter : Function1<Byte, CharSequence> {
    override fun invoke(
        modifier: Byte
    ): String = "%02x".format(modifier)
}
