package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * 文件图片下载图标
 */
val ImageDownloadIcon: @Composable () -> Unit = {
    val painter1 = painterResource(R.drawable.ic_file_image_download)
    Image(
        painter1,
        null,
    )
}
