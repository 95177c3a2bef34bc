/*
 * Sends a query from the owner's protocol builder and awaits no reply.
 */
package biz.selrevio.protocol.camera.siyi

class ProtocolSyncLambda(
    private val owner: SIYICameraControl,
) {
    suspend operator fun invoke() {
        val query = owner.resolveProtocol().withQuery()
        owner.sendProtocol(query)
    }
}
