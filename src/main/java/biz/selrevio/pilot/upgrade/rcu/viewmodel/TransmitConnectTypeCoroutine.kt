/*
 * Emits the controller's external SDK connect type to externalConnectTypeFlow. Nothing is emitted
 * when the controller or the type is null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

/**
 * 挂起函数，执行实际的连接类型获取操作
 */
suspend fun transmitConnectType(model: TransmitViewModel) {
    model.rcuServiceController?.let { controller ->
        (controller.queryExternalSdkConnectType())?.let { type ->
            model.externalConnectTypeFlow.emit(type)
        }
    }
}
