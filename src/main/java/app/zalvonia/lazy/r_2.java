/*
 * Finds the h_2 for a class id. It takes the fragments that hf.a_2.x1 returns for the provider and
 * the id's package name, asks the H of each s_2 fragment, and returns the first non-null answer,
 * or null when none matches.
 */
package app.zalvonia.lazy;

import java.util.ArrayList;

import mn.n0_2;

public final class r_2 implements i_2 {
    public final mn.j0_2 a;

    public r_2(n0_2 provider) {
        this.a = provider;
    }

    @Override
    public final h_2 a(ko.b classId) {
        ol.h0_2.k(classId, "classId");
        ko.c_2 packageFqName = classId.h();
        ol.h0_2.j(packageFqName, "classId.packageFqName");
        for (mn.i0_2 fragment : (ArrayList<mn.i0_2>) hf.a_2.x1(this.a, packageFqName)) {
            if (fragment instanceof s_2) {
                h_2 classData = ((s_2) fragment).H.a(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

}
