/*
 * Adapts AppSettingScreens.RotatedIconButton to a function of a composer and flags, forwarding the
 * click callback, icon resource and rotation. The flags argument is ignored in favour of changed
 * with bit 0 set.
 */
package biz.selrevio.pilot.app.compose.fpv

import screens.AppSettingScreens

class IconButtonContent(
    private val onClick: () -> Unit,
    private val iconRes: Int,
    private val rotation: Float,
    private val changed: Int
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, flags: Int) {
        AppSettingScreens.RotatedIconButton(
            onClick,
            iconRes,
            rotation,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1)
        )
    }
}
