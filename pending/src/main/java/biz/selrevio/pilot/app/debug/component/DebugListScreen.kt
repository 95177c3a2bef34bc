/*
 * Holds a modifier, a list of row strings and a parallel list of indents, and renders all three
 * through DebugDataList when invoked from a composable.
 */
package biz.selrevio.pilot.app.debug.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import screens.DebugDataList

/**
 * 重组时重新调用 DebugDataList(modifier, data, indentList)
 */
class DebugListScreen(
    private val modifier: Modifier,
    private val data: List<String>,
    private val indentList: List<String>
) {

    @Composable
    operator fun invoke() {
        DebugDataList(
            modifier    = modifier,
            data        = data,
            indentList  = indentList
        )
    }
}
