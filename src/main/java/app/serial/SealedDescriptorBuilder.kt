/*
 * Fills element entries on a_2 according to the case index. Index 1 adds a "type" element and a
 * "value" element. The "value" element comes from f_2.i, given the name
 * kotlinx.serialization.Sealed<...>, no type parameters, and an index 0 instance of this class.
 * Index 0 adds one element for each entry of sealedInfo.e, named by its key and carrying its
 * serializer's descriptor.
 */
package app.serial

import jf.f_2
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import app.serial.e_2
import app.model.a_2
import app.model.k_2
import yp.e1_2

class SealedDescriptorBuilder(
    private val sealedInfo: e_2,
    private val caseIndex: Int
) : Lambda<Unit>(1), Function1<a_2, Unit> {

    override fun invoke(buildDescriptor: a_2) {
        when (caseIndex) {
            0 -> {
                for ((name, subDef) in sealedInfo.e) {
                    // Each key and value is cast, so an entry that is not a String and a
                    // KSerializer throws ClassCastException.
                    buildDescriptor.a(name as String, (subDef as KSerializer<*>).descriptor)
                }
            }
            else -> {
                val inner = f_2.i(
                    "kotlinx.serialization.Sealed<${sealedInfo.a.b()}>",
                    k_2.a,
                    emptyArray<SerialDescriptor>(),
                    SealedDescriptorBuilder(sealedInfo, 0)
                )
                buildDescriptor.a("type", e1_2.b)
                buildDescriptor.a("value", inner)
                // sealedInfo.b is copied onto the builder only after both elements have been
                // added.
                buildDescriptor.b = sealedInfo.b
            }
        }
    }
}
