/*
 * Builds the content of the capture-mode dropdown by emitting one menu item for each entry in
 * captureModes. Each item is titled by SurveyCaptureModeTitle and wired to
 * SurveyCaptureModeSelect, so picking it sends that mode's takePhotoMode to the view model and
 * closes the menu through the shared captureExpanded state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.ba_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.bu.flight.airroute.model.CaptureModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import kotlin.jvm.internal.k_2

internal class SurveyCaptureModeItems(
    private val captureModes: List<CaptureModeData>,
    private val viewModel: SurveyViewModel,
    private val captureExpanded: MutableState<Boolean>
) : Function3<h0_2, p, Int, Unit> {

    override fun invoke(scope: h0_2, composer: p, integer: Int) {
        // Items are built unless the flags masked with 0x51 equal 0x10 and H on the composer
        // returns true, in which case only V is called.
        if (integer and 0x00000051 != 0x00000010 || !(composer as w_2).H()) {
            // One menu item per capture mode
            captureModes.forEach {
                val modifier = q3_2.u(androidx.compose.ui.p.b, 280)
                z_2.f(
                    k_2.s(composer, 40676329, SurveyCaptureModeTitle(it)),
                    SurveyCaptureModeSelect(viewModel, it, captureExpanded),
                    modifier,
                    null,
                    null,
                    false,
                    null,
                    ba_2.b,
                    null,
                    composer,
                    390,
                    376
                )
            }
        } else {
            (composer as w_2).V()
        }
    }
}
