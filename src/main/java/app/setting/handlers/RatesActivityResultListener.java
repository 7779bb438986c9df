/*
 * Receives the results of activities launched from RatesActivity, with index saying which one.
 * Index 0 is the country code picker; any other value is the contact picker. An OK picker result
 * pushes the area code into the view model and the number field, shows the flag and stores the
 * short code and country name. An OK contact result takes the first selected contact and hands it,
 * with the activity, to a RatesFlagLoader. Cancelled or data-less results change nothing.
 */
package app.setting.handlers;

import ai.braw.common.model.ContactItem;
import ai.braw.setting.ui.set.RatesActivity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.databinding2.RatesBaseBinding;
import app.util.ViewUtilsKt;

import java.util.ArrayList;

public final class RatesActivityResultListener implements ActivityResultCallback<ActivityResult> {
    /**
     * Chosen by the activity when it registers each launcher, so each launcher gets its own
     * listener.
     */
    public final int index;
    public final RatesActivity activity;

    public RatesActivityResultListener(RatesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult o) {
        switch (this.index) {
            case 0:
                final ActivityResult result = (ActivityResult) o;
                // -1 is Activity.RESULT_OK. Any other code returns without touching the screen.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        String areaCode = data.getStringExtra("cc");
                        // Only when "cc" is present. The same value goes to the view model's
                        // pageNumber and to the field's area code, so they agree.
                        if (areaCode != null) {
                            activity.getRatesVm().pageNumber.l(areaCode);
                            ((RatesBaseBinding) activity.getMBinding()).edtNumber.setInputAreaCode(areaCode);
                        }
                        int avatar = data.getIntExtra("avatar", 0);
                        // 0 is the getIntExtra default, so a missing "avatar" extra leaves the
                        // current flag image in place.
                        if (avatar != 0) {
                            ImageView imageView = ((RatesBaseBinding) activity.getMBinding()).ivCountry;
                            ViewUtilsKt.loadCircleImage(avatar, imageView);
                        }
                        // Unlike cc and avatar, these values are passed on even when the extras
                        // are absent, so they may be null.
                        activity.getRatesVm().countryCode.i(data.getStringExtra("shortCC"));
                        activity.getRatesVm().countryName.i(data.getStringExtra("nick"));
                    }
                    return;
                }
                return;
            default:
                ActivityResult contactResult = (ActivityResult) o;
                if (contactResult.getResultCode() == -1) {
                    Intent data = contactResult.getData();
                    if (data != null) {
                        ArrayList<ContactItem> contacts = data.getParcelableArrayListExtra("selectContactList");
                        if (contacts == null) {
                            // A missing extra is treated as an empty selection, so the next step
                            // never works on null.
                            contacts = new ArrayList<>();
                        }
                        Object first = km.u_2.u0(km.u_2.T0(contacts));
                        ContactItem contact = (ContactItem) first;
                        // No selected contact means nothing is loaded.
                        if (contact != null) {
                            jm.j_2.t0(d7.f_2.s0(activity), lp.m0_2.c, null, new RatesFlagLoader(contact, activity, null), 2);
                        }
                    }
                    return;
                }
                return;
        }
    }

}
