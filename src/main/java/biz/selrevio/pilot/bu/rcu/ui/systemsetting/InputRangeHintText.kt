/*
 * Shows the valid input range as text, with minInput and maxInput filled into the
 * rcu_input_int_hint string resource.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * 输入合法值的范围提示
 */
@Composable
fun InputRangeHintText(
    minInput: Int,
    maxInput: Int,
) {
    // stringResource already fills in both numbers, so String.format receives finished text and no
    // arguments.
    Text(
        String.format(
            stringResource(
                R.string.rcu_input_int_hint,
                minInput,
                maxInput
            )
        )
    )
}
