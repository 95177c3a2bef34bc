package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import settings.SettingItem

// Recomposes the setting item with the same arguments
internal fun SettingItemWrapper(
    modifier: Modifier,
    painter: Painter,
    title: String,
    message: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isEdit: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
): @Composable () -> Unit = {
    SettingItem(
        modifier,
        painter,
        title,
        message,
        checked,
        onCheckedChange,
        isEdit,
        onEditClick,
        onDeleteClick
    )
}
