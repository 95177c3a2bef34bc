/*
 * Captures a title, a back callback and a flags value, then calls TitleBar with them and the flags
 * with the lowest bit set.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import common.TitleBar

class TitleBarLambda(
    private val title: String,
    private val onBack: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, force: Int) {
        TitleBar(title, onBack, composer, updateChangedFlags(changed or 1))
    }
}
