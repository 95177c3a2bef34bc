package biz.selrevio.client.camera.manufacturer.siyi

/**
 * Written for the rebuild: the camera scan's connect step (camera.scan.ConnectJob) creates the
 * scan client under this name, with the same arguments (the camera URL and its ConnectStateLogger)
 * and into the same field (ScanHolder.client) as the first commit's ScanClient: it is that class.
 */
typealias SiyiScanClient = ScanClient
