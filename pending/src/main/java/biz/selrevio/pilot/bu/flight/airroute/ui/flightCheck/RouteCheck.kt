/*
 * Draws a route preview chart in a card from a mission's per-waypoint speeds, flight altitudes and
 * terrain altitudes, all converted to the chosen unit. RouteCheck pushes these lists as line
 * series into one chart model and shows one of four chart builders, picked by which lists are
 * non-empty. The model's series and the chart's layers are matched by position. So the order in
 * which RouteCheck adds series (speed, altitude, terrain) must equal the order each builder passes
 * its layers to rememberCartesianChart. Height and terrain share the start axis and one fixed
 * range, while speed has its own fixed range, on the end axis when a second axis is present.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import android.text.Layout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.ui.execute.rememberMarker
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberEndAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.legend.rememberHorizontalLegend
import com.patrykandpatrick.vico.compose.common.legend.rememberLegendItem
import com.patrykandpatrick.vico.compose.common.of
import com.patrykandpatrick.vico.compose.common.shader.color
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawContext
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasureContext
import com.patrykandpatrick.vico.core.cartesian.axis.AxisPosition
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.AxisValueOverrider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.decoration.HorizontalLine
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shader.DynamicShader
import com.patrykandpatrick.vico.core.common.shape.Shape
import com.patrykandpatrick.vico.core.common.shape.rounded
import com.reebot.unigcs.R
import convert.altitudeUnit
import convert.convertAltitude
import convert.convertSpeed
import convert.convertSpeedRange
import app.logfile.SpeedUnit
import messages.VehicleType

/**
 * Builds the chart card for one mission. The model update runs in a LaunchedEffect, but the chart
 * shape is chosen directly during composition. Both use the same vehicle type and emptiness tests,
 * so the number of series pushed matches the number of layers in the chosen chart in every case.
 */
@Composable
fun RouteCheck(
    mavVehicleType: VehicleType,
    mission: Mission2,
    terrainAltList: List<Float>,
    takeOffAlt: Float?,
    speedUnit: SpeedUnit
) {
    // Kept across recompositions so the chart host keeps one producer and only its data is
    // replaced.
    val modelProducer = remember { CartesianChartModelProducer() }

    // Altitudes come from the mission, given the takeoff altitude and terrain list, then are
    // converted to the display unit as floats.
    val flyAltitudes = mission.getAltHeightList(takeOffAlt,terrainAltList).map { it.toFloat().convertAltitude(speedUnit)}
    val flySpeeds = mission.getPointsSpeedList().map { it.toFloat().convertSpeed(speedUnit)}
    val terrainAlts = terrainAltList.map {
        it.convertAltitude(speedUnit)
    }
    // Null stays null here, which later drops the takeoff legend item and the reference line.
    val convertedTakeOffAlt = takeOffAlt?.convertAltitude(speedUnit)

    // Reruns only when the converted altitude, terrain or speed lists or the vehicle type change by
    // equality. Equal values on recomposition do not push the model again.
    LaunchedEffect(flyAltitudes, terrainAlts, flySpeeds, mavVehicleType) {
        // Each lineSeries call adds the data for one layer, in order, so the i-th series feeds the
        // i-th layer of the chart.
        modelProducer.runTransaction {
            // one line layer per series, x values start at 1
            when (mavVehicleType) {
                // Rovers and boats get speed only, matching the single layer of speedChart.
                VehicleType.RoverBoat -> {
                    lineSeries { series((1..flySpeeds.size).toList(), flySpeeds) }
                }
                else -> {
                    lineSeries { series((1..flySpeeds.size).toList(), flySpeeds) }
                    // Skipped when empty so the series count fits the chart picked below. For
                    // example, empty altitudes with terrain present give two series, speed then
                    // terrain, which fits the speed and terrain layers of terrainSpeedChart.
                    if (flyAltitudes.isNotEmpty()) {
                        lineSeries { series((1..flyAltitudes.size).toList(), flyAltitudes) }
                    }
                    if (terrainAlts.isNotEmpty()) {
                        lineSeries { series((1..terrainAlts.size).toList(), terrainAlts) }
                    }
                }
            }
        }
    }

    // The chart is chosen from the same checks as the series above. Changing one without the other
    // leaves layers without data, or data without layers.
    val lineChart = when (mavVehicleType) {
        VehicleType.RoverBoat -> speedChart(flySpeeds,speedUnit)
        else -> {
            // Pairing the two emptiness flags gives four cases. For example, altitudes [30, 40]
            // with no terrain give (true, false) and pick heightSpeedChart.
            when (Pair(flyAltitudes.isNotEmpty(), terrainAlts.isNotEmpty())) {
                Pair(true, true) -> heightTerrainSpeedChart(flySpeeds, flyAltitudes, terrainAlts, convertedTakeOffAlt,speedUnit)
                Pair(true, false) -> heightSpeedChart(flySpeeds, flyAltitudes, convertedTakeOffAlt,speedUnit)
                Pair(false, true) -> terrainSpeedChart(flySpeeds, terrainAlts,speedUnit)
                else -> speedChart(flySpeeds,speedUnit)
            }
        }
    }
    // fillMaxSize after fillMaxWidth also fills whatever height the parent allows.
    Card(
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onPrimary,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize()

    ) {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // Zoom is off so the whole route stays visible in the fixed 180 dp height.
            CartesianChartHost(
                chart = lineChart,
                modelProducer = modelProducer,
                modifier = Modifier
                    .height(180.dp)
                    .fillMaxWidth(),
                zoomState = rememberVicoZoomState(zoomEnabled = false),
            )
        }
    }
}

