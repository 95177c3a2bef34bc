package biz.selrevio.pilot.gnss.viewmodel

// Forwards RTCM data chunks to the fly controller, if one is set.
internal class GnssChunkSender(
    private val model: GNSSViewModel,
) : Function3<Byte, Byte, List<Byte>, Unit> {
    override fun invoke(totalSlices: Byte, index: Byte, chunkData: List<Byte>) {
        // With no fly controller set, the chunk is dropped without error.
        model.flyController?.sendGpsRtcmData(totalSlices.toByte(), index.toByte(), chunkData.map { it.toByte() })
    }
}
