/*
 * Returns a composable lambda that picks an icon from aiRecState. The state is read when the
 * lambda runs, so a state change recomposes it. States other than ON, OFF and TRACKING draw
 * nothing.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R

fun AiRecIconContent(
    aiRecState : State<AiRecState>
): @Composable () -> Unit = {
        when(aiRecState.value) {
            AiRecState.ON -> {
                Icon(painterResource(
                    R.drawable.ic_ai_rec_on
                ), null)
            }
            AiRecState.OFF -> {
                Icon(painterResource(
                    R.drawable.ic_ai_rec_off
                ), null)
            }
            // TRACKING uses Image, not Icon, so its drawable keeps its own colours instead of
            // taking the content tint.
            AiRecState.TRACKING -> {
                Image(painterResource(
                    R.drawable.ic_ai_track
                ), null)
            }
            else -> {
            }
        }
}
