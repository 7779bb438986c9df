/*
 * Declares one method, a, taking a source, a key and two bp.j0_2 values.
 */
package app.zalvonia.lazy;

import fo.q0_2;

public interface u_2 {

    bp.c0_2 a(q0_2 source, String key, bp.j0_2 first, bp.j0_2 second);


}
