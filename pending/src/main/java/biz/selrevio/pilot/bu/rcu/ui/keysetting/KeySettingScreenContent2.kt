package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import org.slf4j.helpers.g_2

internal class KeySettingScreenContent2(
    private val viewModel: KeySettingViewModel,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores flags and passes the captured changed value with bit 0 set, e.g. 4 becomes 5.
     */
    override fun invoke(composer: Composer, flags: Int) {
        g_2.q(viewModel, composer, y_2.r(changed or 1))
    }
}
