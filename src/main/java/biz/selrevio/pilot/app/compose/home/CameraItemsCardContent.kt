/*
 * Builds the body of a home card that shows two camera payloads side by side: a title bar and
 * camera A on the left, a divider, and camera B on the right. The function is not itself
 * composable. It returns a composable lambda with a ColumnScope receiver, so the caller must run
 * it inside a column. On each composition, both states' values are cast to CameraInfoItem, and
 * each item's icon and name drive one image and one label. Because State.value is read inside the
 * lambda, a change to either state recomposes this content.
 */
package biz.selrevio.pilot.app.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.app.viewmodels.CameraInfoItem

import com.reebot.unigcs.R

/**
 * Both parameters are star-projected. Each value must be a CameraInfoItem whenever the lambda
 * composes, or the cast throws; a null value throws too.
 */
fun CameraItemsCardContent(

    cameraAItemState: State<*>,
    cameraBItemState: State<*>,


): @Composable ColumnScope.() -> Unit = {
            val modifier = Modifier
            val fillMaxSize = Modifier.fillMaxSize()
            val containerColor = Color.White
            val rectangleShape = RectangleShape
            val rowModifier = fillMaxSize.background(containerColor, rectangleShape)

            // 外层 Row
            val horizontalArrangement = Arrangement.Start
            val spacing = 10f
            val bottomCenter = Alignment.BottomCenter
            val centerHorizontally = Alignment.CenterHorizontally
            val verticalArrangement = Arrangement.Top
            val contentScale = ContentScale.Crop
            Row(rowModifier, horizontalArrangement, Alignment.Top) {

            // 左侧 Box：载荷标题栏与相机 A
            // Passes the same 1.0f and true arguments as the right box so the two halves are built
            // alike, so change both together.
            val leftBoxModifier = modifier.weight(1.0f, true).fillMaxHeight(1.0f)
            val topStart = Alignment.TopStart
            // propagateMinConstraints is false, so the title row and the camera column measure at
            // their own sizes. They are not stretched to the box's full height.
            Box(leftBoxModifier, topStart, false) {

            // 载荷标题栏
            // The title bar is aligned to topStart in home_light_gray_bg, while camera A below is
            // aligned to bottomCenter in the same box.
            val titleRowModifier = modifier.align(topStart).height(35.dp).background(
                colorResource(R.color.home_light_gray_bg),
                rectangleShape
            )
            // Centers the icon and text vertically inside the 35dp bar.
            val centerVertically = Alignment.CenterVertically
            Row(titleRowModifier, horizontalArrangement, centerVertically) {
            // A 10dp square spacer that acts as the left inset before the icon.
            Spacer(modifier.size(spacing.dp))
            val payloadIconModifier = modifier.size(24.dp)
            // Color.Unspecified applies no tint, so the drawable keeps its own colors. The icon
            // has no content description.
            Icon(painterResource(R.drawable.ic_payload), null, payloadIconModifier, Color.Unspecified)
            // Puts 5dp on each side of the title, separating it from the icon.
            val titleModifier = modifier.padding(horizontal = 5.dp)
            Text(
                stringResource(R.string.home_load), titleModifier,
            )
            }

            // 相机 A
            // Both camera columns use bottomCenter within their box and the same arrangement and
            // alignment, so they stay mirrored.
            val cameraAColumnModifier = modifier.align(bottomCenter)
            // The box stacks its children, so this column shares space with the title bar. They
            // overlap only if the image plus the label is taller than the box height minus 35dp.
            Column(cameraAColumnModifier, verticalArrangement, centerHorizontally) {
            // The column has no width modifier, so 0.7f is taken from the box's width.
            // aspectRatio(1.0f) makes the image square: a 300dp-wide box gives a 210×210dp image.
            val cameraAImageModifier = modifier.fillMaxWidth(0.7f).aspectRatio(1.0f)
            // ContentScale.Crop scales the icon to fill the square and clips whatever overflows.
            Image(
                painterResource((cameraAItemState.value as CameraInfoItem).icon),
                null, cameraAImageModifier, contentScale = contentScale,
            )
            // Puts 10dp above and below the label.
            val cameraALabelModifier = modifier.padding(vertical = spacing.dp)
            // The label is the localized camera-A string, then ": ", then the item's name.
            Text(
                stringResource(R.string.home_load1) + ": " + (cameraAItemState.value as CameraInfoItem).name,
                cameraALabelModifier,
            )
            }
            }

            // 分隔线
            VerticalDivider(modifier.padding(vertical = spacing.dp), color = Color.LightGray)

            // 右侧 Box：相机 B
            val rightBoxModifier = modifier.weight(1.0f, true).fillMaxHeight(1.0f).background(
                containerColor, rectangleShape
            )
            // This box has no title bar. Its column still sits at bottom center, so camera B lines
            // up at the bottom with camera A.
            Box(rightBoxModifier, topStart, false) {
            val cameraBColumnModifier = modifier.align(bottomCenter)
            Column(cameraBColumnModifier, verticalArrangement, centerHorizontally) {
            // Same 70% square sizing as camera A, taken from this box's width.
            val cameraBImageModifier = modifier.fillMaxWidth(0.7f).aspectRatio(1.0f)
            Image(
                painterResource((cameraBItemState.value as CameraInfoItem).icon),
                null, cameraBImageModifier, contentScale = contentScale,
            )
            // Uses the same 10dp vertical padding as camera A's label.
            val cameraBLabelModifier = modifier.padding(vertical = spacing.dp)
            // The same format as camera A's label, but with the camera-B string.
            Text(
                stringResource(R.string.home_load2) + ": " + (cameraBItemState.value as CameraInfoItem).name,
                cameraBLabelModifier,
            )
            }
            }
            }
}
