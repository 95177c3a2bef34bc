/*
 * Builds a composable lambda that draws a surface half the parent's width and nine tenths of its
 * height, holding the component name dialog content; the three mutable states and both callbacks
 * are passed through unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Nothing is drawn until a caller invokes the returned lambda inside a composition; the states are
 * captured by reference, so the content sees whatever values they hold at that time.
 */
internal fun ComponentSettingDialog(
    name: MutableState<String>,
    componentId: MutableState<String>,
    hootCount: MutableState<String>,
    onDismiss: () -> Unit,
    context: Context,
    onConfirm: (String) -> Unit,
): @Composable () -> Unit = {
    Surface(
        modifier = Modifier
            .fillMaxWidth(fraction = 0.5f)  // 先占据父容器一半的宽度
            .fillMaxHeight(fraction = 0.9f), // 高度占父容器的0.9倍

        // 使用主题中的形状
        shape = z_2.J(
            currentComposer
        ).b,
    ) {
        ComponentNameDialogContent(
            componentName = name,
            componentId = componentId,
            hootCount = hootCount,
            onDismiss = onDismiss,
            context = context,
            onConfirm = onConfirm
        )
    }
}
