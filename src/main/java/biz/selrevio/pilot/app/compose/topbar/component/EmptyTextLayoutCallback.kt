package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.ui.text.TextLayoutResult

// Text layout callback that ignores the result.
object EmptyTextLayoutCallback2 : (TextLayoutResult) -> Unit {
    /**
     * Does nothing; one object instance serves every caller.
     */
    override fun invoke(result: TextLayoutResult) {
    }
}
