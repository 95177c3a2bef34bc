package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import org.slf4j.helpers.DialOptionRow

fun RcInOptionListContent(
    rcInData: RcInData,
    rcInOptionArray: Array<String>,
    selectCallback: (Int) -> Unit,
): @Composable () -> Unit = {
        DialOptionRow(rcInData, rcInOptionArray, selectCallback)
}
