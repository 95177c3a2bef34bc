package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Draws ic_no_sdcard.
 */
internal val NoSdCardIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_no_sdcard), null)
}
