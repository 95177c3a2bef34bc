/*
 * Adapts a (Composer?, Int) function into a call to AppSettingScreens.Button, using the press
 * callback and painter captured when the object was built.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda
import screens.AppSettingScreens

class ButtonPainterLambda(
    private val onPress: (Boolean) -> Unit, private val painter: Painter, private val changedBits: Int
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument is ignored, and Button receives the captured changedBits with their
        // lowest bit set.
        AppSettingScreens.Button(onPress, painter, composer, updateChangedFlags(changedBits or 1))
    }
}
