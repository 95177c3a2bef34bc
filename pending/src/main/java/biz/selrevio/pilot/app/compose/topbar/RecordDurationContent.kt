/*
 * Draws a record duration as hh:mm:ss text inside a card scope. It reads recordTime from
 * RecordData as seconds and passes the string to el.b with a style built from z_2.L(composer).o
 * and TextUnits.sp(12).
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.text.y1_2
import biz.selrevio.pilot.app.viewmodels.RecordData
import java.util.Locale
import java.util.concurrent.TimeUnit
import units.TextUnits

class RecordDurationContent(
    private val recordData: RecordData
) : (h0_2, p, Int) -> Unit {
    override fun invoke(cardScope: h0_2, composer: p, changed: Int) {
        // The body is skipped only when changed and 81 equals 16 and H() is true, in which case
        // V() is called and nothing is drawn. Changed 16 qualifies; changed 17 does not.
        if ((changed and 81) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }

        val horizontalPadding = 2f
        val paddedModifier = a_2.x(androidx.compose.ui.p.b, horizontalPadding, 0f, horizontalPadding, 0f, 10)

        // Record time in seconds formatted as hh:mm:ss
        val formatArgs = arrayOfNulls<Any>(3)
        val secondsUnit = TimeUnit.SECONDS
        formatArgs[0] = secondsUnit.toHours(recordData.recordTime)
        val minutes = secondsUnit.toMinutes(recordData.recordTime) % 60L
        formatArgs[1] = minutes
        val seconds = recordData.recordTime % 60L
        formatArgs[2] = seconds
        val format = String.format(
            Locale.ENGLISH,
            "%02d:%02d:%02d",
            *formatArgs
        )
        val textStyle = z_2.L(composer).o
        el.b(
            format,
            paddedModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            y1_2.a(
                0,
                16777213,
                0L,
                TextUnits.sp(12),
                0L,
                0L,
                null,
                null,
                textStyle,
                null,
                null,
                null
            ),
            composer,
            48,
            0,
            65532
        )
    }
}
