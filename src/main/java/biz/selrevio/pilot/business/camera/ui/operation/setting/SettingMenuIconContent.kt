/*
 * Draws the settings menu icon with no content description. As a stateless object, one instance
 * serves every call site.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

// Composable: 设置菜单图标
object SettingMenuIconContent {
    @Composable
    operator fun invoke() {
        Icon(painter = painterResource(id = R.drawable.ic_setting_menu), contentDescription = null)
    }
}
