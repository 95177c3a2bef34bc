package support;

import biz.selrevio.pilot.bu.common.utils.BluetoothUtil;

/**
 * Written for the rebuild (missing from the first commit): the holder of BluetoothUtil's single instance
 * (BluetoothUtil.serialLock), created on first use under a lock.
 */
public final class SerialLock {
    public BluetoothUtil getInstance() {
        BluetoothUtil instance = BluetoothUtil.instance;
        if (instance == null) {
            synchronized (this) {
                instance = BluetoothUtil.instance;
                if (instance == null) {
                    instance = new BluetoothUtil();
                    BluetoothUtil.instance = instance;
                }
            }
        }
        return instance;
    }
}
