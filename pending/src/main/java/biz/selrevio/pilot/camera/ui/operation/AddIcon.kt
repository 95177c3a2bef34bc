package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.util.MathUtil

object AddIcon : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) == 2) {
            if (p1.skipping) {
                p1.skipToGroupEnd()
                return
            }
        }
        // The vector is built on first use and cached afterwards.
        val icon = MathUtil.cachedAddIcon ?: run {
            // 24 dp size with a 24×24 viewport, so path units map 1:1 to dp.
            val f =
                androidx.compose.ui.graphics.vector.ImageVector.Builder(
                    "Filled.Add",
                    24.0f.dp,
                    24.0f.dp,
                    24.0f,
                    24.0f
                )
            // Black is only a placeholder, because the tint in Icon below replaces it.
            val fill = androidx.compose.ui.graphics.SolidColor(Color.Black)
            val h = PathBuilder()
            // Traces a plus made of two 2-unit bars. The horizontal bar spans x 5–19, y 11–13, and
            // the vertical bar spans x 11–13, y 5–19.
            h.moveTo(19.0f, 13.0f)
            h.horizontalLineToRelative(-6.0f)
            h.verticalLineToRelative(6.0f)
            h.horizontalLineToRelative(-2.0f)
            h.verticalLineToRelative(-6.0f)
            h.horizontalLineTo(5.0f)
            h.verticalLineToRelative(-2.0f)
            h.horizontalLineToRelative(6.0f)
            h.verticalLineTo(5.0f)
            h.horizontalLineToRelative(2.0f)
            h.verticalLineToRelative(6.0f)
            h.horizontalLineToRelative(6.0f)
            h.verticalLineToRelative(2.0f)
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
            // Later calls reuse this vector from MathUtil.cachedAddIcon.
            f.build().also { MathUtil.cachedAddIcon = it }
        }
        // Drawn in the theme's primary color.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
