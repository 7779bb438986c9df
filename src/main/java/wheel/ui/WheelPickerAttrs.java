package wheel.ui;

public abstract class WheelPickerAttrs {

    // Styleable attribute ids read by the wheel picker
    public static final int[] attributeIds = {
            16843692, 2130968650, 2130969215,
            2130969602, 2130969611, 2130969630,
            2130969635, 2130969848, 2130969849, 2130970067,
            2130970085, 2130970202, 2130970217
    };
}
