package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import flightsetting.ui.ComposeTextUtils
import kotlin.jvm.internal.Lambda

object SearchIcon : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) == 2) {
            if (p1.skipping) {
                p1.skipToGroupEnd()
                return
            }
        }
        // The vector is built on first use and cached afterwards.
        val icon = ComposeTextUtils.cachedSearchIcon ?: run {
            val f =
                androidx.compose.ui.graphics.vector.ImageVector.Builder(
                    "Filled.Search",
                    24.0f.dp,
                    24.0f.dp,
                    24.0f,
                    24.0f
                )
            val fill = androidx.compose.ui.graphics.SolidColor(Color.Black)
            val h = PathBuilder()
            // The outer outline is a 6.5-radius circle centred at (9.5, 9.5), with a handle
            // running from about (15.5, 14) to the corner at (19, 20.49)/(20.49, 19).
            h.moveTo(15.5f, 14.0f)
            h.horizontalLineToRelative(-0.79f)
            h.lineToRelative(-0.28f, -0.27f)
            h.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            h.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            h.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
            h.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
            h.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            h.lineToRelative(0.27f, 0.28f)
            h.verticalLineToRelative(0.79f)
            h.lineToRelative(5.0f, 4.99f)
            h.lineTo(20.49f, 19.0f)
            h.lineToRelative(-4.99f, -5.0f)
            h.close()
            // This 4.5-radius inner circle winds opposite to the outer one, so NonZero fill cuts
            // it out and leaves a ring.
            h.moveTo(9.5f, 14.0f)
            h.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            h.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
            h.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
            h.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
            h.close()
            f.addPath(
                h.nodes,
                pathFillType = androidx.compose.ui.graphics.PathFillType.NonZero,
                fill = fill,
                strokeAlpha = 1.0f,
                stroke = null,
                fillAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = androidx.compose.ui.graphics.StrokeCap.Butt,
                strokeLineJoin = androidx.compose.ui.graphics.StrokeJoin.Bevel,
                strokeLineMiter = 4.0f
            )
            // Later calls reuse this vector from ComposeTextUtils.cachedSearchIcon.
            f.build().also { ComposeTextUtils.cachedSearchIcon = it }
        }
        // No tint is given, so Icon uses its default content color and the black fill is not
        // shown.
        Icon(
            imageVector = icon,
            contentDescription = null
        )
    }
}
