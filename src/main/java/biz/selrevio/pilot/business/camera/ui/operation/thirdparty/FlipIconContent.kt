package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.reebot.unigcs.R

/**
 * 翻转按钮图标
 */
val FlipIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_flip),
        contentDescription = null
    )
}
