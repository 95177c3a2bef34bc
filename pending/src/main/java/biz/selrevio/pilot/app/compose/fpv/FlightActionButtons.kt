/*
 * Builds the row of flight control buttons shown inside an animated visibility scope:
 * takeoff/land, return-to-launch and arm/disarm. Each button reads Compose state passed to the
 * constructor, so the row recomposes when those values change. Each click handler receives the
 * MutableState flags for its confirmation dialog. All three buttons share the same translucent
 * surface background and the size from OperationUtils.getSize.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.camera.ui.operation.siyi.OperationUtils
import vehicle.VehicleType

/**
 * The State parameters are only read here. The MutableState dialog flags go to the click handlers,
 * and mavType decides which buttons appear and how the first one is enabled.
 */
class FlightActionButtons(
    private val takeoffAbleState: State<Boolean>,
    private val showTakeoffLandConfirm: MutableState<Boolean>,
    private val rtlAbleState: State<Boolean>,
    private val showRTLConfirm: MutableState<Boolean>,
    private val armed: State<Boolean>,
    private val showDisarmConfirmDialog: MutableState<Boolean>,
    private val showArmConfirmDialog: MutableState<Boolean>,
    private val mavType: MutableState<VehicleType>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
  override operator fun invoke(
    scope: AnimatedVisibilityScope,
    p1: Composer,
    p2: Int
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
    /*--------------------------------------------------起飞降落按钮------------------------------------------------*/
        if (mavType.value != VehicleType.FIXED_WING) {
            // Hidden for FIXED_WING. For GROUND_ROVER the button follows takeoffAbleState, so
            // false disables it. For every other type it stays enabled, and takeoffAbleState only
            // reaches the icon content.
            Button(
              onClick = ArmToggleClick(showTakeoffLandConfirm),
              modifier = Modifier
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.4f), MaterialTheme.shapes.extraSmall)
                .size(OperationUtils.getSize),
              enabled = if(mavType.value == VehicleType.GROUND_ROVER) takeoffAbleState.value
              else true,
              content = TakeoffLandIconContent(takeoffAbleState = takeoffAbleState)
            )
        }

/*--------------------------------------------------返航按钮------------------------------------------------*/
      Button(
        onClick = QueryCallable(showRTLConfirm),
        modifier = Modifier
          .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.4f), MaterialTheme.shapes.extraSmall)
          .size(OperationUtils.getSize),
          enabled = rtlAbleState.value,
        content = FpvComposableSingletons.rtlButtonContent
      )


/*--------------------------------------------------解锁按钮------------------------------------------------*/
      Button(
        onClick = MotorSpinMaxContinuation(armed, showDisarmConfirmDialog, showArmConfirmDialog),
        modifier = Modifier
          .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.4f), MaterialTheme.shapes.extraSmall)
          .size(OperationUtils.getSize),
        content = CachedBatch(armed)
      )

    }

  }

}
