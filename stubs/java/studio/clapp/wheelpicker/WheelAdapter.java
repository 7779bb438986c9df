// Stand-in for studio.clapp.wheelpicker.WheelAdapter (the wheel picker library is not served on Maven Central):
// the values a WheelPicker shows, by index. A wheel without bounds (the default) wraps any index.
package studio.clapp.wheelpicker;

public abstract class WheelAdapter {

    public abstract String getValue(int position);

    public abstract int getPosition(String value);

    public abstract String getTextWithMaximumLength();

    public int getMaxIndex() {
        return Integer.MAX_VALUE;
    }

    public int getMinIndex() {
        return Integer.MIN_VALUE;
    }
}
