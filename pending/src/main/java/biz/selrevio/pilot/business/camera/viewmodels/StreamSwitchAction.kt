/*
 * After a 500 ms pause, takes whichever stream is not the view model's current one. If the
 * repository reports that stream at 1920x1080, it asks the repository to set it to 1280x720. It
 * returns early when the current stream is neither Main nor Sub. The connection repository comes
 * from the application's Hilt entry point.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.StreamType
import biz.selrevio.pilot.app.AppComponent2
import biz.selrevio.pilot.camera.model.CameraConnRepository
import dagger.hilt.android.EntryPointAccessors
import di.ShutdownListener
import kotlinx.coroutines.delay

internal class StreamSwitchAction(
    private val viewModel: CameraViewModel
) {
    suspend operator fun invoke() {
        delay(500L)
        val cameraStream = viewModel.cameraStream
        var nextStream: StreamType? = null
        when (cameraStream) {
            StreamType.Main -> nextStream = StreamType.Sub
            StreamType.Sub -> nextStream = StreamType.Main
            else -> return
        }

        val context = viewModel.context
        val cameraRepository: CameraConnRepository =
            (EntryPointAccessors.fromApplication(context, ShutdownListener::class.java) as AppComponent2)
                .cameraRepositoryProvider.get()
        val streamParams = cameraRepository.getStreamParams(nextStream)
        // Limit the other stream to 720p when it runs at 1080p.
        if (streamParams?.resolutionW == 1920 && streamParams.resolutionH == 1080) {
            cameraRepository.updateResolution(nextStream, 1280, 720)
        }
    }
}
