/*
 * Function object that recomposes a clickable icon button with its captured icon resource,
 * selection flag and click callback.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.ClickableIconButton
import kotlin.jvm.internal.Lambda

class IconSettingButtonLambda(
    private val iconResId: Int,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags, so stored 4 becomes 5, and
        // the incoming changed argument is ignored.
        ClickableIconButton(
            iconResId,
            updateChangedFlags(changedFlags or 1),
            composer,
            onClick,
            selected
        )
    }
}
