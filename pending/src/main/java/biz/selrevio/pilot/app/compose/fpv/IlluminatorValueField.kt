/*
 * Wraps a text field from AppSettingScreens as a two-argument callback. The untyped invoke casts
 * its arguments to a p and an Int. The typed invoke then passes the stored text, the focus-lost
 * action and the change handler to AppSettingScreens.textField.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import callbacks.NoArgAction
import callbacks.TwoArgCallback
import callbacks.ValueCallback
import kotlin.jvm.internal.Lambda
import screens.AppSettingScreens

class IlluminatorValueField(
    private val value: String,
    private val onValueChange: ValueCallback,
    private val onFocusLost: NoArgAction,
    private val changed: Int
) : Lambda<Any?>(2), TwoArgCallback {
    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as p, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: p, i: Int) {
        // The flags passed on are the stored changed value with its lowest bit forced on, wrapped
        // by y_2.r. For example, 4 becomes 5 and 5 stays 5.
        AppSettingScreens.textField(
            y_2.r(changed or 1),
            composer,
            value,
            onFocusLost,
            onValueChange
        )
    }
}
