/*
 * Wraps another serial descriptor and tags it with a class reference. The serial name becomes the
 * original's name followed by the class name in angle brackets. Every other descriptor query is
 * forwarded unchanged to the wrapped descriptor: kind, element names, indexes, counts,
 * annotations, optionality and the single-letter boolean queries. Equality compares the wrapped
 * descriptor and the class reference.
 */
package app.model;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import reflect.KClassRef;
import kotlin.jvm.internal.Intrinsics;

public final class ContextSerialDescriptor implements SerialDescriptor {
    public final String serialName;
    public final SerialDescriptor original;
    public final KClassRef kClass;

    /**
     * The constructor takes a SerialDescriptorBase so it can read its serialName field directly,
     * but it stores the value only as a plain SerialDescriptor.
     */
    public ContextSerialDescriptor(SerialDescriptorBase serialDescriptor, KClassRef kClass) {
        this.original = serialDescriptor;
        this.kClass = kClass;
        // Computed once here: an original named "Foo" wrapped with a class whose name is "Bar"
        // gives "Foo<Bar>".
        this.serialName = serialDescriptor.serialName + "<" + kClass.getName() + ">";
    }

    @Override
    public final ClassNameObject getKind() {
        return this.original.getKind();
    }

    @Override
    public final boolean c() {
        return this.original.c();
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final boolean e() {
        return this.original.e();
    }

    @Override
    public final boolean equals(Object other) {
        ContextSerialDescriptor contextSerialDescriptor;
        if (other instanceof ContextSerialDescriptor) {
            contextSerialDescriptor = (ContextSerialDescriptor) other;
        } else {
            contextSerialDescriptor = null;
        }
        if (contextSerialDescriptor == null) {
            return false;
        }
        return Intrinsics.areEqual(this.original, contextSerialDescriptor.original) && Intrinsics.areEqual(contextSerialDescriptor.kClass, this.kClass);
    }

    @Override
    public final int getElementIndex(String name) {
        // A null name throws here, before the call reaches the wrapped descriptor.
        Intrinsics.checkNotNullParameter(name, "name");
        return this.original.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final String getElementName(int index) {
        return this.original.getElementName(index);
    }

    @Override
    public final int hashCode() {
        // Built from serialName and kClass, whereas equals compares the wrapped descriptor and
        // kClass, so the hash depends on the original only through its serial name.
        return this.serialName.hashCode() + (this.kClass.hashCode() * 31);
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.original.getElementAnnotations(index);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.original.getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.original.isElementOptional(index);
    }

    @Override
    public final String toString() {
        return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.original + ")";
    }
}
