/*
 * Iterable view over a descriptor's elements: mode 0 yields each element descriptor and any other
 * mode yields each element name, in index order. Each iterator call builds a fresh
 * DescriptorIterator.
 */
package app.model;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class DescriptorIterable implements Iterable, KMappedMarker {
    public final int mode;
    public final SerialDescriptor descriptor;

    public DescriptorIterable(SerialDescriptor serialDescriptor, int mode) {
        this.mode = mode;
        // Both branches store the same descriptor; only the mode decides what iteration yields.
        switch (mode) {
            case 0:
            default:
                this.descriptor = serialDescriptor;
                return;
            case 1:
                this.descriptor = serialDescriptor;
                return;
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        int i = this.mode;
        SerialDescriptor serialDescriptor = this.descriptor;
        // Mode 0 passes through, and every other mode value maps to iterator mode 1.
        switch (i) {
            case 0:
                return new DescriptorIterator(serialDescriptor, 0);
            default:
                return new DescriptorIterator(serialDescriptor, 1);
        }
    }
}
