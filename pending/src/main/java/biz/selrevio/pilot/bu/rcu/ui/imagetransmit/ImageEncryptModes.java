package biz.selrevio.pilot.bu.rcu.ui.imagetransmit;

import biz.selrevio.protocol.bu.rcu.ImageEncryptMode;

public abstract class ImageEncryptModes {
    /**
     * values() yields declaration order; this runs once when the class is initialised.
     */
    public static final z8.b_2 encryptModeEntries = androidx.work.impl.model.f_2.A(ImageEncryptMode.values());
}
