package wheel;

import studio.clapp.wheelpicker.WheelAdapter;

/**
 * The minute wheel of the business-hours time picker: 00 to 59, going round (as the hour wheel,
 * app.businesshours.CyclicNumberWheel, does from 00 to 24).
 */
public final class MinuteAdapter extends WheelAdapter {

    @Override
    public String getValue(int position) {
        return String.format(java.util.Locale.US, "%02d", Math.floorMod(position, 60));
    }

    @Override
    public int getPosition(String value) {
        return Integer.parseInt(value);
    }

    @Override
    public String getTextWithMaximumLength() {
        return "00";
    }
}
