/*
 * Replays an EditableTextField call as a Composer-and-flags function, using the field settings
 * captured at construction. These settings are the text, placeholder, icons, keyboard options,
 * colours, border, shape and change callback. invoke ignores its own flags and forwards the two
 * stored change values and default instead.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import widget.EditableTextField

/**
 * Recomposes the text field with the captured arguments.
 */
class InputFieldContent(
    private val modifier: Modifier,
    private val leadingIcon: Function2<Composer, Int, Unit>,
    private val trailingIcon: Function2<Composer, Int, Unit>,
    private val value: String,
    private val placeholder: String,
    private val onValueChange: Function1<String, Unit>,
    private val keyboardOptions: KeyboardOptions,
    private val fontSize: Long,
    private val visualTransformation: VisualTransformation,
    private val background: Long,
    private val border: Long,
    private val borderWidth: Float,
    private val shape: Shape,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Only changed gets bit 0 forced on: a stored changed of 8 becomes 9, while changed1 goes
        // through updateChangedFlags as it is and default is passed unchanged.
        EditableTextField(modifier, leadingIcon, trailingIcon, value, placeholder, onValueChange, keyboardOptions, fontSize, visualTransformation, background, border, borderWidth, shape, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), default)
    }
}
