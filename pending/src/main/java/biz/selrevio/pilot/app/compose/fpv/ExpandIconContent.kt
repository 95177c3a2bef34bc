/*
 * Composable content that draws the ic_close icon while expanded is true and ic_dropdown
 * otherwise. It reads the MutableState on each call, so a change to the flag shows on the next
 * draw.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w_2
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

internal class ExpandIconContent(
    private val expanded: MutableState<Boolean>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Drawing happens unless i masked with 0xb equals 2 and H() on the composer returns true;
        // in that case only V() is called.
        if ((i and 0xb) != 2 || !(composer as w_2).H()) {
            bb_2.a(
                loadResourcePainter(if (expanded.value) R.drawable.ic_close else R.drawable.ic_dropdown, composer),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        } else {
            composer.V()
        }
    }
}
