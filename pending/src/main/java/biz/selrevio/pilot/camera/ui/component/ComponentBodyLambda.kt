/*
 * Calls AppSettingScreens.Body when invoked with a composer, passing the stored changedBits with
 * the lowest bit set instead of the changed argument it receives.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import screens.AppSettingScreens

class ComponentBodyLambda(private val changedBits: Int) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        AppSettingScreens.Body(composer, updateChangedFlags(changedBits or 1))
    }
}
