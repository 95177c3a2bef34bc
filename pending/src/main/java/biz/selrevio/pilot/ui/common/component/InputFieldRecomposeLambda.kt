/*
 * Replays one inputTextField call with the stored modifier, value, input modifier and two
 * callbacks whenever invoke receives a Composer. The flags argument is not used. changed gets its
 * low bit set before updateChangedFlags, and default is passed as given.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.screens.inputTextField

class InputFieldRecomposeLambda(
    private val modifier: Modifier,
    private val value: String,
    private val inputModifier: Modifier,
    private val filter: (String) -> Unit,
    private val inputCallback: (String) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        inputTextField(modifier, value, inputModifier, filter, inputCallback, composer, updateChangedFlags(changed or 1), default)
    }
}
