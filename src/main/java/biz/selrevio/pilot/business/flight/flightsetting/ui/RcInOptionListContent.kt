/*
 * Returns a composable lambda that captures the RC input data, the option labels and the select
 * callback, and passes all three to o0 when composed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import org.slf4j.helpers.o0

fun RcInOptionListContent(
    rcInData: RcInData,
    rcInOptionArray: Array<String>,
    selectCallback: (Int) -> Unit,
): @Composable () -> Unit = {
        o0(rcInData, rcInOptionArray, selectCallback)
}
