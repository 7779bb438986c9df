/*
 * Serves TransLanActivity in two roles. Index-bar letter taps scroll countrysRv to the first
 * matching language. A launched activity's result closes TransLanActivity with a fade and
 * slide-out transition when the result is OK and carries TRANS_SEARCH_INFO.
 */
package app.setting.handlers;

import ai.braw.setting.ui.set.TransLanActivity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import app.databinding2.ActivityTransLanBinding;
import indexbar.OnLetterSelectedListener;

public final class TransLanListener implements OnLetterSelectedListener, ActivityResultCallback<ActivityResult> {
    public final TransLanActivity activity;

    public TransLanListener(TransLanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        TransLanAdapter adapter = activity.adapter;
        // The adapter is null until the activity builds it, and letter taps are then ignored.
        if (adapter != null) {
            RecyclerView recyclerView = ((ActivityTransLanBinding) activity.getMBinding()).countrysRv;
            adapter.scrollToMatch(letter, recyclerView);
        }
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // -1 is Activity.RESULT_OK. Any other code, or a result without the extra, keeps this
        // screen open.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if ((data != null ? data.getStringExtra("TRANS_SEARCH_INFO") : null) != null) {
                activity.finish();
                // Applied right after finish so these animations replace the default exit.
                activity.overridePendingTransition(R.anim.fade_out_quick, R.anim.slide_out_top);
            }
        }
    }
}
