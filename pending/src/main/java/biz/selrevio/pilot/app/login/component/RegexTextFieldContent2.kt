/*
 * Calls validatedTextField with the captured value, onValueChange, placeholder, modifier, regex
 * and default plus p1, ignoring p2. changed goes through y_2.r with bit 0 set, so 2 becomes 3.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.p
import shared.validatedTextField

class RegexTextFieldContent2(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val placeholder: String,
    private val modifier: androidx.compose.ui.s_2,
    private val regex: Regex,
    private val changed: Int,
    private val default: Int,
) : (p?, Int) -> Unit {
    override fun invoke(p1: p?, p2: Int) {
        validatedTextField(
            value, onValueChange, placeholder, modifier, regex, p1, androidx.compose.runtime.y_2.r(changed or 1), default
        )
    }
}
