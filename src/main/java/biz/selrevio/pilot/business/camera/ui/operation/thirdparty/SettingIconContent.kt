package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.reebot.unigcs.R

/**
 * 设置按钮图标
 */
val SettingIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_setting_menu),
        contentDescription = null
    )
}
