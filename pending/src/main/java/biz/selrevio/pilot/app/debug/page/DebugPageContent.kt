/*
 * Renders the whole DebugPage screen whenever invoked from a composable context.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.compose.runtime.Composable
import pages.DebugPage

/**
 * 重组时重新调用 DebugPage()
 */
class DebugPageContent {

    @Composable
    operator fun invoke() {
        DebugPage()
    }
}
