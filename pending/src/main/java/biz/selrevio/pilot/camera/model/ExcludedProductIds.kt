/*
 * Gives the product ids to exclude: none for the "uav" flavor or when isRdVariant() is true,
 * otherwise 171 and 173.
 */
package biz.selrevio.pilot.camera.model

import biz.selrevio.pilot.BuildConfig
import util.isRdVariant

object ExcludedProductIds : () -> List<Int> {

    override fun invoke(): List<Int> = if (BuildConfig.FLAVOR == "uav") {
        listOf()
    } else if(isRdVariant()){
        listOf()
    } else {
        listOf(171, 173)
    }
}
