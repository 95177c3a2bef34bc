/*
 * Holds one shared static wrapper around the start-survey button content, built once at class
 * load.
 */
package biz.selrevio.pilot.gnss.ui;

import androidx.compose.runtime.internal.g_2;

public abstract class GnssComposables {
    public static final g_2 composableLambda = new g_2(false, 2137657841, StartSurveyButtonContent.INSTANCE);
}
