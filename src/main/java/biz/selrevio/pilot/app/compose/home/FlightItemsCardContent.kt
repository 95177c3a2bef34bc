/*
 * Builds the body of the aircraft card: the current drone's image and name at the top, and a
 * go-to-fly button at the bottom. It returns a ColumnScope lambda and casts the flight state's
 * value to DroneFlightItem on each composition. The button runs a ToFlyScreenClickAction that
 * wraps the given callback, and its content is the shared GoToFlyButton lambda.
 */
package biz.selrevio.pilot.app.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.app.viewmodels.DroneFlightItem

/**
 * The flight state's value must be a DroneFlightItem when the lambda composes, or the casts throw.
 */
fun FlightItemsCardContent(
    toFlyScreenCallback: () -> Unit,
    flightItemState: State<*>
): @Composable ColumnScope.() -> Unit = {
                    val modifier = Modifier
                    val cardModifier = Modifier.fillMaxSize().background(Color.White, RectangleShape).padding(
                        20.dp
                    )
                    val verticalArrangement = Arrangement.SpaceBetween
                    val horizontalAlignment = Alignment.CenterHorizontally

                    // 外层 Column
                    Column(cardModifier, verticalArrangement, horizontalAlignment) {

                    // 内层 Column：图片与名称
                    Column(modifier, Arrangement.Top, horizontalAlignment) {

                    // 飞行器图片
                    val imageModifier = modifier.fillMaxWidth(1.0f).aspectRatio(2.0f)
                    // Fills the inner column's width. aspectRatio(2.0f) makes the height half the
                    // width, so 300dp of space inside the card's 20dp padding gives a 300×150dp
                    // image.
                    Image(
                        painterResource((flightItemState.value as DroneFlightItem).icon),
                        null, imageModifier,
                    )
                    // Leaves a 10dp gap between the image and the drone name.
                    val nameModifier = modifier.padding(top = 10.dp)
                    Text(
                        (flightItemState.value as DroneFlightItem).name, nameModifier,
                        style = MaterialTheme.typography.titleSmall
                    )
                    }

                    // "去飞行"按钮，点击回调按 toFlyScreenCallback 缓存
                    val buttonModifier = modifier.widthIn(min = 100.dp)
                    // Keyed on the callback, so the same action object survives recompositions
                    // while the same callback is passed. A new callback instance builds a new
                    // action, so the button never calls an old callback.
                    val onClick = remember(toFlyScreenCallback) { ToFlyScreenClickAction(toFlyScreenCallback) }
                    // SpaceBetween in the outer column pushes this button to the bottom of the
                    // card. Its width is at least 100dp.
                    Button(
                        onClick, buttonModifier,
                        content = GoToFlyButton
                    )
                    }
}