/**
 * Chart with speed on the end axis, flight altitude on the start axis and an optional takeoff
 * line. flySpeeds and flyAltitudes must both be non-empty, since first() on an empty sorted list
 * throws.
 */
@Composable
private fun heightSpeedChart(
    flySpeeds: List<Float>,
    flyAltitudes: List<Float>,
    takeoffAlt: Float?,
    speedUnit: SpeedUnit,

): CartesianChart {
    val context = LocalContext.current
    // 计算最值数据
    val sortedFs = flySpeeds.sorted()
    // The first and last items of the sorted list give the minimum and maximum. For example,
    // speeds [5.0, 3.0, 8.0] sort to [3.0, 5.0, 8.0], so the label ends with "[3.0-8.0]".
    val minMaxFs = sortedFs.first() to sortedFs.last()
    val label_fs = context.getString(R.string.way_point_speed, speedUnit.unit) +
            "[${minMaxFs.first}-${minMaxFs.second}]"

    val sortedFlyAlt = flyAltitudes.sorted()
    val minMaxFlyAlt = sortedFlyAlt.first() to sortedFlyAlt.last()
    // The unit in this label comes from altitudeUnit of the same speed unit, so altitude and speed
    // labels follow one unit setting.
    val label_fa = context.getString(R.string.fly_altitude, speedUnit.altitudeUnit()) +
            "[${minMaxFlyAlt.first}-${minMaxFlyAlt.second}]"

    // A null takeoff gives null here, so listOfNotNull below drops its legend entry.
    val takeoffAltString = takeoffAlt?.let {
        "${context.getString(R.string.take_off_alt)}($it${speedUnit.altitudeUnit()})"
    }

    // Takeoff altitude is part of the range so its reference line stays inside the plot. For
    // example, altitudes [20, 50] with takeoff 10 give minCY 10.0 and maxCY 50.0. With no values
    // at all, both fall back to 0.0.
    val minCY = listOfNotNull(flyAltitudes.minOrNull(), takeoffAlt).minOrNull()?.toDouble() ?: 0.0
    val maxCY = listOfNotNull(flyAltitudes.maxOrNull(), takeoffAlt).maxOrNull()?.toDouble() ?: 0.0

    // Speed is pinned from 0 to the unit-converted 50, so the speed scale does not follow the
    // data.
    val speedLayer = rememberLineCartesianLayer(
        LineCartesianLayer.LineProvider.series(
            rememberLine(shader = DynamicShader.color(Color(0xFF91B1FD)), backgroundShader = null)
        ),
        axisValueOverrider = AxisValueOverrider.fixed(
            minY = 0.0,
            maxY = 50f.convertSpeedRange(speedUnit).toDouble()
        ),
        verticalAxisPosition = AxisPosition.Vertical.End,
    )
    // Fixed to minCY..maxCY rather than the data's own range, so the altitude line and the takeoff
    // line share one scale.
    val heightLayer = rememberLineCartesianLayer(
        LineCartesianLayer.LineProvider.series(
            rememberLine(shader = DynamicShader.color(Color(0xFFB983FF)), backgroundShader = null)
        ),
        axisValueOverrider = AxisValueOverrider.fixed(minY = minCY, maxY = maxCY),
        verticalAxisPosition = AxisPosition.Vertical.Start,
    )
    // Start axis labels use the purple height style, the same colour as heightLayer's line.
    val startAxis = rememberStartAxis(
        label = rememberHeightAxisLabel(),
        horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
    )
    // End axis labels use the blue speed style, the same colour as speedLayer's line.
    val endAxis = rememberEndAxis(
        label = rememberSpeedAxisLabel(),
        horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
    )
    val bottomAxis = rememberBottomAxis()
    val marker = rememberMarker()
    val legendItems = listOfNotNull(
        rememberLegendItem(
            icon = rememberShapeComponent(color = Color(0xFFB983FF), shape = Shape.Pill),
            label = rememberTextComponent(color = vicoTheme.textColor),
            labelText = label_fa,
        ),
        rememberLegendItem(
            icon = rememberShapeComponent(color = Color(0xFF91B1FD), shape = Shape.Pill),
            label = rememberTextComponent(color = vicoTheme.textColor),
            labelText = label_fs,
        ),
        if (takeoffAltString != null) {
            // The orange icon matches the colour of the takeoff reference line.
            rememberLegendItem(
                icon = rememberShapeComponent(color = Color(0xFFFFB74D), shape = Shape.Pill),
                label = rememberTextComponent(color = vicoTheme.textColor),
                labelText = takeoffAltString,
            )
        } else {
            null
        },
    )
    val legend = rememberHorizontalLegend<CartesianMeasureContext, CartesianDrawContext>(
        items = legendItems,
        iconSize = 8.dp,
        iconPadding = 4.dp,
        spacing = 8.dp,
        padding = Dimensions.of(all = 4.dp),
    )
    // take-off altitude reference line
    val takeoffLine = if (takeoffAlt != null) {
        // The y lambda is remembered, keyed by takeoffAlt, so a new lambda is made only when that
        // altitude changes. The label is empty and the legend names the line instead.
        HorizontalLine(
            y = remember(takeoffAlt) { { _: ExtraStore -> takeoffAlt.toDouble() } },
            line = LineComponent(Color(0xFFFFB74D).toArgb()),
            labelComponent = TextComponent(),
            label = { "" },
        )
    } else {
        null
    }

    // Layer order, speed then height, must match the series order pushed in RouteCheck.
    return rememberCartesianChart(
        speedLayer,
        heightLayer,
        startAxis = startAxis,
        endAxis = endAxis,
        bottomAxis = bottomAxis,
        marker = marker,
        legend = legend,
        decorations = if (takeoffLine != null) listOf(takeoffLine) else emptyList(),
    )
}

