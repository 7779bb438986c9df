/*
 * Reads two stored translation language names and writes the automatic translation name as
 * preference entries. The getters return "" when nothing is stored, and the write goes through the
 * data store from ConfigStoreKt.
 */
package app.util;

import ai.braw.common.base.app.BaseApplication;

import unnamed.CommonUtilsKt;

public abstract class LanguagePrefs {

    public static String getTransLocalLanguageName() {
        return (String) CommonUtilsKt.getPrefValue(BaseApplication.Companion, "TRANS_LOCAL_LAN_NAME_2", "");
    }

    public static String getTransLanguageName() {
        return (String) CommonUtilsKt.getPrefValue(BaseApplication.Companion, "TRANS_LAN_NAME_2", "");
    }

    public static void setAutoTransName(String name) {
        ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "AUTO_TRANS_NAME_2", name);
    }
}
