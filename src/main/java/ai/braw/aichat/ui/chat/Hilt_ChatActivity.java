package ai.braw.aichat.ui.chat;

import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.common.base.vm.BaseViewModel;

import android.app.Activity;

import androidx.databinding.k_2;
import androidx.lifecycle.c1_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dl.b;

import dn.i0_2;

import app.callrecord.q1_2;

public abstract class Hilt_ChatActivity<VM extends BaseViewModel, DB extends k_2> extends
        BaseVmDbActivity<VM, DB> implements b {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ChatActivity() {
    // Registered in the constructor so it is in place before this activity's context becomes
    // available.
    addOnContextAvailableListener(new q1_2(this, 16));
  }

  @Override
  public final Object b() {
    if (componentManager == null) {
      // Rechecked under the lock so concurrent first calls create only one manager; volatile
      // publishes it fully built.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public final c1_2 getDefaultViewModelProviderFactory() {
    // Final, so subclasses cannot skip this wrapping.
    return i0_2.Y(this, super.getDefaultViewModelProviderFactory());
  }
}
