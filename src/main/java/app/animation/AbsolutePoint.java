/*
 * A mutable 2D float point with value equality. plus returns a new point holding the sums of the
 * coordinates, while setPoint and setXY overwrite this point in place. ScaledPoint.toAbsolutePoint
 * builds its result through setXY.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class AbsolutePoint {
    public float posX;
    public float posY;

    public AbsolutePoint() {
        this(0.0f, 0.0f);
    }

    @Override // java.lang.Object
    public String toString() {
        return "AbsolutePoint(x=" + this.posX + ", y=" + this.posY + ")";
    }

    public AbsolutePoint(float f, float f2) {
        this.posX = f;
        this.posY = f2;
    }

    /**
     * Neither operand changes; for example (1, 2) plus (3, 4) gives a new point (4, 6).
     */
    public final AbsolutePoint plus(AbsolutePoint absolutePoint) {
        Intrinsics.checkNotNullParameter(absolutePoint, "absolutePoint");
        return new AbsolutePoint(this.posX + absolutePoint.posX, this.posY + absolutePoint.posY);
    }

    public final void setPoint(AbsolutePoint absolutePoint) {
        // Boxes the other point's coordinates so the copy passes through setXY's null checks; a
        // null argument fails on the posX read before that.
        setXY(Float.valueOf(absolutePoint.posX), Float.valueOf(absolutePoint.posY));
    }

    public final void setXY(Float f, Float f2) {
        Intrinsics.checkNotNullParameter(f, "x");
        Intrinsics.checkNotNullParameter(f2, "y");
        this.posX = f.floatValue();
        this.posY = f2.floatValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbsolutePoint)) {
            return false;
        }
        AbsolutePoint other = (AbsolutePoint) o;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which keeps equals
        // consistent with Float.hashCode in hashCode.
        if (Float.compare(posX, other.posX) != 0) {
            return false;
        }
        return Float.compare(posY, other.posY) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(posX) * 31;
        return Float.hashCode(posY) + result;
    }
}
