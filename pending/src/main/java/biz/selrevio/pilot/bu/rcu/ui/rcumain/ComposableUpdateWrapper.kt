/*
 * Reruns RcuMainContent with the captured changed flags as a (Composer, Int) block.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import composables.RcuComposables

/**
 * 更新包装
 *
 * @property changed 变动
 */
class ComposableUpdateWrapper(val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest flag bit; the force argument is ignored.
        RcuComposables.RcuMainContent(composer, updateChangedFlags(changed or 1))
    }
}
