package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal object DeactiveReasonText : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Draws the text unless (p2 and 11) equals 2 and the composer allows skipping; then the
        // group is skipped.
        if (p2 and 11 != 2 || !p1.skipping) {
            Text(stringResource(R.string.flight_deactive_reason), style = MaterialTheme.typography.labelSmall)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
