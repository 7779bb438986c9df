package app.launch;

import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.ui.MainViewModel;

import hf.a_2;

import jm.j_2;

import app.network2.NetworkSnapshot;
import app.network2.NetworkStateCallback;

public final class MainViewModelRefreshListener implements NetworkStateCallback {
    public final MainActivity this$0;

    public MainViewModelRefreshListener(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final void onStateChanged(NetworkSnapshot networkSnapshot) {
        MainViewModel mainViewModel;
        // Only a connected snapshot triggers work. Each connect launches a new
        // MainStartupCoroutine, and disconnects are ignored.
        if (networkSnapshot.connected) {
            mainViewModel = this.this$0.getMViewModel();
            j_2.t0(a_2.W0(mainViewModel), null, null, new MainStartupCoroutine(mainViewModel, null), 3);
        }
    }
}
