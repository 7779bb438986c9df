/*
 * Unchecked exception whose only public constructor ignores its int argument.
 */
package support;

public final class NonInstantiableException extends RuntimeException {

    private NonInstantiableException() {
    }

    public NonInstantiableException(int i) {
        this();
    }
}
