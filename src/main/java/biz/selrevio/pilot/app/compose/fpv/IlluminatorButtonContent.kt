/*
 * Builds a composable icon button, sized by the shared itemSize and drawn with a transparent
 * container, that flips the illuminator visibility state on each tap. The state is passed in
 * rather than remembered here, so its owner keeps it across recompositions and every toggle
 * recomposes whatever reads it.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R
import biz.selrevio.pilot.camera.ui.operation.siyi.itemSize

fun IlluminatorButtonContent(
    showIlluminatorFunction: MutableState<Boolean>,
): @Composable () -> Unit = {
    FilledIconButton(
        onClick = {
            showIlluminatorFunction.value = !showIlluminatorFunction.value
        },
        modifier = Modifier.size(itemSize),
        shape = MaterialTheme.shapes.extraSmall,
        colors = IconButtonDefaults.filledIconButtonColors().copy(containerColor = Color.Transparent),
    ) {
        // With a null content description the icon is treated as decorative, so the button gets no
        // spoken label from it.
        Icon(
            painter = painterResource(id = R.drawable.ic_illuminator),
            contentDescription = null,
        )
    }
}