/**
 * Same as heightSpeedChart with a terrain layer added. All three lists must be non-empty, since
 * each is sorted and read with first().
 */
@Composable
private fun heightTerrainSpeedChart(
    flySpeeds: List<Float>,
    flyAltitudes: List<Float>,
    terrainAlts: List<Float>,
    takeoffAlt: Float?,
    speedUnit: SpeedUnit,

    ): CartesianChart {

    val context = LocalContext.current
    // 计算最值数据
    val sortedFs = flySpeeds.sorted()
    val minMaxFs = sortedFs.first() to sortedFs.last()
    val label_fs = context.getString(R.string.way_point_speed, speedUnit.unit) +
            "[${minMaxFs.first}-${minMaxFs.second}]"

    val sortedFlyAlt = flyAltitudes.sorted()
    val minMaxFlyAlt = sortedFlyAlt.first() to sortedFlyAlt.last()
    val label_fa = context.getString(R.string.fly_altitude, speedUnit.altitudeUnit()) +
            "[${minMaxFlyAlt.first}-${minMaxFlyAlt.second}]"

    val sortedTa = terrainAlts.sorted()
    // Same min/max approach as for speed. For example, terrain [40.0, 15.0, 22.0] gives a label
    // ending with "[15.0-40.0]".
    val minMaxTa = sortedTa.first() to sortedTa.last()
    val label_ta = context.getString(R.string.fly_terrain, speedUnit.altitudeUnit()) +
            "[${minMaxTa.first}-${minMaxTa.second}]"

    val takeoffAltString = takeoffAlt?.let {
        "${context.getString(R.string.take_off_alt)}($it${speedUnit.altitudeUnit()})"
    }

    // Range spans altitudes, terrain and takeoff together. For example, altitudes [60, 80],
    // terrain [15, 40] and takeoff 20 give 15.0..80.0, so terrain can be read against flight
    // height.
    val minCY = listOfNotNull(flyAltitudes.minOrNull(), terrainAlts.minOrNull(), takeoffAlt).minOrNull()?.toDouble()?:0.0
    val maxCY = listOfNotNull(flyAltitudes.maxOrNull(), terrainAlts.maxOrNull(), takeoffAlt).maxOrNull()?.toDouble()?:0.0

    val speedLayer = rememberLineCartesianLayer(
        LineCartesianLayer.LineProvider.series(
            rememberLine(shader = DynamicShader.color(Color(0xFF91B1FD)), backgroundShader = null)
        ),
        axisValueOverrider = AxisValueOverrider.fixed(
            minY = 0.0,
            maxY = 50f.convertSpeedRange(speedUnit).toDouble()
        ),
        verticalAxisPosition = AxisPosition.Vertical.End,
    )
    // Height and terrain layers below get the same fixed range, so a given value sits at the same
    // pixel height on both lines.
    val heightLayer = rememberLineCartesianLayer(
        LineCartesianLayer.LineProvider.series(
            rememberLine(shader = DynamicShader.color(Color(0xFFB983FF)), backgroundShader = null)
        ),
        axisValueOverrider = AxisValueOverrider.fixed(minY = minCY, maxY = maxCY),
        verticalAxisPosition = AxisPosition.Vertical.Start,
    )
    // Terrain uses the start axis and the range of heightLayer, so both lines share one vertical
    // scale.
    val terrainLayer = rememberLineCartesianLayer(
        LineCartesianLayer.LineProvider.series(
            rememberLine(shader = DynamicShader.color(Color.White), backgroundShader = null)
        ),
        axisValueOverrider = AxisValueOverrider.fixed(minY = minCY, maxY = maxCY),
        verticalAxisPosition = AxisPosition.Vertical.Start,
    )
    val startAxis = rememberStartAxis(
        label = rememberHeightAxisLabel(),
        horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
    )
    val endAxis = rememberEndAxis(
        label = rememberSpeedAxisLabel(),
        horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
    )
    val bottomAxis = rememberBottomAxis()
    val marker = rememberMarker()
    // Three fixed entries plus the takeoff entry when present, so the legend holds three or four
    // items.
    val legendItems = listOfNotNull(
        rememberLegendItem(
            icon = rememberShapeComponent(color = Color(0xFFB983FF), shape = Shape.Pill),
            label = rememberTextComponent(color = vicoTheme.textColor),
            labelText = label_fa,
        ),
        rememberLegendItem(
            icon = rememberShapeComponent(color = Color(0xFF91B1FD), shape = Shape.Pill),
            label = rememberTextComponent(color = vicoTheme.textColor),
            labelText = label_fs,
        ),
        rememberLegendItem(
            icon = rememberShapeComponent(color = Color.White, shape = Shape.Pill),
            label = rememberTextComponent(color = vicoTheme.textColor),
            labelText = label_ta,
        ),
        if (takeoffAltString != null) {
            rememberLegendItem(
                icon = rememberShapeComponent(color = Color(0xFFFFB74D), shape = Shape.Pill),
                label = rememberTextComponent(color = vicoTheme.textColor),
                labelText = takeoffAltString,
            )
        } else {
            null
        },
    )
    val legend = rememberHorizontalLegend<CartesianMeasureContext, CartesianDrawContext>(
        items = legendItems,
        iconSize = 8.dp,
        iconPadding = 4.dp,
        spacing = 8.dp,
        padding = Dimensions.of(all = 4.dp),
    )
    // take-off altitude reference line
    val takeoffLine = if (takeoffAlt != null) {
        HorizontalLine(
            y = remember(takeoffAlt) { { _: ExtraStore -> takeoffAlt.toDouble() } },
            line = LineComponent(Color(0xFFFFB74D).toArgb()),
            labelComponent = TextComponent(),
            label = { "" },
        )
    } else {
        null
    }

    // Order speed, height, terrain matches the three series pushed in RouteCheck when both
    // altitude and terrain lists are non-empty.
    return rememberCartesianChart(
        speedLayer,
        heightLayer,
        terrainLayer,
        startAxis = startAxis,
        endAxis = endAxis,
        bottomAxis = bottomAxis,
        marker = marker,
        legend = legend,
        decorations = if (takeoffLine != null) listOf(takeoffLine) else emptyList(),
    )
}

