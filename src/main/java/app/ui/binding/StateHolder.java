/*
 * Abstract base that keeps a ViewModelFactory and the SettingsSlot values passed to its
 * constructor in final public fields, for subclasses and callers to read. Nothing here changes
 * those fields after construction.
 */
package app.ui.binding;

import config.SettingsSlot;
import app.launch.ViewModelFactory;
public abstract class StateHolder {
    public final ViewModelFactory context;
    public final SettingsSlot secondSlot;
    public final SettingsSlot thirdSlot;
    public final SettingsSlot fourthSlot;
    public final SettingsSlot fifthSlot;
    public final SettingsSlot sixthSlot;
    public final SettingsSlot seventhSlot;
    public final SettingsSlot eighthSlot;
    public final SettingsSlot ninthSlot;
    public final SettingsSlot tenthSlot;
    public final SettingsSlot eleventhSlot;
    public final SettingsSlot twelfthSlot;
    public final SettingsSlot thirteenthSlot;
    public final SettingsSlot fourteenthSlot;
    public final SettingsSlot fifteenthSlot;
    public final SettingsSlot sixteenthSlot;

    /**
     * Arguments are taken by position and stored in matching fields, so callers must pass slots in
     * the declared order. The parameter list skips the fifth and the ninth to eleventh slots.
     */
    public StateHolder(ViewModelFactory context, SettingsSlot firstSlot, SettingsSlot secondSlot, SettingsSlot thirdSlot, SettingsSlot fourthSlot, SettingsSlot sixthSlot, SettingsSlot seventhSlot, SettingsSlot eighthSlot, SettingsSlot twelfthSlot, SettingsSlot thirteenthSlot, SettingsSlot fourteenthSlot, SettingsSlot fifteenthSlot, SettingsSlot sixteenthSlot) {
        this.context = context;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        // fifthSlot, like ninthSlot, tenthSlot and eleventhSlot below, has no parameter and is
        // always null, so code reading these fields must expect null.
        this.fifthSlot = null;
        this.sixthSlot = sixthSlot;
        this.seventhSlot = seventhSlot;
        this.eighthSlot = eighthSlot;
        this.ninthSlot = null;
        this.tenthSlot = null;
        this.eleventhSlot = null;
        this.twelfthSlot = twelfthSlot;
        this.thirteenthSlot = thirteenthSlot;
        this.fourteenthSlot = fourteenthSlot;
        this.fifteenthSlot = fifteenthSlot;
        this.sixteenthSlot = sixteenthSlot;
    }
}
