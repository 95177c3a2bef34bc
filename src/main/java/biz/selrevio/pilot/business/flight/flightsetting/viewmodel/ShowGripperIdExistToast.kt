/*
 * Shows a short toast with the flight_gripper_component_id_exist string resource, using the view
 * model's context.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R

private fun FlightControlSettingViewModel.showGripperIdExistToast() {

    Toast.makeText(context, R.string.flight_gripper_component_id_exist, Toast.LENGTH_SHORT).show()

}
