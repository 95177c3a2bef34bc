/*
 * Renders the cancel button's text as a composable lambda with a RowScope receiver. It reads
 * executeStepState, so the label follows the current step. Every step except INITIAL and
 * MISSION_UPLOADING shows the previous-step string. Those two show the cancel string, which
 * matches the steps where CancelAction calls onCancel.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.execute

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.app.viewmodels.resolveStringResource

import com.reebot.unigcs.R

internal class CancelButtonLabel(private val executeStepState: MutableState<ExecuteStep>) :
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // When the changed flags masked with 0x51 equal 16 and the composer is skipping, the group
        // is skipped and no new Text is emitted.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(
            if (executeStepState.value != ExecuteStep.INITIAL && (executeStepState.value != ExecuteStep.MISSION_UPLOADING)) {
                resolveStringResource(
                    composer,
                    -1528855605,
                    R.string.mission_step_prev,
                    composer,
                    false
                )
            } else {
                resolveStringResource(composer, -1528855691, R.string.mission_step_cancel, composer, false)
            },
            null, 0L, 0L,
            null, null, null, 0L,
            null, null,
            0L, 0, false, 0, 0, null, null, composer,
            0, 0, 131070
        )
    }
}
