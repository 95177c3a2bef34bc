package biz.selrevio.pilot.airspace.database

import android.content.Context
import biz.selrevio.pilot.network.rcu.util.IpConfig

/**
 * Written for the rebuild (missing from the first commit; InterConnectionViewModel is its only
 * caller): keeps the network setup the interconnection mode needs (the handheld's own address and
 * the gateway, per interface), one entry per interface, the last one saved replacing the earlier.
 */
object IpConfigDatabase {
    private const val NAME = "ip_config"

    fun saveIpConfig(context: Context, config: IpConfig) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            .putString("${config.iFace}.ipAddress", config.ipAddress)
            .putString("${config.iFace}.gatewayAddress", config.gatewayAddress)
            .putInt("${config.iFace}.mask", config.mask)
            .apply()
    }
}
