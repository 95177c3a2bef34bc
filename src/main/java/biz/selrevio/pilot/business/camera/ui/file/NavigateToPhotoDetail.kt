/*
 * Navigates to the route photo/ followed by the given number, e.g. 3 gives photo/3.
 */
package biz.selrevio.pilot.business.camera.ui.file

/**
 * 导航到指定序号的图片
 */
class NavigateToPhotoDetail(val navController: androidx.navigation.NavHostController) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        navController.navigate("photo/$p1")
    }

}
