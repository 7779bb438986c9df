/*
 * Walks a descriptor's elements from index 0 upward, returning element descriptors in mode 0 and
 * element names in any other mode. The index field counts the elements still to return, not a
 * position. remove throws in every mode because the view is read-only.
 */
package app.model;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class DescriptorIterator implements Iterator, KMappedMarker {
    /**
     * Starts at the element count and counts down to 0; the element returned is getElementsCount()
     * minus this value.
     */
    public int index;
    public final int mode;
    public final SerialDescriptor descriptor;

    public DescriptorIterator(SerialDescriptor serialDescriptor, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                this.descriptor = serialDescriptor;
                // Taken once at construction, while next reads the count again on each call to
                // turn the remaining count into a position.
                this.index = serialDescriptor.getElementsCount();
                return;
            default:
                this.descriptor = serialDescriptor;
                this.index = serialDescriptor.getElementsCount();
                return;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.mode;
        switch (i) {
            case 0:
                if (this.index > 0) {
                    return true;
                }
                return false;
            default:
                if (this.index > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.mode;
        SerialDescriptor serialDescriptor = this.descriptor;
        switch (i) {
            case 0:
                // With 3 elements, index goes 3, 2, 1 and positions 3-3=0, 3-2=1, 3-1=2 are
                // returned, after which index is 0 and hasNext is false.
                int i2 = this.index;
                this.index = i2 - 1;
                return serialDescriptor.getElementDescriptor(serialDescriptor.getElementsCount() - i2);
            default:
                int i3 = this.index;
                this.index = i3 - 1;
                return serialDescriptor.getElementName(serialDescriptor.getElementsCount() - i3);
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        int i = this.mode;
        switch (i) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
