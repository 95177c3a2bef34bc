package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ZoneHintTextLambda(
    private val minInput: Int,
    private val maxInput: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Redraws unless the change flags report the arguments unchanged and the composer may
        // skip, in which case the previous output is kept.
        if ((changed and 0b1011) != 0b10 || !composer.skipping) {
            val hint = stringResource(R.string.rcu_input_int_hint, minInput, maxInput)
            Text(String.format(hint))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
