package app.launch;

import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.ui.MainViewModel;



import app.network2.NetworkSnapshot;
import app.network2.NetworkStateCallback;

public final class MainViewModelRefreshListener implements NetworkStateCallback {
    public final MainActivity this$0;

    public MainViewModelRefreshListener(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public final void onNetworkChanged(NetworkSnapshot networkSnapshot) {
        MainViewModel mainViewModel;
        // Only a connected snapshot triggers work. Each connect launches a new
        // run of the view model's start-up loading (loadData), and disconnects are ignored.
        if (networkSnapshot.connected) {
            mainViewModel = this.this$0.getMViewModel();
            mainViewModel.loadData(null);
        }
    }
}
