/*
 * Handles a click on the camera item by storing camera in selectedItem, then navigating to the
 * camera route with NavigateCamera options; the Boolean argument is unused.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class CameraClick(
    private val selectedItem: MutableState<String>,
    private val navController: NavHostController
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        selectedItem.value = "camera"
        navController.navigate("camera", NavigateCamera(navController))
    }
}
