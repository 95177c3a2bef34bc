package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.logfile.StatusEnum
import biz.selrevio.pilot.bu.flight.flightsetting.model.ImuItem
import org.slf4j.helpers.J

/**
 * One IMU row of the IMU list: the item at the row's index, shown in the chosen temperature unit.
 */
fun ImuItemContent(
    imuList: List<*>,
    temperatureUnit: State<*>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    J(imuList[index] as ImuItem, temperatureUnit.value as StatusEnum)
}
