/*
 * An immutable triple of electricity values for the BLE box and the left and right earphones. It
 * has field-by-field equals, a hashCode seeded from the box value, and a toString that labels all
 * three values.
 */
package ble;

import app.dialog.TextUtils2;
import unnamed.CommonUtilsKt;

public final class BleBoxEarphoneElectricityData {
    public final int bleBoxElectricity;
    public final int leftEarphoneElectricity;
    public final int rightEarphoneElectricity;

    /**
     * Values are stored as given, with no range check.
     */
    public BleBoxEarphoneElectricityData(int bleBoxElectricity, int leftEarphoneElectricity, int rightEarphoneElectricity) {
        this.bleBoxElectricity = bleBoxElectricity;
        this.leftEarphoneElectricity = leftEarphoneElectricity;
        this.rightEarphoneElectricity = rightEarphoneElectricity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleBoxEarphoneElectricityData)) {
            return false;
        }
        BleBoxEarphoneElectricityData other = (BleBoxEarphoneElectricityData) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (bleBoxElectricity != other.bleBoxElectricity) {
            return false;
        }
        if (leftEarphoneElectricity != other.leftEarphoneElectricity) {
            return false;
        }
        return rightEarphoneElectricity == other.rightEarphoneElectricity;
    }

    @Override
    public int hashCode() {
        // Starts from 31 * box value, folds in the left value through CommonUtilsKt.combineHash,
        // then adds the right value to that result.
        int result = Integer.hashCode(bleBoxElectricity) * 31;
        int mixed = CommonUtilsKt.combineHash(leftEarphoneElectricity, result, 31);
        return Integer.hashCode(rightEarphoneElectricity) + mixed;
    }

    public String toString() {
        // For (80, 50, 60), the text is built up to "rightEarphoneElectricity=", and TextUtils2
        // then adds 60 and the closing parenthesis.
        StringBuilder sb = new StringBuilder("BleBoxEarphoneElectricityData(bleBoxElectricity=");
        sb.append(bleBoxElectricity);
        sb.append(", leftEarphoneElectricity=");
        sb.append(leftEarphoneElectricity);
        sb.append(", rightEarphoneElectricity=");
        return TextUtils2.appendIntAndString(sb, rightEarphoneElectricity, ")");
    }
}
