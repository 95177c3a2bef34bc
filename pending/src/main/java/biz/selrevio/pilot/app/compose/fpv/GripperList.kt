/*
 * Composable content that shows a list whose entries come from GripperListBuilder, built from the
 * selected gripper state and the FPV view model.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.lazy.p
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.FpvViewModel

internal class GripperList(
    private val selectedGripper: MutableState<String>,
    private val viewModel: FpvViewModel
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Drawing happens unless i masked with 0xb equals 2 and H() returns true, when only V() is
        // called.
        if ((i and 0xb) != 2 || !(composer as w_2).H()) {
            p.a(q3_2.u(
                q3_2.i(Modifier, 45, 228), 80), null, null, false, null, null, null, false, GripperListBuilder(selectedGripper, viewModel), composer, 6, 254)
        } else {
            composer.V()
        }
    }
}
