package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * 返回图标组合函数
 */
val FileBackIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_file_back),
        contentDescription = null
    )
}
