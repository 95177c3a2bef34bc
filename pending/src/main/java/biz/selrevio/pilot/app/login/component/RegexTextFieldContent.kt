/*
 * Holds every argument of an AppSettingScreens.RegexTextField call, such as the weight,
 * placeholder, current value, regex and change callback, and repeats that call whenever invoked as
 * a (Composer, Int) lambda.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import settings.AppSettingScreens

class RegexTextFieldContent(
    private val modifier: Modifier,
    private val weight: Float,
    private val placeholder: String,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val regex: Regex,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The Int parameter is unused; changed is sent with bit 1 set through y_2.r, so 0 becomes 1
     * and 3 stays 3. The defaultFlags value is forwarded unchanged.
     */
    override fun invoke(composer: Composer, i: Int) {
        AppSettingScreens.RegexTextField(
            modifier,
            weight,
            placeholder,
            value,
            onValueChange,
            regex,
            composer,
            y_2.r(changed or 1),
            defaultFlags
        )
    }
}
