/*
 * Gson type token letting fromJson deserialize directly into RcParameterConfig.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.RcParameterConfig
import com.google.gson.reflect.TypeToken

class RcParameterConfigTypeToken: TypeToken<RcParameterConfig>()
