/*
 * Binds a dialog layout rooted in a LinearLayout. Sixteen view ids map to slots 1 to 16 of the
 * array that mapBindings fills, and 12 of those views go to BannerTextBinding's constructor. The
 * binding holds no variables, so dirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it to 1 and executeBindings clears it to 0.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;
import com.youth.banner.Banner;

public final class DialogFaceTransGuideNewBindingImpl extends BannerTextBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;

    static {
        viewIdIndex = new SparseIntArray();
        // These are slot indices for mapBindings; 17 slots are requested because slot 0 holds the
        // root and the highest index here is 16.
        viewIdIndex.put(R.id.banner, 1);
        viewIdIndex.put(R.id.guideTitle, 2);
        viewIdIndex.put(R.id.guideHint, 3);
        viewIdIndex.put(R.id.info, 4);
        viewIdIndex.put(R.id.price, 5);
        viewIdIndex.put(R.id.button, 6);
        viewIdIndex.put(R.id.coin, 7);
        viewIdIndex.put(R.id.cl_txt, 8);
        viewIdIndex.put(R.id.txt_terms, 9);
        viewIdIndex.put(R.id.txt_privacy, 10);
        viewIdIndex.put(R.id.txt_restore, 11);
        viewIdIndex.put(R.id.noInfo, 12);
        viewIdIndex.put(R.id.no_net_img, 13);
        viewIdIndex.put(R.id.title_no_net, 14);
        viewIdIndex.put(R.id.subtitle_no_net, 15);
        viewIdIndex.put(R.id.retry, 16);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public DialogFaceTransGuideNewBindingImpl(View view) {

        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 17, null, viewIdIndex));

    }


    private DialogFaceTransGuideNewBindingImpl(View view, Object[] mapBindings) {

        // Arguments follow the base constructor's order, drawing on slots 1, 6, 7, 3, 2, 4, 12, 5,
        // 16, 10, 11 and 9; slots 8, 13, 14 and 15 are not passed on.
        super(null, view, ((Banner) mapBindings[1]), ((AIButton) mapBindings[6]), ((TextView) mapBindings[7]), ((TextView) mapBindings[3]), ((TextView) mapBindings[2]), ((LinearLayout) mapBindings[4]), ((LinearLayout) mapBindings[12]), ((TextView) mapBindings[5]), ((TextView) mapBindings[16]),
                (TextView) mapBindings[10], (TextView) mapBindings[11], (TextView) mapBindings[9]);
        
        Banner banner = (Banner) mapBindings[1];
        AIButton button = (AIButton) mapBindings[6];
        // cl_txt is cast to LinearLayout here, so the layout must declare that type or
        // construction throws ClassCastException.
        LinearLayout textLayout = (LinearLayout) mapBindings[8];
        TextView coin = (TextView) mapBindings[7];
        TextView guideHint = (TextView) mapBindings[3];
        TextView guideTitle = (TextView) mapBindings[2];
        LinearLayout info = (LinearLayout) mapBindings[4];
        LinearLayout noInfo = (LinearLayout) mapBindings[12];
        ImageView noNetImage = (ImageView) mapBindings[13];
        TextView price = (TextView) mapBindings[5];
        TextView retry = (TextView) mapBindings[16];
        TextView noNetSubtitle = (TextView) mapBindings[15];
        TextView noNetTitle = (TextView) mapBindings[14];
        ((LinearLayout) mapBindings[0]).setTag(null);
        // The root is tagged with this binding after its own tag is cleared, so the binding can be
        // found from the view; invalidateAll then requests the first rebind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object baseViewModel) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
