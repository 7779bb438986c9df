/*
 * Declares reading operations over kotlinx.serialization SerialDescriptor or v0_2 descriptors.
 * Most take a descriptor and an element index and return a primitive, a String, a Decoder or an
 * Object. w and a take only a descriptor, while b and x take no arguments.
 */
package xp;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import yp.v0_2;

public interface a_2 {

    boolean t(SerialDescriptor descriptor, int index);

    byte r(v0_2 descriptor, int index);

    char C(v0_2 descriptor, int index);

    double B(SerialDescriptor descriptor, int index);

    int w(SerialDescriptor descriptor);

    void a(SerialDescriptor descriptor);

    bq.a_2 b();

    Decoder d(v0_2 descriptor, int index);

    long h(SerialDescriptor descriptor, int index);

    Object q(SerialDescriptor descriptor, int index, vp.a_2 reader, Object previousValue);

    Object n(SerialDescriptor descriptor, int index, Object source);

    short i(v0_2 descriptor, int index);

    String u(SerialDescriptor descriptor, int index);

    void x();

    float j(v0_2 descriptor, int index);

    int m(SerialDescriptor descriptor, int index);


}
