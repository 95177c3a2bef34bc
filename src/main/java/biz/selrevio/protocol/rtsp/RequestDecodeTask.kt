/*
 * Serializes one request and writes it to the client as UTF-8 bytes.
 */
package biz.selrevio.protocol.rtsp

class RequestDecodeTask(private val rtspClient2: RtspClient2, private val request: RtspRequest) {

    fun run() {
        val str = request.serialize()
        rtspClient2.writeData(str.toByteArray())
    }
}
