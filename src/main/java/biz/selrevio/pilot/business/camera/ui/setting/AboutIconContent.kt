package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * 关于图标
 */
internal val AboutIconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_about), null)
}
