/*
 * Handles connection status reports for a LinkConnection: it logs each report, copies the flag
 * into isConnected and, on connect, installs a fresh LinkStateHolder.
 */
package biz.selrevio.pilot.business.link.model

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update
import app.log.Log2

class ConnectStatusCallback(
    @JvmField
    val `this_$linkConnection`: LinkConnection,
) : Lambda<Unit>(2), Function2<Boolean, String?, Unit> {
  public override fun invoke(isConnected: Boolean, error: String?) {
    Log2.debug("connect status: $isConnected, error: $error", "LinkRepository")
    this.`this_$linkConnection`.isConnected.update { isConnected }
    // A null client skips the assignment, and a disconnect leaves the existing holder in place.
    if (isConnected) {
      // Once connected, hand the link state a holder bound to this connection.
      (this@ConnectStatusCallback.`this_$linkConnection`.linkClient
          ?.linkState as holder.LinkHolder?)
          ?.linkState = LinkStateHolder(this@ConnectStatusCallback.`this_$linkConnection`)
    }
  }
}
