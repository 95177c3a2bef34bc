/*
 * Calls NumericInputField again with the values captured at construction, including a possibly
 * null value and the needDelayInput flag. The given Composer and $default are passed straight
 * through.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.s_2

class TextInputFieldLambda(
    private val modifier: s_2?,
    private val title: String?,
    private val value: Float?,
    private val inputModifier: s_2?,
    private val needDelayInput: Boolean,
    private val onValueChange: (Float?) -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$force`: Int
    ) {
        // $changed or 1 turns 8 into 9 and leaves 9 as 9.
        NumericInputField(
            modifier,
            title,
            value,
            inputModifier,
            needDelayInput,
            onValueChange,
            `$composer`,
            androidx.compose.runtime.y_2.r(`$changed` or 1),
            `$default`
        )
    }
}
