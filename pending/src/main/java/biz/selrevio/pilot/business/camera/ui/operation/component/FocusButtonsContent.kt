/*
 * Composition callback that calls showFocusBox with the stored focus-in and focus-out callbacks.
 * It ignores its own flags argument and passes the stored changed value with bit 0 set.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composer
import app.ui.screens.showFocusBox

class FocusButtonsContent(private val onFocusIn: (Boolean) -> Unit, private val onFocusOut: (Boolean) -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val composer2 = composer
        showFocusBox(onFocusIn, onFocusOut, composer2, androidx.compose.runtime.y_2.r(changed or 1))
    }
}
