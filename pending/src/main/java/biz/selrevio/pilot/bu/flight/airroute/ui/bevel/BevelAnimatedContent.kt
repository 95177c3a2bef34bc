/*
 * Draws the route settings panel as a row at most 320 dp wide and picks its contents from the
 * route offsets: an empty list shows SurveyAreaSetting, and any other list shows RouteSetting.
 * Each current value is read from its State. Each editor gets a small callback object that passes
 * a change on to the matching BevelRouteViewModel update method.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.airroute.domain.RouteDirectionType
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

@Composable
internal fun AnimatedVisibilityScope.BevelAnimatedContent(
    routeTrackOffset: State<List<*>>,
    rangDistance: State<Double>,
    viewModel: BevelRouteViewModel,
    subjectToObjectDistance: State<Double>,
    speedUnit: State<Any?>,
    routeToSubjectDistance: State<Float>,
    safeTakeOffHeight: State<Float>,
    routeSpeed: State<Float>,
    upSpeed: State<Float>,
    downSpeed: State<Float>,
    routeDirection: State<RouteDirectionType>,
    finishAction: State<MissionFinishAction>,
) {
    // Fills the available width up to a 320 dp limit, so on a 400 dp wide parent the panel is 320
    // dp wide. The surface colour is painted as a plain rectangle.
    val background = Modifier
        .fillMaxWidth(1f)
        .widthIn(max = 320.dp)
        .background(MaterialTheme.colorScheme.surface, RectangleShape)
    // Remembered so the same interaction source is kept across recompositions instead of a new one
    // being made each time.
    val interactionSource = remember { MutableInteractionSource() }
    // Clicks on the panel go to EmptyAction with no ripple, so a tap on its background is taken by
    // the panel rather than by whatever lies beneath it.
    val clickable = background.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = EmptyAction,
    )
    // Reading each State's value inside this Row makes a change to any of them recompose it, which
    // can switch branches.
    Row(modifier = clickable) {
        // Without a planned route only the survey area can be configured.
        if (routeTrackOffset.value.isEmpty()) {
            // The range distance is converted from Double to Float here, while the
            // subject-to-object distance is passed on as a Double.
            SurveyAreaSetting(
                rangDistance.value.toFloat(),
                RangDistanceChanged(viewModel),
                subjectToObjectDistance.value,
                SubjectToObjectDistanceChanged(viewModel),
                speedUnit.value,
            )
        } else {
            // Every setting and its callback are passed in matching pairs, followed by the speed
            // unit that is shared with the survey branch.
            RouteSetting(
                routeToSubjectDistance.value,
                RouteToSubjectDistanceChanged(viewModel),
                safeTakeOffHeight.value,
                SafeTakeOffHeightChanged(viewModel),
                routeSpeed.value,
                RouteSpeedChanged(viewModel),
                upSpeed.value,
                UpSpeedChanged(viewModel),
                downSpeed.value,
                DownSpeedChanged(viewModel),
                routeDirection.value,
                RouteDirectionChanged(viewModel),
                finishAction.value,
                FinishActionChanged(viewModel),
                speedUnit.value,
            )
        }
    }
}
