/*
 * Builds the compass calibration list for a lazy list scope. Each call takes one snapshot of the
 * compass device list and uses that list for both the row count and the row content. It then
 * attaches the compass-use item, but only for ArduPilot, and finally the calibration item. The
 * state holders come from the caller and are passed through to the item content objects unchanged.
 * Apart from the device list, this class reads only the autopilot type.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.lazy.h0_2
import androidx.compose.foundation.lazy.l_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.g_2
import androidx.compose.ui.Modifier
import autopilot.AutopilotType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import compass.CompassCalFit

/**
 * 含义：CompassCalibrationLazyContent 类型，构建罗盘校准页 LazyColumn 的列表内容。
 */
internal class CompassCalibrationLazyContent(
    private val viewModel: FlightControlSettingViewModel,
    private val compassDeviceList: State<List<*>>,
    private val compassUse1: State<*>,
    private val compassUse2: State<*>,
    private val compassUse3: State<*>,
    private val modifier: Modifier,
    private val dirty: Int,
    private val showCorrectBtn: MutableState<Boolean>,
    private val compassCalFitMap: Map<CompassCalFit, String>,
    private val compassCalFit: State<*>,
    private val context: Context,
    private val showCorrectProgress: MutableState<Boolean>,
    private val compassItem1: State<*>,
    private val compassItem2: State<*>,
    private val compassItem3: State<*>,
    private val correctBtnText: MutableState<String>,
    private val showCompleteDialog: MutableState<Boolean>
) : (Any?) -> Unit {
    /**
     * 添加标题、罗盘设备列表、ArduPilot 下的罗盘启用项以及校准操作项。
     */
    override fun invoke(lazyListScope: Any?) {
        // The untyped entry point casts its argument, so passing null or an object of any other
        // type throws instead of building the list.
        invoke(lazyListScope as h0_2)
    }

    fun invoke(lazyListScope: h0_2) {
        // The title goes first, so it always stays above the device rows.
        h0_2.c(lazyListScope, SettingsComposables.firstContent)
        // The list is read once, so the count and both row lambdas below see the same snapshot.
        // For example, three devices give three rows.
        val value = compassDeviceList.value
        val size = value.size
        // The content-type lambda and the row content are both built from that same snapshot, so
        // every index below the size maps to an entry.
        val contentTypeLambda = IndexedItemContent(NullFunction, value)
        val itemContent = TuningItemRow(value)
        val itemsContent = g_2(true, -632812321, itemContent)
        (lazyListScope as l_2).r(size, null, contentTypeLambda, itemsContent)
        // The compass-use item is added only for ArduPilot. Other autopilot types go straight from
        // the device rows to calibration.
        if (viewModel.autopilotType() == AutopilotType.ARDUPILOTMEGA) {
            val compassUseContent = CompassUseContent(compassUse1, viewModel, compassUse2, compassUse3)
            h0_2.b(lazyListScope, g_2(true, 593851670, compassUseContent))
        }
        // The mutable flags and the button text are the caller's own objects, so changes made from
        // the calibration item are visible to the caller.
        val calibrationContent = CompassCalibrationItemContent(
            modifier,
            showCorrectBtn,
            compassCalFitMap,
            compassCalFit,
            viewModel,
            context,
            showCorrectProgress,
            compassItem1,
            compassItem2,
            compassItem3,
            correctBtnText,
            showCompleteDialog
        )
        // The calibration item is always added last, whatever the autopilot type and device count.
        h0_2.b(lazyListScope, g_2(true, 1101312763, calibrationContent))
    }
}
