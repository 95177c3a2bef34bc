/*
 * Checks a host-and-port string typed by the user, then either saves it, opens the connect dialog
 * and requests the firmware list, or shows a toast chosen by connection type.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SaveIpAddressCoroutine
import com.reebot.unigcs.R
import connection.ConnectionType
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class ConnectIpInputCallback(private val viewModel: FlightControlSettingViewModel, private val context: Context, private val showConnectDialog: MutableState<Boolean>, private val connectType: State<ConnectionType>) : (String) -> Unit {
  override fun invoke(ipAddressWithPort: String) {
    //ipAddressWithPort meas ip地址:端口号
    val domainPattern: Pattern =  Pattern.compile("^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z0-9]|[A-Za-z0-9][A-Za-z0-9\\-]*[A-Za-z0-9]):([0-9]{1,5})$")
    val matcher: Matcher = domainPattern.matcher(ipAddressWithPort)
    if (matcher.find()) {
      //保存
      viewModel.viewModelScope.launch(block = SaveIpAddressCoroutine(viewModel, ipAddressWithPort, null))
      showConnectDialog.value = true
      viewModel.loadFirmwareList()
    } else {
      // Only UDP_CLIENT gets the UDP message; every other connection type gets the TCP one.
      if (connectType.value == ConnectionType.UDP_CLIENT) {
        Toast.makeText(
          context,
          R.string.flight_udp_input_error,
          Toast.LENGTH_SHORT
        ).show()
      } else {
        Toast.makeText(
          context,
          R.string.flight_tcp_input_error,
          Toast.LENGTH_SHORT
        ).show()
      }
    }
  }
}
