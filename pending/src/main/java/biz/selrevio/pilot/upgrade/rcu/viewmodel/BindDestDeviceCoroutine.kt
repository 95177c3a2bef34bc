/*
 * Sets the repeat-bind destination device on the interconnection view model and reports the
 * outcome as analytics. A BIND_DEST_DEV_SET success event is sent only if setBindDestDevice
 * returns normally. Any Exception from the set call or from the success report itself is caught
 * and reported as SETTING_FAILED.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.RepeatBindDestDev

                suspend fun bindDestDeviceCoroutine(
                    model: InterConnectionViewModel,
                    dev: RepeatBindDestDev
                ) {
                    try {
                        model.setBindDestDevice(dev)
                        // Reached only after setBindDestDevice completed without throwing, so
                        // targetDevice records the name that was actually applied.
                        model.eventReporter.reportEvent(
                            RCEvent.AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                                attributes = mapOf("targetDevice" to dev.name)
                            ), RCEvent.EventType.BIND_DEST_DEV_SET.value
                        )
                    } catch (e: Exception) {
                        // 异常上报
                        model.eventReporter.reportEvent(
                            RCEvent.AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.FAIL,
                                attributes = mapOf(
                                    "settingType" to "bind_dest_device",
                                    "targetValue" to dev.name,
                                    "errorCode" to e::class.java.simpleName,
                                    "errorMsg" to e.message
                                )
                            ), RCEvent.EventType.SETTING_FAILED.value
                        )
                    }
                }
