/*
 * Provides the refresh icon as a composable lambda that draws a vector image tinted with the
 * current content color. getRefreshIcon builds the vector on first use and keeps it in a
 * file-level cache, so later calls return that same instance.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// ==================== 图标定义 ====================
private var refreshIconCache: ImageVector? = null
private fun getRefreshIcon(): ImageVector {
    // On a cache hit the builder is skipped entirely; on a miss, also stores the built vector
    // before it is returned.
    return refreshIconCache ?: ImageVector.Builder(
        name = "Filled.Refresh",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // When a tint is given, Icon paints the path in that tint rather than in this black fill.
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Coordinates are in the 24 by 24 viewport. The Relative calls offset from the current
            // point, the others are absolute, and reflective curves mirror the previous control
            // point.
            moveTo(17.65f, 6.35f)
            curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
            curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            horizontalLineToRelative(-2.08f)
            curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
            curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            lineTo(13.0f, 11.0f)
            horizontalLineToRelative(7.0f)
            verticalLineTo(4.0f)
            lineToRelative(-2.35f, 2.35f)
            close()
        }
    }.build().also {
        refreshIconCache = it
    }
}

/**
 * 刷新图标
 */
private fun RefreshIcon(): (@Composable () -> Unit) = {
    Icon(
        imageVector = getRefreshIcon(),
        contentDescription = null,
        tint = LocalContentColor.current
    )
}
