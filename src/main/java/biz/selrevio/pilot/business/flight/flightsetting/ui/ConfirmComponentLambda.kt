/*
 * Validates the component form before confirming. It builds a gripper entity from the entered
 * count, component id and name, or shows a short toast naming the problem.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity

class ConfirmComponentLambda(
    private val context: Context,
    private val onConfirm: (GripperDeviceEntity) -> Unit,
    private val hootCount: MutableState<Int?>,
    private val componentId: MutableState<Int?>,
    private val name: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Both values must be present and non-zero. For example, componentId 5, count 2 and name
        // "A" reach onConfirm as an entity of 0, 1, "A", 5, 2. A zero or null in either value
        // gives the id error toast.
        if (!(hootCount.value == 0 || componentId.value == 0) && componentId.value != null && hootCount.value != null) {
            // Only a zero-length name is rejected here. The toast is shown and the method returns
            // without confirming.
            if (name.value.isEmpty()) {
                Toast.makeText(context, "name error", Toast.LENGTH_SHORT).show()
                return
            }
            onConfirm(
                GripperDeviceEntity(
                    0,
                    1,
                    name.value,
                    componentId.value!!,
                    hootCount.value!!
                )
            )
        } else {
            Toast.makeText(context, "systemId or componentId error", Toast.LENGTH_SHORT).show()
        }
    }
}
