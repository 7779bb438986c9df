/*
 * Handles taps on RatesActivity controls, with index picking the action. Index 0 opens the country
 * code picker with the current short code. Indexes 1 and 3 both open contact selection through
 * pickerLauncher. Index 2 runs RatesLoadCoroutine for the view model. Any other value clears the
 * search keyword and the number field and shows the contacts button again. Results from the picker
 * and contact screens come back through launchers the activity owns.
 */
package app.setting.handlers;

import ai.braw.common.pickcc.CountryCodePickerActivity;
import ai.braw.setting.ui.set.RatesActivity;
import ai.braw.setting.ui.set.RatesVm;

import android.content.Intent;
import android.view.View;

import app.databinding2.RatesBaseBinding;
import unnamed.ContactManager;

public final class RatesClickListener implements View.OnClickListener {
    public final int index;
    public final RatesActivity activity;
    public RatesClickListener(RatesActivity activity,int index) {
        this.index = index;
        this.activity = activity;

    }
    @Override
    public final void onClick(View it) {
        switch (this.index){
            case 0:{
                Intent intent = new Intent(this.activity, CountryCodePickerActivity.class);
                // The current short country code is read from the view model and sent as
                // InitShortCC.
                Object shortCC = this.activity.getRatesVm().countryCode.d();
                ol.h0_2.h(shortCC);
                intent.putExtra("InitShortCC", (String)shortCC);
                // chinaType is passed as 2 for CountryCodePickerActivity to read.
                intent.putExtra("chinaType", 2);
                this.activity.resultLauncher.a(intent);
                break;
            }case 1:{
                ((ContactManager) this.activity.contactsModule).startSelectContactWithAdd(this.activity,this.activity.pickerLauncher);
                break;
            }case 2:{
                RatesVm mViewModel = this.activity.getRatesVm();
                // RatesLoadCoroutine is built around the same view model it works on.
                jm.j_2.t0(hf.a_2.W0(mViewModel), null, null, new RatesLoadCoroutine(mViewModel, null), 3);
                break;
            }case 3:{
                ((ContactManager) this.activity.contactsModule).startSelectContactWithAdd(this.activity,this.activity.pickerLauncher);
                break;
            }default:{
                // The keyword and the field are cleared together so they stay in step before the
                // contacts button returns.
                this.activity.getRatesVm().searchKeyword.i("");
                ((RatesBaseBinding) this.activity.getMBinding()).edtNumber.setText("");
                RatesActivity.showContactsButton(this.activity);
                break;
            }
        }
    }
}
