package biz.selrevio.pilot.business.camera.ui.file

/**
 * 文件图片下载图标
 */
object ImageDownloadIcon : callbacks.TwoArgCallback<androidx.compose.runtime.p, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.p, p2: Int) {
        // The icon is drawn unless bits 0xb of p2 equal 2 and H() returns true; in that case only
        // V() runs.
        if (((p2 and 0xb) != 2 || !(p1 as androidx.compose.runtime.w_2).H())) {
            val painter1 = app.ui.screens.loadResourcePainter(id, p1)
            androidx.compose.foundation.s_2.c(
                painter1,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                p1,
                56,
                124
            )
        } else {
            (p1 as androidx.compose.runtime.w_2).V()
        }
    }

    private val id = com.reebot.unigcs.R.drawable.ic_file_image_download
}
