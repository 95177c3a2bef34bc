/*
 * Calls AppSettingScreens.Screen when invoked with a composer, passing the stored changedBits with
 * the lowest bit set in place of the changed argument.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import screens.AppSettingScreens

class ComponentHostLambda(private val changedBits: Int) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        AppSettingScreens.Screen(composer, updateChangedFlags(changedBits or 1))
    }
}
