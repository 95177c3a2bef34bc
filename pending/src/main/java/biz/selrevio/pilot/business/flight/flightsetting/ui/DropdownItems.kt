package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import org.slf4j.helpers.g_2

class DropdownItems(
    private val items: Array<String?>,
    private val expanded: MutableState<Boolean>,
    private val selectCallback: (Int) -> Unit,
    private val dirty: Int
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        layout: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 81 != 16 || !(composer as w_2).H()) {
            // Each item's position, starting at 0, is the index handed to the select action.
            var index = 0
            for (item in items) {
                val nextIndex = index + 1
                // Every item is 180 wide regardless of its text. Null entries are passed through
                // as they are.
                val itemModifier = q3_2.u(Modifier, 180f)
                val key: Any = index
                val composerImpl = composer as w_2
                composerImpl.b0(1618982084)
                val callbacksChanged = composerImpl.h(expanded) or composerImpl.h(selectCallback)
                // The click action is rebuilt when the index, expanded or selectCallback changes,
                // or when nothing is stored yet. Otherwise the stored action is reused.
                val anyChanged = composerImpl.h(key) or callbacksChanged
                var onItemClick = composerImpl.Q()
                if (anyChanged || onItemClick === o_2.a) {
                    onItemClick = DropdownItemSelectAction(selectCallback, index, expanded)
                    composerImpl.n0(onItemClick)
                }
                composerImpl.u(false)
                g_2.v(itemModifier, null, item, 0L, onItemClick as () -> Unit, composerImpl, 6, 10)
                index = nextIndex
            }
        } else {
            (composer as w_2).V()
        }
    }
}
