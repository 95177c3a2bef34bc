/*
 * Lambda wrapper that renders AppSettingScreens.SelectValueDialog from the captured value, dismiss
 * callback and onClick, passing p1 straight through.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import kotlin.jvm.internal.Lambda
import screens.AppSettingScreens

class DialogContentLambda(
    private val value: String,
    private val dismissCallback: () -> Unit,
    private val onClick: (Int) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (p, Int) -> Unit {
    override fun invoke(
        p1: p,
        i: Int
    ) {
        // The i argument is ignored; the stored changed mask goes to y_2.r with bit 0 forced on,
        // so 4 becomes 5.
        AppSettingScreens.SelectValueDialog(
            y_2.r(changed or 1),
            p1,
            value,
            dismissCallback,
            onClick
        )
    }
}
