/*
 * Passes the ic_gripper painter to bb_2.a unless the composer allows this call to be skipped.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.u_2
import app.loadResourcePainter
import com.reebot.unigcs.R

/**
 * A top-level lambda with no captured state, so every caller shares one instance.
 */
internal val GripperIconContent: (Composer, Int) -> Unit =
    { p1, p2 ->
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 0xb) != 2 || !(p1 as w_2).H()) {
            // Example: p2 = 3 masks to 3, which is not 2, so this runs without consulting H().
            bb_2.a(loadResourcePainter(R.drawable.ic_gripper, p1), null, null, ((p1 as w_2).n(q4_2.a) as u_2).a, p1, 56, 4)
        } else (p1 as w_2).V()
    }
