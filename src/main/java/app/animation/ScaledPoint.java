/*
 * A mutable float point in scaled units with value equality. toAbsolutePoint divides both
 * coordinates by a ratio to build an AbsolutePoint.
 */
package app.animation;

public final class ScaledPoint {
    public float scaledX;
    public float scaledY;

    public ScaledPoint() {
        this(0.0f, 0.0f);
    }

    public ScaledPoint(float f, float f2) {
        this.scaledX = f;
        this.scaledY = f2;
    }

    /**
     * Divides rather than multiplies: ratio 2 turns (10, 6) into (5, 3). Float division does not
     * throw, so ratio 0 yields infinities, or NaN for a 0 coordinate.
     */
    public static AbsolutePoint toAbsolutePoint(float ratio, ScaledPoint scaledPoint) {
        AbsolutePoint absolutePoint = new AbsolutePoint();
        absolutePoint.setXY(Float.valueOf(scaledPoint.scaledX / ratio), Float.valueOf(scaledPoint.scaledY / ratio));
        return absolutePoint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScaledPoint)) {
            return false;
        }
        ScaledPoint other = (ScaledPoint) o;
        // Float.compare keeps equals consistent with Float.hashCode, treating NaN as equal to
        // itself.
        if (Float.compare(scaledX, other.scaledX) != 0) {
            return false;
        }
        return Float.compare(scaledY, other.scaledY) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(scaledX) * 31;
        return Float.hashCode(scaledY) + result;
    }

    @Override // java.lang.Object
    public String toString() {
        return "ScaledPoint(x=" + this.scaledX + ", y=" + this.scaledY + ")";
    }
}
