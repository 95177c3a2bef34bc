package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui.screens.loadResourcePainter
import appsetting.AppSettingScreens
import com.reebot.unigcs.R

class FocusButtonsLayout(private val onFocusIn: (Boolean) -> Unit, private val dirty: Int, private val onFocusOut: (Boolean) -> Unit) : Function3<h0_2, Composer, Int, Unit> {

    override fun invoke(scope: h0_2, composer: Composer, flags: Int) {
        // Skipped only when flags and 0x51 equals exactly 0x10 and H() is true.
        if ((flags and 0x51) == 0x10 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        // Keeps dirty's 0xE bits and sets 0x40; dirty 0x3A gives 0x4A.
        AppSettingScreens.ControlIconButton(onFocusIn, loadResourcePainter(R.drawable.ic_focus_in, composer), composer, dirty and 0xE or 0x40)
        // Moves dirty's bits down 3 into the same slot; dirty 0x30 gives 0x46.
        AppSettingScreens.ControlIconButton(onFocusOut, loadResourcePainter(R.drawable.ic_focus_out, composer), composer, dirty shr 3 and 0xE or 0x40)
    }
}
