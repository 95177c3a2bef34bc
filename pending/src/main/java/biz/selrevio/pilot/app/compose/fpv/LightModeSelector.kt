/*
 * Builds the light mode drop-down as a column of three menu entries, each followed by a divider.
 * Each entry's click action is an action object built from the same model and the same list
 * visibility state. This lets every action close the list that shows it.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import com.reebot.unigcs.R
import widgets.MenuTextItem

/**
 * 创建灯光模式的下拉选择
 * @param model 照明灯模型
 * @param showLightMode 灯光模式选择列表的显示状态
 */
@Composable
fun LightModeSelector(
    model: IlluminatorViewModel,
    showLightMode: MutableState<Boolean>
) {
    // A fixed width keeps the menu the same size whatever length the localized labels have.
    Column(
        modifier = Modifier.width(120.dp)
    ) {
        // A new action object is built on each recomposition and holds only the model and the
        // visibility state.
        MenuTextItem(stringResource(R.string.illuminator_flood_mode), LightModeResetAction(model,showLightMode))
        HorizontalDivider()
        MenuTextItem(stringResource(R.string.illuminator_spot_mode), LightModeDismissAction(model,showLightMode))
        HorizontalDivider()
        MenuTextItem(stringResource(R.string.illuminator_full_on), IlluminatorFullOnAction(model,showLightMode))
        // The last entry also gets a divider, so three dividers are drawn in all.
        HorizontalDivider()
    }
}
