/*
 * Shows one drawable chosen by the current AiRecState; reading the State inside the composable
 * makes a new value recompose it with the matching image.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R

class AiRecIndicator(private val aiRecState: State<AiRecState>) {
    @Composable
    operator fun invoke() {
        // States other than ON, OFF and TRACKING reach the empty else branch and draw nothing.
        when (aiRecState.value) {
            AiRecState.ON -> {
                // Icon tints with LocalContentColor by default, so this drawable takes the
                // surrounding color.
                Icon(
                    painter = androidx.compose.ui.res.painterResource(
                        id = R.drawable.ic_ai_rec_on
                    ),
                    contentDescription = null
                )
            }

            AiRecState.OFF -> {
                Icon(
                    painter = androidx.compose.ui.res.painterResource(
                        id = R.drawable.ic_ai_rec_off
                    ),
                    contentDescription = null
                )
            }

            AiRecState.TRACKING -> {
                // Image applies no tint, so the tracking drawable keeps its own colors.
                Image(
                    painter = androidx.compose.ui.res.painterResource(
                        id = R.drawable.ic_ai_track
                    ),
                    contentDescription = null
                )
            }

            else -> {
            }
        }
    }
}
