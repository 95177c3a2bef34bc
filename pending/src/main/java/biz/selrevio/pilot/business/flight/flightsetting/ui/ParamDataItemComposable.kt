package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode

class ParamDataItemComposable(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val dataMap: Map<ControlMode, String>,
    private val width: Float,
    private val onClick: (String) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        InfoRow(
            modifier = modifier,
            title = title,
            value = value,
            dataMap = dataMap,
            width = width,
            onClick = onClick,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
