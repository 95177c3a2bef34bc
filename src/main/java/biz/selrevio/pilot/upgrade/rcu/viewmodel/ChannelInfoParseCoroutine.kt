/*
 * Collects three per-channel lists from the RCU service controller, one after another: physical
 * entity mapping, reverse flags and stroke info. It merges them index by index into ChannelInfo
 * entries published to appStateFlow. Each list is fetched the same way. A fresh
 * CompletableDeferred is placed on the controller, a service method is called, and the function
 * suspends until code elsewhere completes that deferred.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.ChannelInfo
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.pilot.bu.rcu.model.RcuChannel
import biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap
import biz.selrevio.protocol.bu.rcu.RCChannelRevers
import biz.selrevio.protocol.bu.rcu.StrokeInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import app.log.Log2

/**
 * 挂起函数，执行实际的数据拉取和合并逻辑
 */
suspend fun ChannelViewModel.parseChannelInfo() {
    // Without a controller, no deferred is installed, no service call is made and appStateFlow is
    // untouched.
    val controller = rcuServiceController ?: return

    val deferred1 = CompletableDeferred<List<ChannelPhysicsEntityMap>>()
    // The cast only widens the element type to nullable, so the deferred fits the controller's
    // field.
    controller.channelPhysicsEntityMapsDeferred = deferred1 as CompletableDeferred<List<ChannelPhysicsEntityMap>?>
    controller.service?.stopCheck()
    // The next deferred is not installed until this one completes, so the three requests never
    // overlap.
    val physics2channels = deferred1.await()

    val deferred2 = CompletableDeferred<List<RCChannelRevers>>()
    controller.channelReversListDeferred = deferred2 as CompletableDeferred<List<RCChannelRevers>?>
    controller.service?.queryVersion()
    val revers = deferred2.await()

    val deferred3 = CompletableDeferred<List<StrokeInfo>>()
    controller.strokeInfoListDeferred = deferred3 as CompletableDeferred<List<StrokeInfo>?>
    controller.service?.pauseMonitor()
    val stokes = deferred3.await()

    Log2.debug("parseChannelInfo, reverseStatus: $revers", "ChannelViewModel")

    // Unequal list lengths publish nothing. For example, 8 strokes with 7 reverse flags skips the
    // merge entirely.
    if (stokes.size == physics2channels.size && stokes.size == revers.size) {
        val ciList = mutableListOf<ChannelInfo>()

        for (k in stokes.indices) {
            //杆量信息
            val obj1 = stokes[k]

            //各通道物理实体
            val obj2 = physics2channels[k]

            //通道是否反向
            val obj3 = revers[k]

            // An index whose channel differs between the lists is skipped. The published list
            // can therefore be shorter than the inputs.
            if (obj1.channel != obj2.channel || obj1.channel != obj3.channel) {
                //遥控器 - SDK通道不一致
            } else {
                // deviceTypeFlow.value is cast to DeviceType, so a value of any other type throws
                // ClassCastException here.
                val n = RcuChannel.getChannelName(deviceTypeFlow.value as DeviceType, obj2.entity)

                val ci = ChannelInfo(
                    obj1.channel,
                    obj1.min,
                    obj1.middle,
                    obj1.max,
                    obj2.entity,         //物理实体
                    obj3.reverse,         //反向
                    n,              //通道名称
                )

                ciList.add(ci)
            }
        }

        // The list replaces the previous state, even when it is empty because every index
        // mismatched.
        appStateFlow.update { ciList }
    }
}
