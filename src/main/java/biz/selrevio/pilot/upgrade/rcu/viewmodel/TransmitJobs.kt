package biz.selrevio.pilot.upgrade.rcu.viewmodel

/*
 * Written for the rebuild (missing from the first commit): the four queries TransmitTypesLoader
 * launches once the option lists are filled, each filling one of the transmit page's maps.
 */

/** Which drone type answers on each transfer type (deviceMapFlow). */
class TransmitStatusJob(private val model: TransmitViewModel) {
    suspend fun run() = model.collectTransmitStatus()
}

/** The connect type of each transfer type (connectTypeFlow). */
class TransmitSignalJob(private val model: TransmitViewModel) {
    suspend fun run() = TransmitTypeConnectJob(model)
}

/** The baud rate of each transfer type (routeMapFlow). */
class TransmitConfigJob(private val model: TransmitViewModel) {
    suspend fun run() = BaudRateQueryCollector(model).collect()
}

/** The external SDK link's connect type (externalConnectTypeFlow). */
class TransmitLinkJob(private val model: TransmitViewModel) {
    suspend fun run() = transmitConnectType(model)
}
