/*
 * Composable content that hands z_2.c a modifier from q3_2.u with 300f and a k_2.s lambda under a
 * fixed key; that lambda wraps ContextErrorCallback, built from both switch states and the view
 * model.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class LogSwitchSection(
    private val printLogSwitch: State<Boolean>,
    private val viewmodel: AppSettingViewModel,
    private val saveLogSwitch: State<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // H() is consulted only when the changed bits masked by 0xB equal 0x2; a true result calls
        // V() and returns before any content is emitted.
        if ((changed and 0xB) == 0x2) {
            val composer_ = composer as w_2
            if (composer_.H()) {
                composer_.V()
                return
            }
        }
        z_2.c(
            androidx.compose.foundation.layout.q3_2.u(Modifier, 300f), null, null, null, null,
            kotlin.jvm.internal.k_2.s(
                composer, -1414614483,
                ContextErrorCallback(printLogSwitch, viewmodel, saveLogSwitch)
            ),
            composer, 196614, 30
        )
    }
}
