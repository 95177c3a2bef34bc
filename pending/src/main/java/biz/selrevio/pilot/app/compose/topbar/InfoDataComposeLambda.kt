/*
 * Calls topBarTitle with the captured modifier and CommonData and the given composer. p2 is
 * ignored, and changed gets bit 0 set before y_2.r, so 4 becomes 5.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composer
import biz.selrevio.pilot.app.viewmodels.CommonData
import composables.topBarTitle
import kotlin.jvm.internal.Lambda

class InfoDataComposeLambda(
    private val modifier: androidx.compose.ui.s_2,
    private val infoData: CommonData,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        topBarTitle(modifier, infoData, p1, androidx.compose.runtime.y_2.r(changed or 1))
    }
}
