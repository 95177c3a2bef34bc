/*
 * Maps tracker states onto the view model's AI recognition state.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.log.Log2
import app.camera.TrackState
import kotlinx.coroutines.flow.update

class AiTrackStateObserver(private val viewModel: CameraViewModel) : (TrackState)->Unit{
    override fun invoke(state: TrackState) {
        Log2.debug("init, aiTrackState: $state", "ConnectionViewModel")

        // TRACKING is set from any prior value. LOST drops back to ON only when the state was
        // TRACKING. Any other combination leaves the state unchanged.
        if (state == TrackState.TRACKING) {
            viewModel.aiRecState.update { _ ->
                AiRecState.TRACKING
            }
        } else if(state==TrackState.LOST&&viewModel.aiRecState.value==AiRecState.TRACKING){
            viewModel.aiRecState.update { _ -> AiRecState.ON }
        }
    }
}
