@file:JvmName("AnchorLinks")

package app.util

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/*
 * Written for the rebuild: ConstraintLayout's linkTo takes its margins as Dp, which gives it a mangled JVM name that
 * Java source (MathUtil.addHorizontalAnchor / addVerticalAnchor) cannot call. Margins are Dp values as plain floats.
 */

fun linkHorizontal(
    anchorable: HorizontalAnchorable,
    anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    margin: Float,
    goneMargin: Float,
) = anchorable.linkTo(anchor, margin.dp, goneMargin.dp)

fun linkVertical(
    anchorable: VerticalAnchorable,
    anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    margin: Float,
    goneMargin: Float,
) = anchorable.linkTo(anchor, margin.dp, goneMargin.dp)
