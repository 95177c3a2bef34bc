/*
 * Emits one dropdown entry per string in array, in array order, each with the modifier from q3_2.u
 * and a click action. For each index, the click action kept in the composer slot is reused unless
 * one of the h() checks on expanded, callback or index returns true, or the slot holds o_2.a. In
 * those cases a new DropdownItemClickAction is built and stored with n0. The dirty field is never
 * read.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import org.slf4j.helpers.g_2

/**
 * 下拉布局中的选项列表：逐项生成选项，
 * 点击动作按 expanded、回调与索引缓存。
 */
class DropdownItemsContent(
    private val array: Array<String>,
    private val expandedDelegate: MutableState<Boolean>,
    private val selectCallback: (Int) -> Unit,
    private val dirty: Int
) : Function3<h0_2, Composer, Int, Unit> {
    override fun invoke(dropdownLayout: h0_2, composer: Composer, i: Int) {
        if ((i and 0x51) == 16 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }

        val items = array
        val expanded = expandedDelegate
        val callback = selectCallback
        // The position is counted by hand because the loop iterates values. With an empty array,
        // the loop emits nothing.
        var index = 0
        for (label in items) {
            val itemModifier = q3_2.u(Modifier, 180)
            val composerImpl = composer as ComposerImpl
            // Each b0 call is matched by u(false) in the same iteration, before g_2.v is called.
            composerImpl.b0(1618982084)
            val keysChanged = composerImpl.h(expanded) or composerImpl.h(callback)
            val changed = composerImpl.h(index) or keysChanged
            var onClick = composerImpl.Q()
            // The o_2.a comparison covers a slot that has never been filled, so the first pass
            // always stores an action.
            if (changed || onClick === o_2.a) {
                onClick = DropdownItemClickAction(callback, index, expanded)
                composerImpl.n0(onClick)
            }
            composerImpl.u(false)
            @Suppress("UNCHECKED_CAST")
            g_2.v(itemModifier, null, label, 0L, onClick as () -> Unit, composerImpl, 6, 10)
            // The index is incremented after g_2.v, so the first label is paired with index 0.
            index++
        }
    }
}
