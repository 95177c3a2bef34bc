package biz.selrevio.protocol.flycontrol.bootloader

/** Writes [data] to the session's port. */
internal class WriteBytesAction(
    private val session: BootloaderSession,
    private val data: ByteArray,
) {
    suspend operator fun invoke() {
        session.port.write(data)
    }
}
