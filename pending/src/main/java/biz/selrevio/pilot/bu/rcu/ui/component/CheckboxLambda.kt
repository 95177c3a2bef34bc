/*
 * Captures a checked flag, its change callback and a flags value, then calls RemindTodayOption
 * with them when invoked, setting the lowest flag bit.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CheckboxLambda(
    private val checked: Boolean,
    private val onCheckedChange: Function1<Boolean, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, force: Int) {
        RemindTodayOption(checked, onCheckedChange, composer, updateChangedFlags(changed or 1))
    }
}
