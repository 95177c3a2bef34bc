/*
 * Emits one item for each string in typeArray, and gives each item its own click handler that is
 * kept across recompositions. For each index, a ClickForwarderAction is built from the selection
 * callback, the index and the expanded state. It is remembered and then handed to g_2.v together
 * with the string and a shared 100f modifier.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class DropdownTypeItems(
    private val typeArray: Array<String>,
    private val selectCallback: (Int) -> Unit,
    private val expandedDelegate: MutableState<Boolean>,
    private val dirty: Int,
) : Function3<h0_2, Composer, Int, Unit> {
    override fun invoke(
        scope: h0_2,
        composer: Composer,
        changed: Int,
    ) {
        // The whole body is skipped only when the masked changed bits equal 16 and the composer
        // reports that it may skip. Otherwise every item is emitted again.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        typeArray.forEachIndexed { index, type ->
            val itemModifier = androidx.compose.foundation.layout.q3_2.u(Modifier, 100f)
            composer.startReplaceableGroup(1618982084)
            val callbackChanged = composer.changed(selectCallback)
            val invalid = composer.changed(index as Any) or callbackChanged or composer.changed(expandedDelegate)
            var onClick = composer.rememberedValue()
            // The handler is rebuilt only on first composition, when rememberedValue returns
            // Composer.Empty, or when the index, the callback or the expanded-state object differs
            // from the last pass. In every other case the cached instance is reused.
            if (invalid || onClick === Composer.Empty) {
                onClick = ClickForwarderAction(selectCallback, index, expandedDelegate)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            org.slf4j.helpers.g_2.v(
                itemModifier,
                null,
                type,
                0L,
                onClick as () -> Unit,
                composer,
                6,
                10,
            )
        }
    }
}
