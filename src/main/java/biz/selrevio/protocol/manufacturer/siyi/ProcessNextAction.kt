package biz.selrevio.protocol.manufacturer.siyi

/**
 * Creates the next packet and sends it.
 */
class ProcessNextAction(private val rer: SIYIBaseProtocolWRer) : () -> Unit {
    override fun invoke() {
        val protocol = rer.createPacket()
        // If createPacket returns null, this throws NullPointerException and nothing is sent.
        rer.sendProtocol(protocol!!)
    }
}
