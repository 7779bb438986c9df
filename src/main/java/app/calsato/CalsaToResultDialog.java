/*
 * Shows a full-screen bottom sheet listing photo translation results, each with its original and
 * translated text, plus a copy/share panel with two more lists of the same results. The
 * constructor only stores the activity, the results and the view model, and it defers creating the
 * main list adapter. onCreate builds the views, gives the results list to all three adapters and
 * wires the buttons to ResultMenuClickListener, which reads the main adapter's items back to copy
 * or share them. show() records an analytics event after the dialog is displayed.
 */
package app.calsato;

import ai.braw.aichat.ui.CustomRecyclerView;
import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;
import ai.braw.common.base.app.BaseApplication;

import app.aicall.ui.DemoClickListener;

import app.analytics.EventRouter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;


import kotlin.collections.MapsKt;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.binding2.FrameBaseBinding;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Pair;

import app.ui.binding2.DialogFullPhotoTransResultBinding;
import app.ui.binding2.TranslationPageBinding;

import kotlin.jvm.functions.Function0;

import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import textadapter.TransTextListAdapter;

import unnamed.DialogDismissHandler;

import app.util.ViewUtilsKt;

public final class CalsaToResultDialog extends BottomSheetDialog {
    public static final int INITIAL_POSITION;
    public final Activity activity;
    /**
     * Created on the first getAdapter() call by a PhotoTextCopyAction initializer bound to this
     * dialog. onCreate and every ResultMenuClickListener therefore work on the same adapter
     * instance.
     */
    public final Lazy adapter$delegate;
    public final List results;
    public final Function0 callback;
    public final CalsaToViewModel viewModel;

    static {
        INITIAL_POSITION = 0;
    }

    public CalsaToResultDialog(CalsaToActivity calsaToActivity, List list, CalsaToViewModel calsaToViewModel) {
        // The FullScreenDialog style goes to the superclass before any field is set. The activity
        // also serves as the Context for inflation in onCreate.
        super(calsaToActivity, R.style.FullScreenDialog);
        this.activity = calsaToActivity;
        this.results = list;
        this.viewModel = calsaToViewModel;
        this.callback = null;
        this.adapter$delegate = LazyKt.lazy(new PhotoTextCopyAction(this, 1));
    }

