package typecheck

import km.u_2
import kotlin.jvm.internal.Lambda
import mn.h1_2
import mn.x_2
import pn.a1_2
import reflect.d_2

class LastParameterValidator : Lambda<String?>(1), Function1<x_2, String?> {
    override fun invoke(p1: x_2): String? {
        val valueParameters = p1.R()
        val lastParameter = u_2.C0(valueParameters) as h1_2?
        // Valid when the last parameter has no default value and is not a vararg.
        val isValid = lastParameter != null && !d_2.a(lastParameter) && (lastParameter as a1_2).H == null
        // The shared check list is read here without using its value.
        gp.z.b
        // Null means the check passed. A missing last parameter also fails and gets the message.
        return if (!isValid) "last parameter should not have a default value or be a vararg" else null
    }
}
