/*
 * Emits the entries of the photo-mode dropdown, one per TakePictureModeData in list order. Each
 * entry pairs its label from TakePhotoModeItemText with a TakePhotoModeItemClick that applies the
 * mode and closes the menu.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.foundation.layout.h0_2
import androidx.compose.material3.ba_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

import kotlin.jvm.internal.k_2

internal class TakePhotoModeMenuItems(
    private val takePhotoModes: List<TakePictureModeData>,
    private val viewModel: CorridorViewModel,
    private val expandedTakePhotoMode: MutableState<Boolean>,
) : (h0_2, Composer, Int) -> Unit {
    override fun invoke(
        scope: h0_2,
        composer: Composer,
        changed: Int,
    ) {

        // With these changed flags and a composer that allows skipping, the body is skipped and
        // the previously emitted entries stay in place.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            // An empty list emits no entries, and every entry gets the same view model and
            // expanded state.
            for (content in takePhotoModes) {
                z_2.f(
                    k_2.s(
                        composer,
                        112491077,
                        TakePhotoModeItemText(content)
                    ),
                    TakePhotoModeItemClick(
                        viewModel,
                        content,
                        expandedTakePhotoMode,
                    ),
                    null, null, null, false, null,
                    ba_2.b,
                    null,
                    composer, 6, 380,
                )
            }
        }
    }
}
