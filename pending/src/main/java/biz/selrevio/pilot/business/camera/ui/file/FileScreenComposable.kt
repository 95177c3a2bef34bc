/*
 * Navigation content for the file category screen; it passes the back callback and actions that
 * open the video and photo lists to FileCategoryScreen.
 */
package biz.selrevio.pilot.business.camera.ui.file

/**
 * 文件管理主页面导航视图内容
 */
class FileScreenComposable(val onBack: callbacks.NoArgAction<Unit>, val dirty: Int, val navController: androidx.navigation.d1_2) : callbacks.AnimatedComposableContent<androidx.compose.animation.t_2, androidx.navigation.m_2, androidx.compose.runtime.p, Int, Unit> {
    override fun invoke(p1: androidx.compose.animation.t_2, p2: androidx.navigation.m_2, p3: androidx.compose.runtime.p, p4: Int) {
        // The last argument keeps bits 1 to 3 of dirty after shifting right by six, e.g. dirty
        // 0xC0 shifts to 3, which masks to 2.
        flightsetting.ui.ComposeTextUtils.FileCategoryScreen(onBack,
                    NavigateToVideoList(navController), NavigateToPhotoList(navController),
            p3, 0x0.or((dirty shr 0x6) and 0xe))
    }

}
