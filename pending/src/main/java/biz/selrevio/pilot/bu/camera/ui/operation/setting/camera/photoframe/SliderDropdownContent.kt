/*
 * Captures a slider value, its callback and a dirty mask. When invoked, it either forwards them to
 * g_2.b0 or skips the group.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.Composer
import org.slf4j.helpers.g_2

internal class SliderDropdownContent(private val value: Float,
                                    private val onValueChange: (Float) -> Unit,
                                    private val dirty: Int) : (h0_2, Composer?, Int) -> Unit {
    override fun invoke(dropdownLayout: h0_2, p1: Composer?, i: Int) {
        // p1 is dereferenced only when the masked flags equal 16. The body is skipped only if the
        // composer is also skipping.
        if (((i and 0x51) != 16 || !p1!!.skipping)) {
            // Only the 0xe and 0x70 bits of dirty pass through, with 0x180000 always added.
            // dropdownLayout is unused.
            g_2.b0(value, onValueChange, 0.0f, null, 0.0f, 0L, 100, 0L, 0.0f, null, p1,
                (dirty and 0xe) or 0x180000 or (dirty and 0x70), 956)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
