/*
 * Lays out a plus-shaped pad of four GimbalArrowButton instances around a round center target and
 * turns touches into callback calls. Each arrow's onClick sends a fixed code to onStepMove. Its
 * onNoClick sends a unit yaw/pitch direction to onGimbalMove, and its onTouchUp sends (0, 0), so a
 * movement started through onNoClick is stopped on release. The center target calls onCenterClick
 * on each press. No state is kept here; every decision is left to the callbacks.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R
import widgets.GimbalArrowButton

/**
 * 云台四方向控制面板
 *
 * 上、下、左、右四个方向按钮，中间为中心按钮。
 * 四个方向按钮使用同一个箭头图标，按旋转角度区分方向。
 */
@Composable
fun GimbalControlPad(
    onGimbalMove: (yaw: Float, pitch: Float) -> Unit,
    onStepMove: (speed: Int) -> Unit,
    onCenterClick: () -> Unit
) {
    // wrapContentSize keeps the box only as large as the pad and centers it in the space the
    // parent gives, with 12 dp padding added around it.
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .padding(12.dp), // 控制整个面板内部布局的边距
        contentAlignment = Alignment.Center
    ) {
        // Top to bottom, the column holds up, then the left-center-right row, then down. Rotation
        // values are 90 for up, 0 for left, 180 for right and 270 for down. Step codes follow the
        // same order as 2, 3, 1 and 4. The (yaw, pitch) directions are (0, 1), (-1, 0), (1, 0) and
        // (0, -1).
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp), // 垂直排列，子项间带8dp间距
            horizontalAlignment = Alignment.CenterHorizontally // 整体居中对齐
        ) {

            // --- 上方按钮 ---
            GimbalArrowButton(
                iconRes = R.drawable.ic_rcu_left_arrow,
                label = "上",
                value = 90f,
                onClick = {
                    onStepMove(2)
                },
                onNoClick = {
                    onGimbalMove(0f, 1f)
                },
                onTouchDown = {},
                onTouchUp = {
                    onGimbalMove(0f, 0f)
                }
            )

            // --- 左右和中间区域 ---
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically, // 垂直居中对齐
                horizontalArrangement = Arrangement.spacedBy(12.dp) // 水平排列，子项间带12dp间距
            ) {

                // --- 左侧按钮 ---
                GimbalArrowButton(
                    iconRes = R.drawable.ic_rcu_left_arrow,
                    label = "左",
                    value = 0f,
                    onClick = {
                        onStepMove(3)
                    },
                    onNoClick = {
                        onGimbalMove(-1f, 0f)
                    },
                    onTouchDown = {},
                    onTouchUp = {
                        onGimbalMove(0f, 0f)
                    }
                )

                // --- 中央按钮 ---
                Surface(
                    modifier = Modifier
                        .size(32.dp)
                        .pointerInput(Unit) {
                            // The block runs once per gesture and waits for every pointer to lift
                            // before the next one, so holding the center fires only once.
                            awaitEachGesture {
                                // With requireUnconsumed = false, a press counts even if another
                                // handler already consumed the down event.
                                awaitFirstDown(requireUnconsumed = false)
                                // Fires on press rather than release, so a touch that slides away
                                // or is cancelled still counts.
                                onCenterClick()
                            }
                        },
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                ) {}

                // --- 右侧按钮 ---
                GimbalArrowButton(
                    iconRes = R.drawable.ic_rcu_left_arrow,
                    label = "右",
                    value = 180f,
                    onClick = {
                        onStepMove(1)
                    },
                    onNoClick = {
                        onGimbalMove(1f, 0f)
                    },
                    onTouchDown = {},
                    onTouchUp = {
                        onGimbalMove(0f, 0f)
                    }
                )
            }

            // --- 下方按钮 ---
            GimbalArrowButton(
                iconRes = R.drawable.ic_rcu_left_arrow,
                label = "下",
                value = 270f,
                onClick = {
                    onStepMove(4)
                },
                onNoClick = {
                    onGimbalMove(0f, -1f)
                },
                onTouchDown = {},
                onTouchUp = {
                    onGimbalMove(0f, 0f)
                }
            )
        }
    }
}
