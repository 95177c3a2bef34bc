package biz.selrevio.pilot.bu.flight.airroute.viewmodel

/**
 * Forwards the fence upload progress to [onProgress]
 *
 */
internal class UploadFenceProgressCallback(
    private val onProgress: (Int) -> Unit
) : (Int) -> Unit {

    /**
     * Passes each value through unchanged, with no range check or filtering.
     */
    override fun invoke(progress: Int) {
        onProgress.invoke(progress)
    }

}
