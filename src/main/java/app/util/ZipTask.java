/*
 * Background task that zips a list of files, optionally deleting the sources, and picks the
 * archiver by type: 0 uses Logger2.zipFiles, any other value APLog.INSTANCE.zipFile.
 */
package app.util;

import app.logging2.Logger2;

import ai.line.cpp.log.APLog;
import android.os.AsyncTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ZipTask extends AsyncTask {
    /**
     * Passed unchanged as the second argument of the zip call; this class does not act on it
     * itself.
     */
    public final boolean $deleteSource;
    public final ArrayList $files;
    public final int type;

    public ZipTask(ArrayList arrayList, boolean z, int i) {
        this.type = i;
        this.$files = arrayList;
        this.$deleteSource = z;
    }

    public final void doWork(Void... voidArr) {
        int i = this.type;
        boolean z = this.$deleteSource;
        ArrayList arrayList = this.$files;
        switch (i) {
            case 0:
                // Only the label of the null check differs between branches; a null params array
                // throws before any zipping.
                Intrinsics.checkNotNullParameter(voidArr, "params");
                char[] chars = LogTags.chars;
                Logger2.zipFiles(arrayList, z);
                return;
            default:
                Intrinsics.checkNotNullParameter(voidArr, "p0");
                APLog.INSTANCE.zipFile(arrayList, z);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.type) {
            case 0:
                doWork((Void[]) objArr);
                return null;
            default:
                doWork((Void[]) objArr);
                return null;
        }
    }
}
