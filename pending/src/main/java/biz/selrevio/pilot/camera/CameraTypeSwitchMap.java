/*
 * Gives each CameraType ordinal a dense case number (CameraA 1, AirRoute 2, CameraB 3) so that a
 * switch can branch on an int; every other constant stays 0.
 */
package biz.selrevio.pilot.camera;

import biz.selrevio.pilot.app.compose.fpv.CameraType;

public abstract class CameraTypeSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$app$compose$fpv$CameraType;

    static {
        int[] iArr = new int[CameraType.values().length];
        // A NoSuchFieldError for a constant missing at run time is swallowed, so its slot stays 0
        // and class initialization still succeeds.
        try {
            iArr[CameraType.CameraA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CameraType.AirRoute.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CameraType.CameraB.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$biz$siyi$pilot$app$compose$fpv$CameraType = iArr;
    }
}
