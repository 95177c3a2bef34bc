package biz.selrevio.protocol.rtsp

/**
 * An RTCP receiver report (RFC 3550, packet type 201) from clientSsrc with one report block for
 * serverSsrc: 32 bytes, big-endian. The reception statistics (fraction lost, cumulative lost,
 * highest sequence number, jitter, LSR, DLSR) are sent as zero; the report keeps the sender's
 * session alive.
 */
fun buildReceiverReport(clientSsrc: Int, serverSsrc: Int): ByteArray {
    val rr = ByteArray(32)
    // V=2, P=0, RC=1; PT=201; length = 7 (32-bit words minus one)
    rr[0] = 0x81.toByte()
    rr[1] = 201.toByte()
    rr[2] = 0
    rr[3] = 7
    for (i in 0 until 4) {
        rr[4 + i] = (clientSsrc ushr (24 - 8 * i)).toByte()
        rr[8 + i] = (serverSsrc ushr (24 - 8 * i)).toByte()
    }
    return rr
}
