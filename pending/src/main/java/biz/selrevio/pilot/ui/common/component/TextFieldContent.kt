/*
 * Holds every argument for one UiHelpers.SettingTextField call and forwards them unchanged when
 * invoked, except for the flag words. changed gets bit 1 set before y_2.r, changed1 goes through
 * y_2.r as it is, and defaultFlags is passed directly. The i argument of invoke is never read, so
 * all flags come from construction.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.s_2
import uikit.UiHelpers

class TextFieldContent(
    private val modifier: s_2?,
    private val leadingIcon: ((androidx.compose.runtime.p, Int) -> Unit)?,
    private val trailingIcon: ((androidx.compose.runtime.p, Int) -> Unit)?,
    private val value: String?,
    private val placeholder: String?,
    private val onValueChange: (String) -> Unit,
    private val keyboardOptions: androidx.compose.foundation.text.x2_2,
    private val fontSize: Long,
    private val visualTransformation: androidx.compose.ui.text.input.x0_2,
    private val background: Long,
    private val border: Long,
    private val borderWidth: Float,
    private val shape: androidx.compose.ui.graphics.x0_2,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int,
) : (androidx.compose.runtime.p, Int) -> Unit {

    /**
     * Setting bit 1 can be repeated without effect: changed = 6 becomes 7, and changed = 7 stays
     * 7.
     */
    override fun invoke(p: androidx.compose.runtime.p, i: Int) {
        UiHelpers.SettingTextField(
            modifier,
            leadingIcon,
            trailingIcon,
            value,
            placeholder,
            onValueChange,
            keyboardOptions,
            fontSize,
            visualTransformation,
            background,
            border,
            borderWidth,
            shape,
            p,
            androidx.compose.runtime.y_2.r(changed or 1),
            androidx.compose.runtime.y_2.r(changed1),
            defaultFlags
        )
    }
}
