/*
 * Builds column content holding two control icon buttons, with focus-in placed above focus-out,
 * each given its own callback and drawable. The returned lambda must run inside a ColumnScope
 * composition.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R
import screens.AppSettingScreens

fun FocusButtonsLayout(onFocusIn: (Boolean) -> Unit, onFocusOut: (Boolean) -> Unit): @Composable ColumnScope.() -> Unit = {
        AppSettingScreens.ControlIconButton(onFocusIn, painterResource(R.drawable.ic_focus_in))
        AppSettingScreens.ControlIconButton(onFocusOut, painterResource(R.drawable.ic_focus_out))
}
