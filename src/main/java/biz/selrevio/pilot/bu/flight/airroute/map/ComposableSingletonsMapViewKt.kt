/*
 * Holds four composable lambdas, each drawing one drawable resource as an Icon. Because they are
 * object fields, every caller shares the same lambda instances instead of building new ones.
 */
package biz.selrevio.pilot.bu.flight.airroute.map

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Icons shown on the map view's buttons.
 */
object ComposableSingletonsMapViewKt {
  /**
   * Passing null as the content description leaves this icon without an accessibility label, as do
   * the three below.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_map_clean), null)
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_air_route_delete), null)
  }

  internal val `lambda-3`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_map_locate), null)
  }

  internal val `lambda-4`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_map_type), null)
  }
}
