/*
 * Restart lambda that calls InvalidParamDialog again for the same view model.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.viewmodels.FpvViewModel

// 重组时以更新后的 changed 标志重新调用组合函数
class FpvScreenComposable(private val viewModel: FpvViewModel, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; the stored flags with bit 0 set are passed instead.
        InvalidParamDialog(viewModel, composer, updateChangedFlags(changed or 1))
    }
}
