package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

internal class TipText(private val tip: String, private val dirty: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skipped only when (p2 and 11) == 2 and the composer permits skipping.
        if (p2 and 11 != 2 || !p1.skipping) {
            Text(tip)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
