/*
 * Draws the capture-mode picker: a read-only text field that shows the name of the mode matching
 * the current takePhotoMode, a trailing icon, and a dropdown anchored at TOP_CENTER whose items
 * come from SurveyCaptureModeItems. captureExpanded is the state they all share. The icon reads
 * it, the dropdown opens while it is true, and both dismissing the menu and picking an item set it
 * back to false.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.ba_2
import androidx.compose.material3.rd
import androidx.compose.material3.z9_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.flight.airroute.model.CaptureModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import kotlin.jvm.internal.k_2
import org.slf4j.helpers.g_2

internal class SurveyCaptureModeMenu(
    private val captureModes: List<CaptureModeData>,
    private val captureExpanded: MutableState<Boolean>,
    private val takePhotoMode: State<*>,
    private val viewModel: SurveyViewModel
) : Function3<z9_2, p, Int, Unit> {
    
    override fun invoke(scope: z9_2, composer: p, integer: Int) {
        var dirty = integer
        // When the low bits (mask 14) of the flags are zero, they are filled in from the
        // composer's h check on scope, giving 4 if it returns true and 2 otherwise, so the skip
        // test below has a value to read.
        if (integer and 14 == 0) {
            dirty = integer or if ((composer as w_2).h(scope)) 4 else 2
        }
        if (dirty and 91 != 18 || !(composer as w_2).H()) {
            val modifier = q3_2.f(scope.b(androidx.compose.ui.p.b), 1.0f)
            // The first mode whose takePhotoMode equals the state value is shown; with no match,
            // or with an empty list, the field shows an empty string.
            val modeTextInput = captureModes.firstOrNull {
                it.takePhotoMode == takePhotoMode.value
            }?.name ?: ""
            val colors = ba_2.b(0L, 0L, 0L, 0L, 0L, composer, Int.MAX_VALUE)
            rd.b(
                modeTextInput,
                {},
                modifier,
                false,
                true,
                null,
                `ComposableSingletons$SurveySettingKt`.INSTANCE.`getLambda_3$siyipilot_prodUavRelease`(),
                null,
                null,
                k_2.s(composer, 1154415251, SurveyCaptureExpandedIcon(captureExpanded)),
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                colors,
                composer,
                806903856,
                12582912,
                0,
                4062632
            )
            val expanded = captureExpanded.value
            var it = captureExpanded
            val composerImpl = composer as w_2
            // Remembers the dismiss callback, keyed on the expanded state
            composerImpl.b0(1157296644)
            // A new SurveyCaptureExpandedToggle is stored only when h reports that captureExpanded
            // changed or the slot held o_2.a; otherwise the callback stored on an earlier pass is
            // reused.
            var stateChanged = composerImpl.h(it)
            var onDismiss = composerImpl.Q()
            if (stateChanged || onDismiss === o_2.a) {
                onDismiss = SurveyCaptureExpandedToggle(it)
                composerImpl.n0(onDismiss)
            }
            composerImpl.u(false)
            // expanded was read before the callback block, so the dropdown gets the open state as
            // it stood at the start of this pass.
            g_2.w(
                expanded,
                onDismiss as Function0<Unit>,
                AnchorPosition.TOP_CENTER,
                0L,
                0.0f,
                0.0f,
                0.0f,
                null,
                0L,
                k_2.s(composerImpl, -1668725731, SurveyCaptureModeItems(captureModes, viewModel, captureExpanded)),
                composerImpl,
                805306752,
                504
            )
        } else {
            (composer as w_2).V()
        }
    }
}
