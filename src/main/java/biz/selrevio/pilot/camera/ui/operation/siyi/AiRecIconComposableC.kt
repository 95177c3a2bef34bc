/*
 * Draws an icon for the AI recognition state held in the given State, calling Icon and Image by
 * their fully qualified names. Reading the value during composition makes the icon recompose when
 * the state changes. OFF and ON get Icon's default content tint, while TRACKING uses Image and
 * draws untinted.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R

class AiRecIconComposableC(private val aiRecState: State<AiRecState>) {
    @Composable
    operator fun invoke() {
        // Any state other than these three draws nothing. A null contentDescription in every
        // branch marks the icon as decorative.
        when (aiRecState.value) {
            AiRecState.OFF -> {
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.ic_ai_rec_off),
                    contentDescription = null
                )
            }

            AiRecState.ON -> {
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.ic_ai_rec_on),
                    contentDescription = null
                )
            }

            AiRecState.TRACKING -> {
                androidx.compose.foundation.Image(
                    painter = painterResource(id = R.drawable.ic_ai_track),
                    contentDescription = null,
                )
            }

            else -> {}
        }
    }
}
