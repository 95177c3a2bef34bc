package biz.selrevio.pilot.gnss.viewmodel

// Forwards RTCM data chunks to the fly controller, if one is set.
internal class RtkChunkSender(
    private val model: RTKControlViewModel,
) : Function3<UByte, UByte, List<UByte>, Unit> {
    override fun invoke(totalSlices: UByte, index: UByte, chunkData: List<UByte>) {

        // Skipped when no fly controller is set; the chunk is not retried.
        model.flyController?.sendGpsRtcmData(totalSlices, index, chunkData)
    }
}
