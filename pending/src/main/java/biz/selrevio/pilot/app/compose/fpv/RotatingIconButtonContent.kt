package biz.selrevio.pilot.app.compose.fpv

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import widgets.IconInteractiveButton

/**
 * 旋转按钮
 * @param iconRes 按钮显示的图标
 * @param contentDescription 无障碍读取文字
 * @param rotation 按钮旋转角度
 * @param onClick 短按
 * @param onLongPress 长按
 * @param onPressStart 按下开始
 * @param onPressEnd 按压结束
 */
@Composable
fun RotatingIconButtonContent(
    @DrawableRes iconRes: Int,
    contentDescription: String,
    rotation: Float,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onPressStart: () -> Unit,
    onPressEnd: () -> Unit
) {
    // Passed by position, so this order must match IconInteractiveButton's parameter order.
    IconInteractiveButton(
        iconRes,
        contentDescription,
        rotation,
        onClick,
        onLongPress,
        onPressStart,
        onPressEnd
    )
}
