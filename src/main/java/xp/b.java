package xp;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Element writes address a field by descriptor and index. The methods a and s take only the
 * descriptor.
 */
public interface b {

    void i(SerialDescriptor descriptor, int index, String value);

    void a(SerialDescriptor descriptor);

    boolean s(SerialDescriptor descriptor);


}
