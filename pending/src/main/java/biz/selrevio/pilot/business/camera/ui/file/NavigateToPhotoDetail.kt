package biz.selrevio.pilot.business.camera.ui.file

/**
 * 导航到指定序号的图片
 */
class NavigateToPhotoDetail(val navController: androidx.navigation.d1_2) : callbacks.ValueCallback<Int, Unit> {
    override fun invoke(p1: Int) {
        // p1 is put into the route with no range or sign check.
        androidx.navigation.e0_2.n(navController, "photo/$p1", null, 6)
    }

}