/**
 * Speed-only chart, used for rovers and boats and when there is no altitude or terrain data.
 * flySpeeds must be non-empty.
 */
@Composable
private fun speedChart(
    flySpeeds: List<Float>,
    speedUnit: SpeedUnit,

    ): CartesianChart {
    val context = LocalContext.current
    // 计算最值数据
    val sortedFs = flySpeeds.sorted()
    val minMaxFs = sortedFs.first() to sortedFs.last()
    val label_fs = context.getString(R.string.way_point_speed, speedUnit.unit) +
            "[${minMaxFs.first}-${minMaxFs.second}]"

    // With no second layer, speed sits on the start axis here instead of the end axis.
    val speedLayer = rememberLineCartesianLayer(
        LineCartesianLayer.LineProvider.series(
            rememberLine(shader = DynamicShader.color(Color(0xFF91B1FD)), backgroundShader = null)
        ),
        axisValueOverrider = AxisValueOverrider.fixed(
            minY = 0.0,
            maxY = 50f.convertSpeedRange(speedUnit).toDouble()
        ),
        verticalAxisPosition = AxisPosition.Vertical.Start,
    )
    // The only vertical axis here, so it takes the blue speed label style.
    val startAxis = rememberStartAxis(
        label = rememberSpeedAxisLabel(),
        horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
    )
    val bottomAxis = rememberBottomAxis()
    val marker = rememberMarker()
    // No takeoff entry here, because this chart has no altitude scale to place a takeoff line on.
    val legendItems = listOf(
        rememberLegendItem(
            icon = rememberShapeComponent(color = Color(0xFF91B1FD), shape = Shape.Pill),
            label = rememberTextComponent(color = vicoTheme.textColor),
            labelText = label_fs,
        )
    )
    val legend = rememberHorizontalLegend<CartesianMeasureContext, CartesianDrawContext>(
        items = legendItems,
        iconSize = 8.dp,
        iconPadding = 4.dp,
        spacing = 8.dp,
        padding = Dimensions.of(all = 4.dp),
    )

    return rememberCartesianChart(
        speedLayer,
        startAxis = startAxis,
        bottomAxis = bottomAxis,
        marker = marker,
        legend = legend,
    )
}

