/*
 * Builds the dead-zone field's placeholder: a Text showing the rcu_input_int_hint string filled
 * with the allowed minimum and maximum.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal fun ZoneHintTextLambda(
    minInput: Int,
    maxInput: Int,
): @Composable () -> Unit = {
            val hint = stringResource(R.string.rcu_input_int_hint, minInput, maxInput)
            Text(String.format(hint))
}
