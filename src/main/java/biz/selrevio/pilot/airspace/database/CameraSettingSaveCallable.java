package biz.selrevio.pilot.airspace.database;

import biz.selrevio.pilot.camera.model.CameraSettingEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Saves one camera setting for CoroutinesRoom.execute (CameraRepository.bindCamera): mode 0 for a
 * new row, 1 for an existing one; both go through the DAO's upsert, which inserts or updates by id.
 */
public final class CameraSettingSaveCallable implements Callable<Unit> {
    public final CameraSettingDao dao;
    public final CameraSettingEntity setting;
    public final int mode;

    public CameraSettingSaveCallable(CameraSettingDao dao, CameraSettingEntity setting, int mode) {
        this.dao = dao;
        this.setting = setting;
        this.mode = mode;
    }

    @Override
    public Unit call() {
        this.dao.save(this.setting);
        return Unit.INSTANCE;
    }
}