/**
 * Speed on the end axis and terrain on the start axis, used when there are no flight altitudes.
 * Both lists must be non-empty.
 */
@Composable
private fun terrainSpeedChart(
    flySpeeds: List<Float>,
    terrainAlts: List<Float>,
    speedUnit: SpeedUnit,
): CartesianChart {
    val context = LocalContext.current
    // 计算最值数据
    val sortedFs = flySpeeds.sorted()
    val minMaxFs = sortedFs.first() to sortedFs.last()
    val label_fs = "${context.getString(R.string.way_point_speed,speedUnit.unit)}" +
            "[${minMaxFs.first}-${minMaxFs.second}]"

    val sortedTa = terrainAlts.sorted()
    val minMaxTa = sortedTa.first() to sortedTa.last()
    val label_ta = "${context.getString(R.string.fly_terrain,speedUnit.altitudeUnit())}" +
            "[${minMaxTa.first}-${minMaxTa.second}]"

    val speedLayer = rememberLineCartesianLayer(
        LineCartesianLayer.LineProvider.series(
            rememberLine(shader = DynamicShader.color(Color(0xFF91B1FD)), backgroundShader = null)
        ),
        axisValueOverrider = AxisValueOverrider.fixed(
            minY = 0.0,
            maxY = 50f.convertSpeedRange(speedUnit).toDouble()
        ),
        verticalAxisPosition = AxisPosition.Vertical.End,
    )
    // No axisValueOverrider here, so the terrain range is left to the library's default from the
    // data instead of a fixed range.
    val terrainLayer = rememberLineCartesianLayer(
        LineCartesianLayer.LineProvider.series(
            rememberLine(shader = DynamicShader.color(Color.White), backgroundShader = null)
        ),
        verticalAxisPosition = AxisPosition.Vertical.Start,
    )
    // The start axis shows terrain values in the purple height label style.
    val startAxis = rememberStartAxis(
        label = rememberHeightAxisLabel(),
        horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
    )
    val endAxis = rememberEndAxis(
        label = rememberSpeedAxisLabel(),
        horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
    )
    val bottomAxis = rememberBottomAxis()
    val marker = rememberMarker()
    val legendItems = listOf(
        rememberLegendItem(
            icon = rememberShapeComponent(color = Color(0xFF91B1FD), shape = Shape.Pill),
            label = rememberTextComponent(color = vicoTheme.textColor),
            labelText = label_fs,
        ),
        rememberLegendItem(
            icon = rememberShapeComponent(color = Color.White, shape = Shape.Pill),
            label = rememberTextComponent(color = vicoTheme.textColor),
            labelText = label_ta,
        ),
    )
    val legend = rememberHorizontalLegend<CartesianMeasureContext, CartesianDrawContext>(
        items = legendItems,
        iconSize = 8.dp,
        iconPadding = 4.dp,
        spacing = 8.dp,
        padding = Dimensions.of(all = 4.dp),
    )

    // Order speed then terrain matches the series RouteCheck pushes when altitudes are empty and
    // terrain is present.
    return rememberCartesianChart(
        speedLayer,
        terrainLayer,
        startAxis = startAxis,
        endAxis = endAxis,
        bottomAxis = bottomAxis,
        marker = marker,
        legend = legend,
    )
}

/**
 * Label style for altitude axes: black text, aligned opposite, on a rounded purple background the
 * same colour as the flight altitude line.
 */
@Composable
private fun rememberHeightAxisLabel() = rememberAxisLabelComponent(
    color = Color.Black,
    textAlignment = Layout.Alignment.ALIGN_OPPOSITE,
    padding = Dimensions.of(horizontal = 2.dp, vertical = 2.dp),
    background = rememberShapeComponent(
        color = Color(0xFFB983FF),
        shape = Shape.rounded(allPercent = 4),
    )
    )

/**
 * Same style as the height label but on the blue of the speed line, so each axis can be matched to
 * its line by colour.
 */
@Composable
private fun rememberSpeedAxisLabel() = rememberAxisLabelComponent(
    color = Color.Black,
    textAlignment = Layout.Alignment.ALIGN_OPPOSITE,
    padding = Dimensions.of(horizontal = 2.dp, vertical = 2.dp),
    background = rememberShapeComponent(
        color = Color(0xFF91B1FD),
        shape = Shape.rounded(allPercent = 4),
    )
)
