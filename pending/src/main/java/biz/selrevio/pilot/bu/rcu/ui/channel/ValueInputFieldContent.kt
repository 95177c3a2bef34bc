/*
 * Stores a title, the current text and a change callback so that TitledValueField can be invoked
 * as a (Composer, Int) function. invoke ignores its flags argument and forwards the stored changed
 * value with the lowest bit set.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.TitledValueField

class ValueInputFieldContent(
    private val title: String,
    private val value: String,
    private val valueChange: (String) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        TitledValueField(title, value, valueChange, composer, updateChangedFlags(changed or 1))
    }
}
