/*
 * Renders a narrow settings panel where the user picks a route shape from a dropdown and, for a
 * circle, types a vertex count before confirming. The caller owns the selected shape: a dropdown
 * pick is only reported as an index through onRouteShapeTypeChange, and the panel changes only
 * when the caller passes back a new routeShape. The vertex text is kept in local state, starting
 * at "8", and is parsed only when confirm is pressed. Confirm sends the parsed count for a circle
 * and null for other non-custom shapes.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.airroute.model.RouteShapeType
import com.reebot.unigcs.R

/**
 * 编辑圆形相关-设置面板
 */
@Composable
fun RouteShapeSetting(
    routeShape: RouteShapeType,
    onRouteShapeTypeChange: (Int) -> Unit,
    onConfirm: (Int?) -> Unit
) {
    // Held as text rather than a number so that empty or partial input can be typed. Because this
    // uses remember and not rememberSaveable, the text resets to "8" whenever the panel leaves
    // composition.
    val vertexValue = remember {
        mutableStateOf("8")
    }
    // Needed both for the localized shape names in the dropdown and for the error toast.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .width(120.dp)
            .padding(
                start = 0.dp,
                top = 4.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.small
            )
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.route_select_shape),
                modifier = Modifier
                    .width(48.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            // 下拉框-选择形状
            Spacer(modifier = Modifier.width(2.dp))
            // The menu is built from RouteShapeType.entries in declaration order, so the position
            // given to onRouteShapeTypeChange equals the ordinal of the chosen entry. The caller
            // must map it back using that same order.
            ClickableDropdownLayout(
                selectionMsg = routeShape.getName(context),
                menuList = RouteShapeType.entries.map { it.getName(context) }.toMutableList(),
                onMenuItemClick = { position, _ ->
                    // 点击菜单列表项
                    // 传递选中的下标
                    onRouteShapeTypeChange(position)
                },
                textStyle = MaterialTheme.typography.bodyMedium,
            )
        }
        // For CUSTOM the vertex field and the confirm button are both hidden, so onConfirm cannot
        // fire from this panel for that shape.
        if (routeShape != RouteShapeType.CUSTOM) {
            Spacer(modifier = Modifier.height(2.dp))
            if (routeShape == RouteShapeType.CIRCLE) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.route_vertex),
                        modifier = Modifier
                            .width(48.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // 输入框
                    Spacer(modifier = Modifier.width(2.dp))
                    // Each keystroke replaces the stored text with no filtering, so any characters
                    // can be entered until confirm validates them.
                    EditableTextField(
                        modifier = Modifier
                            .width(64.dp)
                            .height(32.dp)
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.outline,
                                MaterialTheme.shapes.small
                            ),
                        value = vertexValue.value,
                        onValueChange = {
                            vertexValue.value = it
                        },
                        backgroundColor = Color.Transparent
                    )
                }
            }
            // The click reads vertexValue.value when it runs, so it always sees the latest typed
            // text.
            val onClickConfirm: () -> Unit = {
                when (routeShape) {
                    RouteShapeType.CIRCLE -> {
                        // 顶点数需在 1..300 范围内，否则提示输入错误
                        val vertex = vertexValue.value.toIntOrNull()
                        // toIntOrNull gives null for "", "abc" or digits beyond Int range. So "",
                        // "0" and "301" all show the toast, while "8" calls onConfirm(8).
                        if (vertex != null && IntRange(1, 300).contains(vertex)) {
                            onConfirm(vertex)
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.input_range_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    else -> {
                        // Only a circle needs a vertex count, so every other shown shape confirms
                        // with null.
                        onConfirm(null)
                    }
                }
            }
            // Because padding comes before clickable, the 4dp top gap is not part of the tap
            // target. The border is drawn around the text only.
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 4.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .clickable(onClick = onClickConfirm)
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.outline,
                        MaterialTheme.shapes.small
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.confirm),
                    modifier = Modifier
                        .padding(8.dp, 4.dp)
                        .align(Alignment.Center),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

}
