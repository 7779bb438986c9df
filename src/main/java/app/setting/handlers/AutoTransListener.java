/*
 * Serves AutoTransActivity in two roles. It scrolls the language list to the letter picked on the
 * index bar. It also handles the result of a launched activity, closing AutoTransActivity with a
 * fade and slide-out transition when the result is OK and carries a TRANS_SEARCH_INFO extra.
 */
package app.setting.handlers;

import ai.braw.setting.ui.set.AutoTransActivity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import app.databinding2.IndexListBindingBase2;
import indexbar.OnLetterSelectedListener;

public final class AutoTransListener implements ActivityResultCallback<ActivityResult>, OnLetterSelectedListener {
    public final AutoTransActivity activity;
    public AutoTransListener(AutoTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        TransLanAdapter adapter = activity.getLanguageAdapter();
        // The adapter may be null before the list is set up, and letter taps are then ignored.
        if(adapter!=null){
            RecyclerView recyclerView = ((IndexListBindingBase2) activity.getMBinding()).recyclerView;
            adapter.scrollToMatch(letter,recyclerView);
        }
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // -1 is Activity.RESULT_OK. Cancelled results, or results without TRANS_SEARCH_INFO, leave
        // this screen open.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if ((data != null ? data.getStringExtra("TRANS_SEARCH_INFO") : null) != null) {
                activity.finish();
                // Called right after finish so the exit uses these animations instead of the
                // default ones.
                activity.overridePendingTransition(R.anim.fade_out_quick, R.anim.slide_out_top);
            }
        }
    }
}
