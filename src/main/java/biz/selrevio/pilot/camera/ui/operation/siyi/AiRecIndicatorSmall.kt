/*
 * Renders the drawable matching the current AiRecState with the same mapping as AiRecIndicator;
 * reading the State here recomposes the indicator whenever the value changes.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R

class AiRecIndicatorSmall(private val aiRecState: State<AiRecState>) {
    @Composable
    operator fun invoke() {
        // Values besides ON, OFF and TRACKING fall to the empty else and render nothing.
        when (aiRecState.value) {
            AiRecState.ON -> {
                Icon(
                    painter = androidx.compose.ui.res.painterResource(
                        id = R.drawable.ic_ai_rec_on
                    ),
                    contentDescription = null
                )
            }

            // Drawn through Icon, so the off drawable is tinted with LocalContentColor.
            AiRecState.OFF -> {
                Icon(
                    painter = androidx.compose.ui.res.painterResource(
                        id = R.drawable.ic_ai_rec_off
                    ),
                    contentDescription = null
                )
            }

            AiRecState.TRACKING -> {
                // Unlike the Icon branches, Image leaves the tracking drawable in its original
                // colors.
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
