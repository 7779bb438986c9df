package app.brarimex;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import app.billing.purchase.PurchaseCallback;
import app.logging2.Logger2;

import com.aiphone.secondphonenumber.R;

/**
 * The restore request of one screen or view: kind tells RestoreSubsCallback which owner started it
 * (0 NewZalvoNiaActivity, 1 MemberManagementActivity, 2 AICallSubcriptionActivity,
 * 3 AINumberSubcriptionActivity, 4 AISubAndCreditActivity, 5 DefaultSubscribePageFrontActivity,
 * 6 SubscribeBasicAndProActivity, 7 SubscribeBasicUpgradeProActivity, 8 SubscribePageFront2Activity,
 * 9 SubscribeVideoCallPageActivity, 10 SubscribeWithGiftPageActivity, any other a
 * SubscribeCommonBottomView2).
 */
public final class PurchaseRestoreHandler implements PurchaseCallback {
    public final int kind;
    public final KeyEvent.Callback owner;

    public PurchaseRestoreHandler(KeyEvent.Callback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The store holds no purchase: nothing is restored and the user is told so. */
    @Override
    public void onNoPurchase() {
        Logger2.info("restore", "restore onNoPurchase kind=" + kind);
        Context context = owner instanceof View ? ((View) owner).getContext() : (Context) owner;
        if (context != null) {
            Toast.makeText(context, R.string.restore_no_purchase, Toast.LENGTH_SHORT).show();
        }
    }
}
