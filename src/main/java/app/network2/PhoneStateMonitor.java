/*
 * Telephony listener that logs phone state callbacks and feeds signal strength changes into the
 * monitor's history. Every callback except the signal-strengths one only logs its arguments. For
 * signal strengths, it first keeps the shared history list bounded. It then works out a level,
 * falling back to 0, and appends a timestamped snapshot. Last, it hands that snapshot to the
 * history object's level-change handler.
 */
package app.network2;

import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import app.dialog.TextUtils2;
import app.logging2.Logger2;
import java.util.ArrayList;
import java.util.List;

import static unnamed.CommonUtilsKt.concatBoolean;
import static unnamed.CommonUtilsKt.concatInt;
import static unnamed.CommonUtilsKt.concatTwo;
import static unnamed.CommonUtilsKt.joinTwo;

public final class PhoneStateMonitor extends PhoneStateListener  {

    public final NetworkMonitor manager;

     public PhoneStateMonitor(NetworkMonitor manager) {
        this.manager = manager;
    }

    @Override
    public void onDataConnectionStateChanged(int state) {
        Logger2.info("onDataConnectionStateChanged : " + state);
    }

    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        Logger2.info("onDataConnectionStateChanged : " + state + " , " + networkType);
    }

    @Override
    public void onCallForwardingIndicatorChanged(boolean cfi) {
        Logger2.info("onCallForwardingIndicatorChanged : " + cfi);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        Logger2.info(TextUtils2.concatWithInt("onCallStateChanged : ", state, ",", incomingNumber));
    }

    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfo) {
        Logger2.info("onCellInfoChanged : \n");
        // The list may be null; then only the header line is logged.
        if (null != cellInfo) {
            for (CellInfo item : cellInfo) {
                Logger2.info(joinTwo(item.toString(), "\n"));
            }
        }
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        Logger2.info(concatTwo("onCellLocationChanged : ", location != null ? location.toString() : null));
    }

    @Override
    public void onDataActivity(int direction) {
        Logger2.info(concatInt("onDataActivity : ", direction));
    }

    @Override
    public void onMessageWaitingIndicatorChanged(boolean mwi) {
        Logger2.info(concatBoolean("onMessageWaitingIndicatorChanged : ", mwi));
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        Logger2.info(concatTwo("onServiceStateChanged : ", serviceState != null ? serviceState.toString() : null));
    }

    @Override
    public void onSignalStrengthChanged(int asu) {
        Logger2.info(concatInt("onSignalStrengthChanged : ", asu));
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // The history list lives on the monitor's history object and is changed in place here, so
        // other readers of that object see these changes.
        NetworkMonitorImpl hi = manager.getHistory();
        ArrayList<PhoneSignalSnapshot> signalLevelHistory = hi.signalHistory;
        // Once the list passes 50 entries, that is at 51, it is cut to one carried-over entry, so
        // after this call it holds two.
        if (signalLevelHistory.size() > 50) {
            //! 50次信号变化发生
            PhoneSignalSnapshot last = (PhoneSignalSnapshot) TextUtils2.elementFromEnd(signalLevelHistory, 1);
            signalLevelHistory.clear();
            signalLevelHistory.add(last);
            Logger2.info("NetworkMonitorImpl.handleSignalStrengthsChange", "phoneSignalLevelHistory clear done ! ");
        }
        int level;
        // A null argument and a getLevel failure both give level 0. Android's getLevel itself
        // returns 0 to 4, so 0 here covers both the lowest level and an unknown one.
        if (signalStrength != null) {
            try {
                level = signalStrength.getLevel();
            } catch (Throwable e) {
                Logger2.info("NetworkMonitorImpl.getSignalLevel", e.getMessage());
                level = 0;
            }
        } else {
            level = 0;
        }
        Logger2.info("NetworkMonitorImpl.getSignalLevel", "return " + level);

        // The snapshot keeps the raw signal object even when it is null, next to the derived level
        // and the current wall-clock time.
        PhoneSignalSnapshot current = new PhoneSignalSnapshot();
        current.signalStrength = signalStrength;
        current.signalLevel = level;
        current.time = System.currentTimeMillis();
        if (signalStrength != null) {
            if (signalStrength.isGsm()) {
                int gsmSignalStrength = signalStrength.getGsmSignalStrength();
            } else {
                int lastCdmaSignal = signalStrength.getCdmaDbm();
                int lastEvdoSignal = signalStrength.getEvdoDbm();
            }
        }
        // Appended before the handler is called, so the history already holds this snapshot when
        // handleSignalLevelChange runs.
        signalLevelHistory.add(current);
        hi.handleSignalLevelChange(current);
    }

    @Override
    public void onUserMobileDataStateChanged(boolean enabled) {
        Logger2.info(concatBoolean("onUserMobileDataStateChanged : ", enabled));
    }

}
