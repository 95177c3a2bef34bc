/*
 * Returns a composable lambda that, when run, calls u with the given arguments, passing width as
 * anchorWidth. The arguments are captured when ParamDataItemComposable is called, so later changes
 * reach u only if this function is called again.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import org.slf4j.helpers.u
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode

fun ParamDataItemComposable(
    modifier: Modifier,
    title: String,
    value: String,
    dataMap: Map<ControlMode, String>,
    width: Float,
    onClick: (ControlMode) -> Unit,
): @Composable () -> Unit = {
        u(
            modifier = modifier,
            title = title,
            value = value,
            dataMap = dataMap,
            anchorWidth = width,
            onClick = onClick,
        )
}
