/*
 * Restyles a three-tab header whenever the ViewPager2 page changes. The selected tab gets white
 * bold text and a visible indicator, while the other two get color_6A6C80 normal text and an
 * indicator set to GONE. Selecting page 2 also resets the HAS_NEW_TRAN preference to 0 and hides
 * the new-transcription dot. The fragment's binding is re-read before every view call, and a null
 * at any step throws the uninitialized-property exception for mBinding.
 */
package app.callrecord;

import ai.braw.common.base.app.BaseApplication;

import android.graphics.Typeface;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.RecordBaseBinding;
import app.util.ConfigStoreKt;
import app.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;

    public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * Only the fragment is held, not its binding, so the binding has to be set on the fragment
     * whenever a page is selected.
     */
    public final AiCallRecordFragment fragment;

    public TabPageChangeCallback(AiCallRecordFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // Page 0 is handled in the final else branch; here only 1 and 2 are styled, and any other
        // index leaves the tabs unchanged.
        if (i != 0) {
            AiCallRecordFragment homeFragment = fragment;
            if (i == 1) {
                // Each step checks the binding again; a null at the first check skips straight to
                // the throw below.
                RecordBaseBinding recordBaseBinding = homeFragment.binding;
                if (recordBaseBinding != null) {
                    // Page 1 selected: the second tab is styled as active first, then the first
                    // and third as inactive.
                    HomeRecordNamesKt.getSecondTabText(recordBaseBinding).setTextColor(ViewUtilsKt.getColorRes(R.color.white));
                    RecordBaseBinding recordBaseBinding2 = homeFragment.binding;
                    if (recordBaseBinding2 != null) {
                        // A null typeface with BOLD keeps the default family and applies the bold
                        // style.
                        HomeRecordNamesKt.getSecondTabText(recordBaseBinding2).setTypeface(null, Typeface.BOLD);
                        RecordBaseBinding recordBaseBinding3 = homeFragment.binding;
                        if (recordBaseBinding3 != null) {
                            // Inactive indicators use GONE and so take no layout space; only the
                            // active tab's indicator occupies the row.
                            HomeRecordNamesKt.getSecondTabIndicator(recordBaseBinding3).setVisibility(View.VISIBLE);
                            RecordBaseBinding recordBaseBinding4 = homeFragment.binding;
                            if (recordBaseBinding4 != null) {
                                HomeRecordNamesKt.getFirstTabText(recordBaseBinding4).setTextColor(ViewUtilsKt.getColorRes(R.color.color_6A6C80));
                                RecordBaseBinding recordBaseBinding5 = homeFragment.binding;
                                if (recordBaseBinding5 != null) {
                                    // NORMAL with a null typeface returns a tab that was bold on
                                    // an earlier page to the regular style.
                                    HomeRecordNamesKt.getFirstTabText(recordBaseBinding5).setTypeface(null, Typeface.NORMAL);
                                    RecordBaseBinding recordBaseBinding6 = homeFragment.binding;
                                    if (recordBaseBinding6 != null) {
                                        HomeRecordNamesKt.getFirstTabIndicator(recordBaseBinding6).setVisibility(View.GONE);
                                        RecordBaseBinding recordBaseBinding7 = homeFragment.binding;
                                        if (recordBaseBinding7 != null) {
                                            HomeRecordNamesKt.getThirdTabText(recordBaseBinding7).setTextColor(ViewUtilsKt.getColorRes(R.color.color_6A6C80));
                                            RecordBaseBinding recordBaseBinding8 = homeFragment.binding;
                                            if (recordBaseBinding8 != null) {
                                                HomeRecordNamesKt.getThirdTabText(recordBaseBinding8).setTypeface(null, Typeface.NORMAL);
                                                RecordBaseBinding recordBaseBinding9 = homeFragment.binding;
                                                if (recordBaseBinding9 != null) {
                                                    HomeRecordNamesKt.getThirdTabIndicator(recordBaseBinding9).setVisibility(View.GONE);
                                                    // This return is the only way out of a successful
                                                    // page 1 pass; every failed null check reaches the
                                                    // throw.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The exception names mBinding, and any tab styling applied before the null
                // binding was found is not rolled back.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                // throwUninitializedPropertyAccessException throws, so this line is never reached;
                // it ends the branch so Java sees no fall-through.
                throw null;
            } else if (i != 2) {
            } else {
                // Page 2 selected: the third tab becomes active, then the second and first become
                // inactive, in that order.
                RecordBaseBinding recordBaseBinding10 = homeFragment.binding;
                if (recordBaseBinding10 != null) {
                    HomeRecordNamesKt.getThirdTabText(recordBaseBinding10).setTextColor(ViewUtilsKt.getColorRes(R.color.white));
                    RecordBaseBinding recordBaseBinding11 = homeFragment.binding;
                    if (recordBaseBinding11 != null) {
                        HomeRecordNamesKt.getThirdTabText(recordBaseBinding11).setTypeface(null, Typeface.BOLD);
                        RecordBaseBinding recordBaseBinding12 = homeFragment.binding;
                        if (recordBaseBinding12 != null) {
                            HomeRecordNamesKt.getThirdTabIndicator(recordBaseBinding12).setVisibility(View.VISIBLE);
                            RecordBaseBinding recordBaseBinding13 = homeFragment.binding;
                            if (recordBaseBinding13 != null) {
                                HomeRecordNamesKt.getSecondTabText(recordBaseBinding13).setTextColor(ViewUtilsKt.getColorRes(R.color.color_6A6C80));
                                RecordBaseBinding recordBaseBinding14 = homeFragment.binding;
                                if (recordBaseBinding14 != null) {
                                    HomeRecordNamesKt.getSecondTabText(recordBaseBinding14).setTypeface(null, Typeface.NORMAL);
                                    RecordBaseBinding recordBaseBinding15 = homeFragment.binding;
                                    if (recordBaseBinding15 != null) {
                                        HomeRecordNamesKt.getSecondTabIndicator(recordBaseBinding15).setVisibility(View.GONE);
                                        RecordBaseBinding recordBaseBinding16 = homeFragment.binding;
                                        if (recordBaseBinding16 != null) {
                                            HomeRecordNamesKt.getFirstTabText(recordBaseBinding16).setTextColor(ViewUtilsKt.getColorRes(R.color.color_6A6C80));
                                            RecordBaseBinding recordBaseBinding17 = homeFragment.binding;
                                            if (recordBaseBinding17 != null) {
                                                HomeRecordNamesKt.getFirstTabText(recordBaseBinding17).setTypeface(null, Typeface.NORMAL);
                                                RecordBaseBinding recordBaseBinding18 = homeFragment.binding;
                                                if (recordBaseBinding18 != null) {
                                                    HomeRecordNamesKt.getFirstTabIndicator(recordBaseBinding18).setVisibility(View.GONE);
                                                    // Selecting the third page clears the HAS_NEW_TRAN
                                                    // flag by writing 0 as a Long value.
                                                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "HAS_NEW_TRAN", 0L);
                                                    RecordBaseBinding recordBaseBinding19 = homeFragment.binding;
                                                    if (recordBaseBinding19 != null) {
                                                        // The dot is hidden only after the preference write,
                                                        // and only on page 2; pages 0 and 1 leave it as it
                                                        // is.
                                                        HomeRecordNamesKt.getNewTranDot(recordBaseBinding19).setVisibility(View.GONE);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as for page 1, reached if any of the ten binding reads in the
                // page 2 pass returns null.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            // Page 0 selected: the first tab becomes active, and the second and third become
            // inactive.
            RecordBaseBinding recordBaseBinding20 = fragment.binding;
            if (recordBaseBinding20 != null) {
                HomeRecordNamesKt.getFirstTabText(recordBaseBinding20).setTextColor(ViewUtilsKt.getColorRes(R.color.white));
                RecordBaseBinding recordBaseBinding21 = fragment.binding;
                if (recordBaseBinding21 != null) {
                    HomeRecordNamesKt.getFirstTabText(recordBaseBinding21).setTypeface(null, Typeface.BOLD);
                    RecordBaseBinding recordBaseBinding22 = fragment.binding;
                    if (recordBaseBinding22 != null) {
                        HomeRecordNamesKt.getFirstTabIndicator(recordBaseBinding22).setVisibility(View.VISIBLE);
                        RecordBaseBinding recordBaseBinding23 = fragment.binding;
                        if (recordBaseBinding23 != null) {
                            HomeRecordNamesKt.getSecondTabText(recordBaseBinding23).setTextColor(ViewUtilsKt.getColorRes(R.color.color_6A6C80));
                            RecordBaseBinding recordBaseBinding24 = fragment.binding;
                            if (recordBaseBinding24 != null) {
                                HomeRecordNamesKt.getSecondTabText(recordBaseBinding24).setTypeface(null, Typeface.NORMAL);
                                RecordBaseBinding recordBaseBinding25 = fragment.binding;
                                if (recordBaseBinding25 != null) {
                                    HomeRecordNamesKt.getSecondTabIndicator(recordBaseBinding25).setVisibility(View.GONE);
                                    RecordBaseBinding recordBaseBinding26 = fragment.binding;
                                    if (recordBaseBinding26 != null) {
                                        // The third tab is reset here too, so moving straight from
                                        // page 2 to page 0 clears its bold text and indicator.
                                        HomeRecordNamesKt.getThirdTabText(recordBaseBinding26).setTextColor(ViewUtilsKt.getColorRes(R.color.color_6A6C80));
                                        RecordBaseBinding recordBaseBinding27 = fragment.binding;
                                        if (recordBaseBinding27 != null) {
                                            HomeRecordNamesKt.getThirdTabText(recordBaseBinding27).setTypeface(null, Typeface.NORMAL);
                                            RecordBaseBinding recordBaseBinding28 = fragment.binding;
                                            if (recordBaseBinding28 != null) {
                                                HomeRecordNamesKt.getThirdTabIndicator(recordBaseBinding28).setVisibility(View.GONE);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached if any of the nine binding reads in the page 0 pass returns null.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