    public final TransResultAdapter getAdapter() {
        return (TransResultAdapter) this.adapter$delegate.getValue();
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = this.activity;
        // The outer frame is inflated without a parent. The result content is later added into its
        // frameLayout, and its linearLayout becomes the dialog content.
        FrameBaseBinding frameBaseBinding = (FrameBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_bottom_dialog_full, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater layoutInflater = getLayoutInflater();
        DialogFullPhotoTransResultBinding inflate = (DialogFullPhotoTransResultBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_full_photo_trans_result, null, false, null);
        // The list icon starts selected. Tapping indicatorBg goes to TransListToggleClickListener,
        // which receives the whole content binding.
        inflate.transListIcon.setSelected(true);
        DemoClickListener demoClickListener = new DemoClickListener(5);
        inflate.viewTransList.setOnClickListener(demoClickListener);
        // Action 0 of ResultMenuClickListener dismisses this dialog.
        ResultMenuClickListener resultMenuClickListener = new ResultMenuClickListener(this, 0);
        inflate.close.setOnClickListener(resultMenuClickListener);
        TransListToggleClickListener viewClickListener = new TransListToggleClickListener(inflate);
        inflate.indicatorBg.setOnClickListener(viewClickListener);
        // The main list, the first panel list (mode 1) and the second panel list (mode 2) are each
        // given the same results list.
        getAdapter().setItems(this.results);
        RecyclerView recyclerView = (RecyclerView) inflate.calsaToList.view;
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TranslationPageBinding translationPageBinding = inflate.copyShareLayout;
        CustomRecyclerView customRecyclerView = translationPageBinding.recyclerFirst;
        BaseQuickAdapter transTextListAdapter = new TransTextListAdapter(1);
        transTextListAdapter.setItems(this.results);
        customRecyclerView.setAdapter(transTextListAdapter);
        customRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds a 12dp gap above every row except the first; see TopSpacingDecoration.
        customRecyclerView.addItemDecoration(new TopSpacingDecoration(ViewUtilsKt.floatDpToPx(BaseApplication.Companion.getInstance(), 12.0F)));
        BottomSheetBehavior bottomSheetBehavior = getBehavior();
        // Each CustomRecyclerView is handed this dialog's own BottomSheetBehavior.
        customRecyclerView.setBottomSheetBehavior(bottomSheetBehavior);
        BaseQuickAdapter transTextListAdapter2 = new TransTextListAdapter(2);
        transTextListAdapter2.setItems(this.results);
        CustomRecyclerView customRecyclerView2 = translationPageBinding.recyclerSecond;
        customRecyclerView2.setAdapter(transTextListAdapter2);
        customRecyclerView2.setLayoutManager(new LinearLayoutManager(context));
        customRecyclerView2.addItemDecoration(new TopSpacingDecoration(ViewUtilsKt.floatDpToPx(BaseApplication.Companion.getInstance(), 12.0F)));
        BottomSheetBehavior bottomSheetBehavior2 = getBehavior();
        customRecyclerView2.setBottomSheetBehavior(bottomSheetBehavior2);
        // Actions 1 to 4 copy all original texts, copy all translated texts, share all original
        // texts and share all translated texts, in that order.
        ResultMenuClickListener resultMenuClickListener2 = new ResultMenuClickListener(this, 1);
        translationPageBinding.ivFirst.setOnClickListener(resultMenuClickListener2);
        ResultMenuClickListener resultMenuClickListener3 = new ResultMenuClickListener(this, 2);
        translationPageBinding.ivSecond.setOnClickListener(resultMenuClickListener3);
        ResultMenuClickListener resultMenuClickListener4 = new ResultMenuClickListener(this, 3);
        translationPageBinding.ivThird.setOnClickListener(resultMenuClickListener4);
        ResultMenuClickListener resultMenuClickListener5 = new ResultMenuClickListener(this, 4);
        translationPageBinding.ivFourth.setOnClickListener(resultMenuClickListener5);
        View root = inflate.getRoot();
        root.setLayoutParams(layoutParams);
        frameBaseBinding.frameLayout.addView(root);
        // Minimum height is the display height less 50dp. For example, a 2400px display where 50dp
        // converts to 150px gives 2250px.
        int screenHeightPx = context.getResources().getDisplayMetrics().heightPixels - ViewUtilsKt.floatDpToPx(BaseApplication.Companion.getInstance(), 50.0F);
        View linearLayout = frameBaseBinding.linearLayout;
        linearLayout.setMinimumHeight(screenHeightPx);
        setContentView(linearLayout);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully. skipCollapsed
        // makes a downward drag hide the sheet rather than stop at a collapsed height.
        getBehavior().setState(3);
        getBehavior().setSkipCollapsed(true);
        // design_bottom_sheet is the Material container that setContentView placed the content in.
        // If it is not found, dragging keeps its default setting.
        View findViewById = findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            BottomSheetBehavior bottomSheetBehaviorFrom = BottomSheetBehavior.from(findViewById);
            bottomSheetBehaviorFrom.setDraggable(true);
        }
        // DialogDismissHandler with mode 1 runs on every dismissal, whether from the close button,
        // a drag or back.
        setOnDismissListener(new DialogDismissHandler(this, 1));
    }

    @Override // android.app.Dialog
    public final void show() {
        // The event is sent only after super.show() returns, with page set to all.
        super.show();
        EventRouter.instance.trackSimpleEvent("local_trans_photo_result_content_show", MapsKt.mapOf(new Pair("page", "all")));
    }
}
