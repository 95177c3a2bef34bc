/*
 * Draws an icon for the AI recognition state held in the given State. The value is read during
 * composition, so the icon recomposes when the state changes. OFF and ON use Icon, which applies
 * the default content tint, while TRACKING uses Image, which draws the drawable untinted.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R

class AiRecIconComposableB(private val aiRecState: State<AiRecState>) {
    @Composable
    operator fun invoke() {
        // Any state other than these three draws nothing. Every branch passes a null
        // contentDescription, so the icon is treated as decorative.
        when (aiRecState.value) {
            AiRecState.OFF -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_ai_rec_off),
                    contentDescription = null
                )
            }

            AiRecState.ON -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_ai_rec_on),
                    contentDescription = null
                )
            }

            AiRecState.TRACKING -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_ai_track),
                    contentDescription = null,
                )
            }

            else -> {}
        }
    }
}
