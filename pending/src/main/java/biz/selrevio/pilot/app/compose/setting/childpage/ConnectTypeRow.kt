/*
 * Captures a row's modifier, title, current value, the type-to-label map and the selection
 * callback, and renders SettingWidgets.ConnectTypeSelector with them when invoked.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import connection.ConnectionType
import widgets.SettingWidgets

internal class ConnectTypeRow(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val connectTypes: Map<ConnectionType, String>,
    private val onClick: (ConnectionType) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // The captured changed value gets bit 0 set and goes through updateChangedFlags, while
        // default is passed on unchanged as the last argument.
        SettingWidgets.ConnectTypeSelector(
            modifier,
            title,
            value,
            connectTypes,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
