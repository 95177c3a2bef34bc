/*
 * Fills a lazy column in a fixed order: a shared first item, one row per entry in rawImuList, a
 * flight correction item and a level calibration item. The correction item gets the view model,
 * the button, progress and dialog flags and the current int state, while the level calibration
 * item gets the view model and its own complete and fail flags.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.rcu.ui.keysetting.ItemContentTypeIndexer
import biz.selrevio.pilot.bu.rcu.ui.keysetting.NullContentTypeProvider
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlin.jvm.internal.Lambda

class ImuListLazyContent(
    private val rawImuList: State<*>,
    private val temperatureUnit: State<*>,
    private val modifier: Modifier,
    private val showCorrectBtn: MutableState<Boolean>,
    private val viewModel: FlightControlSettingViewModel,
    private val showCorrectProgress: MutableState<Boolean>,
    private val showFailDialog: MutableState<Boolean>,
    private val current: MutableIntState,
    private val showCompleteDialog: MutableState<Boolean>,
    private val showLevelCalibrationCompleteDialog: MutableState<Boolean>,
    private val showLevelCalibrationFailDialog: MutableState<Boolean>,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = ImuListSingletons.firstItem)
        // The cast throws if the state does not hold a List; an empty list adds no IMU rows, but
        // the other three items still appear.
        val imuList = rawImuList.value as List<*>
        // temperatureUnit is passed as the State itself, so ImuItemContent reads the unit when it
        // renders, not here.
        val temperatureUnitState = temperatureUnit
        val contentType = NullContentTypeProvider
        val size = imuList.size
        // 每个 IMU 一项，不指定 key
        lazyColumn.items(
            size,
            null,
            ItemContentTypeIndexer(contentType, imuList),
            ImuItemContent(imuList, temperatureUnitState),
        )
        lazyColumn.item(
            content = FlightCorrectionItem(
                    modifier,
                    showCorrectBtn,
                    viewModel,
                    showCorrectProgress,
                    showFailDialog,
                    current,
                    showCompleteDialog,
                ),
        )
        lazyColumn.item(
            content = LevelCalibrationItem(
                    viewModel,
                    showLevelCalibrationCompleteDialog,
                    showLevelCalibrationFailDialog,
                ),
        )
    }
}
