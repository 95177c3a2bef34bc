/*
 * Returns a remembered composable lambda that picks the AI recording icon from aiRecState each
 * time it is invoked.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R
import androidx.compose.ui.res.painterResource

@Composable
private fun AiRecIcon2(aiRecState: State<AiRecState>) = remember {
    @Composable {
        // The state is read inside the lambda, so the drawn icon follows changes even though the
        // lambda itself is created once.
        when (aiRecState.value) {
            AiRecState.ON -> Icon(
                painterResource(R.drawable.ic_ai_rec_on),
                null
            )

            AiRecState.OFF -> Icon(
                painterResource(R.drawable.ic_ai_rec_off),
                null,
            )

            // Tracking is drawn with Image rather than Icon, so the drawable keeps its own colours
            // instead of taking the content-colour tint.
            AiRecState.TRACKING -> Image(
                painter = painterResource(R.drawable.ic_ai_track),
                contentDescription = null
            )

            else -> {}
        }
    }
}
