/*
 * Wraps one throwable as a value. Two instances are equal when their exceptions are equal by
 * Throwable.equals, which is identity unless the exception's class overrides it.
 */
package app.util;

import java.util.Objects;

public final class Failure {

    public final Throwable exception;

    public Failure(Exception exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failure)) {
            return false;
        }
        Throwable th = this.exception;
        Throwable th2 = ((Failure) other).exception;
        return Objects.equals(th, th2);
    }

    @Override
    public int hashCode() {
        // Throws on a null exception, although equals handles null through Objects.equals.
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(exception=" + this.exception + ")";
    }
}
