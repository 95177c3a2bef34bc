package app.ui.screens

import android.os.Build

/**
 * Written for the rebuild (missing from the first commit): the handheld-model checks that the
 * callers make on Build.MODEL. Java callers reach them through SettingsComposablesKt.
 */

/** The 7-inch UniRC7 handhelds: Build.MODEL "Standard_94" or "Pro_94". */
fun isStandard94OrPro94Model(): Boolean = Build.MODEL == "Standard_94" || Build.MODEL == "Pro_94"

/** The 10-inch UniRC10 (A2) handheld. */
fun isStandard10InchA2Model(): Boolean = Build.MODEL == "Standard_A2"

/**
 * A SIYI handheld ground station, which carries the RCU serial link and so runs the RCU service
 * (MK15, MK32, the 94 models and the 10-inch A2).
 */
fun isLegacyDevice(): Boolean =
    Build.MODEL.contains("MK15") || Build.MODEL.contains("MK32") ||
        isStandard94OrPro94Model() || isStandard10InchA2Model()
