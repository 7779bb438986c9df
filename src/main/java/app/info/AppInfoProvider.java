/*
 * Supplies the running application's version code and name, each read through DeviceUtils from the
 * BaseApplication instance at call time, with nothing cached.
 */
package app.info;

import ai.braw.common.base.app.BaseApplication;

import app.util.DeviceUtils;



public final class AppInfoProvider implements IEventModel {
    @Override
    public int getVersionCode() {
        BaseApplication.Companion companion = BaseApplication.Companion;
        return DeviceUtils.getVersionCode(companion.getInstance());
    }

    @Override
    public String getVersionName() {
        BaseApplication.Companion companion = BaseApplication.Companion;
        return DeviceUtils.getVersionName(companion.getInstance());
    }
}
