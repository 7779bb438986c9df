/*
 * Declares methods b and c and a shared p_2 constant a.
 */
package app.zalvonia.lazy;

import java.util.ArrayList;

public interface t_2 {
    p_2 a = new p_2();

    void b(mn.d_2 source);

    void c(pn.b owner, ArrayList result);

}
