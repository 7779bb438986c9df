/*
 * Asks for several runtime permissions through the androidx request-permissions action and reports
 * a map from permission name to a granted flag. getSynchronousResult can answer without launching
 * anything, and parseResult rebuilds the map from the grant extras of the returned Intent.
 */
package app.activity.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import km.d0_2;
import km.q_2;
import km.u_2;
import kotlin.jvm.internal.Intrinsics;

public final class RequestMultiplePermissionsContract extends ResultContract {
    @Override
    public final Intent createIntent(androidx.activity.j_2 context, Object input) {
        String[] strArr = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        // The permission array goes in the same extra key that parseResult later reads back.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final aj.c_2 getSynchronousResult(androidx.activity.j_2 context, Object input) {
        String[] strArr = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        // An empty request is answered at once with the d0_2.T0() map, before any check runs.
        if (strArr.length == 0) {
            return new aj.c_2(d0_2.T0());
        }
        // Only answers synchronously when every permission is already granted.
        for (String str : strArr) {
            if (y9.g.a(context, str) != 0) {
                return null;
            }
        }
        // Capacity comes from jm.j_2.x0 and is floored at 16; LinkedHashMap keeps request order,
        // and a repeated name collapses to one entry, e.g. {A, B, A} gives {A=true, B=true}.
        int mapCapacity = jm.j_2.x0(strArr.length);
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (String str2 : strArr) {
            linkedHashMap.put(str2, Boolean.TRUE);
        }
        return new aj.c_2(linkedHashMap);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map map;
        // -1 is Activity.RESULT_OK; any other code, a null Intent, or a missing name or result
        // array all fall back to the d0_2.T0() map.
        if (resultCode != -1) {
            map = d0_2.T0();
        } else if (intent == null) {
            map = d0_2.T0();
        } else {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null && stringArrayExtra != null) {
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int i : intArrayExtra) {
                    // Grant result 0 is PackageManager.PERMISSION_GRANTED, so results [0, -1]
                    // become [true, false].
                    arrayList.add(Boolean.valueOf(i == 0));
                }
                // Pairs each permission with whether it was granted.
                return d0_2.Z0(u_2.Y0(q_2.h1(stringArrayExtra), arrayList));
            }
            map = d0_2.T0();
        }
        return map;
    }
}
