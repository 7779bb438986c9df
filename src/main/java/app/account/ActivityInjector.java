/*
 * Runs the setup each screen in this set needs once its context is available, choosing the work by
 * an integer kind fixed at construction. Most branches cast the stored activity to its generated
 * base class, check and set that class's injected flag, and then fetch the generated component.
 * Some branches also copy an ApiService from the singleton component's commonService provider into
 * a field of the concrete activity. Kind 15 configures the AppCompat delegate instead. Pairing a
 * kind with an activity of the wrong class fails only when inject runs, with a ClassCastException.
 */
package app.account;

import ai.braw.setting.ui.account.Hilt_RenameActivity;
import ai.braw.setting.ui.account.Hilt_ThirdPlatformAppInfoActivity;
import ai.braw.setting.ui.account.RenameActivity;
import ai.braw.setting.ui.account.ThirdPlatformAppInfoActivity;
import ai.braw.setting.ui.block.AiBlockListActivity;
import ai.braw.setting.ui.block.Hilt_AiBlockListActivity;
import ai.braw.setting.ui.feedback.AIFeedbackActivity;
import ai.braw.setting.ui.feedback.Hilt_AIFeedbackActivity;
import ai.braw.setting.ui.login.Hilt_LoginActivity;
import ai.braw.setting.ui.login.LoginActivity;
import ai.braw.setting.ui.notification.Hilt_NotificationSetActivity;
import ai.braw.setting.ui.notification.NotificationSetActivity;
import ai.braw.setting.ui.register.Hilt_BindPhoneActivity;
import ai.braw.setting.ui.register.Hilt_RegisterActivity;
import ai.braw.setting.ui.register.Hilt_RegisterSuccessActivity;
import ai.braw.setting.ui.register.RegisterSuccessActivity;
import ai.braw.setting.ui.set.AppSettingActivity;
import ai.braw.setting.ui.set.CallSettingActivity;
import ai.braw.setting.ui.set.EnjoyActivity;
import ai.braw.setting.ui.set.Hilt_AppSettingActivity;
import ai.braw.setting.ui.set.Hilt_CallSettingActivity;
import ai.braw.setting.ui.set.Hilt_EnjoyActivity;
import ai.braw.setting.ui.set.Hilt_RatesActivity;
import ai.braw.setting.ui.set.Hilt_SearchTransActivity;
import ai.braw.setting.ui.set.Hilt_SettingListActivity;
import ai.braw.setting.ui.set.RatesActivity;
import ai.braw.setting.ui.set.SearchTransActivity;
import ai.braw.setting.ui.set.SettingListActivity;

import android.content.Context;

import app.block.AiBlockListComponent;
import app.di.ViewModelComponent;
import app.network3.ApiService;
import app.login.LoginComponent;
import app.notification.NotificationSetComponent;
import app.setting.handlers.AppSettingComponent;
import app.setting.handlers.CallSettingComponent;
import app.setting.handlers.EnjoyComponent;
import app.setting.handlers.RatesComponent;
import app.setting.handlers.SearchTransComponent;
import app.setting.handlers.SettingListComponent;
import app.subscribe.flow.AICallSubCompleteComponent;
import app.subscribe.flow.AICallSubcriptionComponent;
import app.subscribe.flow.AINumberSubCompleteComponent;
import app.subscribe.flow.AISubAndCreditComponent;
import app.subscribe.flow.GetCreditsComponent;
import app.subscribe.flow.ManageSubcriptionComponent;
import app.subscribe.flow.PurchaseEventListener;
import app.subscribe.flow.SubscribeBasicAndProComponent;
import app.subscribe.flow.SubscribeFlagInterface;
import app.subscribe.flow.SubscribeMarkerInterface;
import app.subscribe.flow.SubscribeWithGiftSuccessComponent;
import app.subscribe.flow.SubscriptionEventListener;
import app.subscribe.flow.SubscriptionMarker;
import app.subscribe.flow.YourBalanceComponent;

import feedback.ui.AIFeedbackComponent;

import contextaware.ActivityMemberInjectable;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;

import register.RegisterSuccessComponent;

import subscribe.AICallSubCompleteActivity;
import subscribe.AICallSubcriptionActivity;
import subscribe.AINumberSubCompleteActivity;
import subscribe.AINumberSubcriptionActivity;
import subscribe.AISubAndCreditActivity;
import subscribe.AISubAndCreditCompleteActivity;
import subscribe.GetCreditsActivity;
import subscribe.Hilt_AICallSubCompleteActivity;
import subscribe.Hilt_AICallSubcriptionActivity;
import subscribe.Hilt_AINumberSubCompleteActivity;
import subscribe.Hilt_AINumberSubcriptionActivity;
import subscribe.Hilt_AISubAndCreditActivity;
import subscribe.Hilt_AISubAndCreditCompleteActivity;
import subscribe.Hilt_GetCreditsActivity;
import subscribe.Hilt_ManageSubcriptionActivity;
import subscribe.Hilt_SubscribeBasicAndProActivity;
import subscribe.Hilt_SubscribeBasicUpgradeProActivity;
import subscribe.Hilt_SubscribeVideoCallPageActivity;
import subscribe.Hilt_SubscribeWithGiftPageActivity;
import subscribe.Hilt_SubscribeWithGiftSuccessActivity;
import subscribe.Hilt_YourBalanceActivity;
import subscribe.ManageSubcriptionActivity;
import subscribe.SubscribeBasicAndProActivity;
import subscribe.SubscribeBasicUpgradeProActivity;
import subscribe.SubscribeVideoCallPageActivity;
import subscribe.SubscribeWithGiftPageActivity;
import subscribe.SubscribeWithGiftSuccessActivity;
import subscribe.YourBalanceActivity;

/**
 * Listener run once the activity's context is available.
 *
 * <p>Kind 15 sets up the AppCompat delegate of the activity; every other kind runs the
 * generated Hilt member injection for one activity type, at most once per activity.
 */
public final class ActivityInjector implements ActivityMemberInjectable {
  /**
   * Activity every branch works on. Each kind casts it to a different class, so it must be an
   * instance of the class its kind expects.
   */
  public final AppCompatActivity target;
  /**
   * Selects the branch of inject. Values 0 to 28 each have their own case; any other value,
   * negative ones included, falls to the default branch.
   */
  public final int kind;

  /**
   * Stores the pair without checking it. A kind that does not match the activity's class is only
   * detected by the cast inside inject.
   */
  public ActivityInjector(AppCompatActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kinds guarded by the injected flag do nothing on a repeated call. Kinds 6 and 7 leave any
   * guard to the activity's own inject. Kind 15 has no guard, so it redoes its delegate setup on
   * every call.
   */
  @Override
  public void inject(Context context) {
    // Example: new ActivityInjector(activity, 12) reaches the rates branch, while kind 29 or -1
    // matches no case and ends in the default branch.
    switch (kind) {
      case 0: {
        Hilt_RenameActivity activityHost = (Hilt_RenameActivity) target;
        // The flag lives on the generated base class and is checked first, so a second call for
        // the same activity changes nothing.
        if (!activityHost.injected) {
          // The flag is set before the component is fetched. If generatedComponent or a later cast
          // throws, the flag stays true and a following call will not try again.
          activityHost.injected = true;
          // The cast must name the component type generated for this activity; any other runtime
          // type throws ClassCastException here.
          RenameActivityComponent obj = ((RenameActivityComponent) activityHost.generatedComponent());
          RenameActivity activity = (RenameActivity) activityHost;

        }
        break;
      }
      // Kinds 1 to 5 and 9 to 14 take the same guarded steps as kind 0, each with its own base,
      // component and activity classes.
      case 1: {
        Hilt_ThirdPlatformAppInfoActivity activityHost = (Hilt_ThirdPlatformAppInfoActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          ThirdPlatformComponent obj = ((ThirdPlatformComponent) activityHost.generatedComponent());
          ThirdPlatformAppInfoActivity activity = (ThirdPlatformAppInfoActivity) activityHost;

        }
        break;
      }
      case 2: {
        Hilt_AiBlockListActivity activityHost = (Hilt_AiBlockListActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          AiBlockListComponent obj = ((AiBlockListComponent) activityHost.generatedComponent());
          AiBlockListActivity activity = (AiBlockListActivity) activityHost;

        }
        break;
      }
      case 3: {
        Hilt_AIFeedbackActivity activityHost = (Hilt_AIFeedbackActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          AIFeedbackComponent obj = ((AIFeedbackComponent) activityHost.generatedComponent());
          AIFeedbackActivity activity = (AIFeedbackActivity) activityHost;

        }
        break;
      }
      case 4: {
        Hilt_LoginActivity activityHost = (Hilt_LoginActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          LoginComponent obj = ((LoginComponent) activityHost.generatedComponent());
          LoginActivity activity = (LoginActivity) activityHost;

        }
        break;
      }
      case 5: {
        Hilt_NotificationSetActivity activityHost = (Hilt_NotificationSetActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          NotificationSetComponent obj = ((NotificationSetComponent) activityHost.generatedComponent());
          NotificationSetActivity activity = (NotificationSetActivity) activityHost;

        }
        break;
      }
      // Kinds 6 and 7 hand the work to the base class's own inject method, so any once-only guard
      // for these two screens is kept there rather than here.
      case 6: {
        ((Hilt_BindPhoneActivity) target).inject();
        break;
      }
      case 7: {
        ((Hilt_RegisterActivity) target).inject();
        break;
      }
      case 8: {
        // Among kinds 0 to 14, kind 8 is the only branch that copies a dependency into the
        // activity.
        Hilt_RegisterSuccessActivity activityHost = (Hilt_RegisterSuccessActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          // The component is cast to its own type here and to ViewModelComponent below, which is
          // what exposes singletonComponent. The object must pass both casts.
          RegisterSuccessComponent activityComponent = (RegisterSuccessComponent) activityHost.generatedComponent();
          RegisterSuccessActivity activity = (RegisterSuccessActivity) activityHost;
          // Takes the ApiService from the singleton component's commonService provider. The
          // provider's result is cast, so anything other than an ApiService throws here.
          activity.prefs = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 9: {
        Hilt_AppSettingActivity activityHost = (Hilt_AppSettingActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          AppSettingComponent obj = ((AppSettingComponent) activityHost.generatedComponent());
          AppSettingActivity activity = (AppSettingActivity) activityHost;

        }
        break;
      }
      case 10: {
        Hilt_CallSettingActivity activityHost = (Hilt_CallSettingActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          CallSettingComponent obj = ((CallSettingComponent) activityHost.generatedComponent());
          CallSettingActivity activity = (CallSettingActivity) activityHost;

        }
        break;
      }
      case 11: {
        Hilt_EnjoyActivity activityHost = (Hilt_EnjoyActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          EnjoyComponent obj = ((EnjoyComponent) activityHost.generatedComponent());
          EnjoyActivity activity = (EnjoyActivity) activityHost;

        }
        break;
      }
      case 12: {
        Hilt_RatesActivity activityHost = (Hilt_RatesActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          RatesComponent obj = ((RatesComponent) activityHost.generatedComponent());
          RatesActivity activity = (RatesActivity) activityHost;

        }
        break;
      }
      case 13: {
        Hilt_SearchTransActivity activityHost = (Hilt_SearchTransActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          SearchTransComponent obj = ((SearchTransComponent) activityHost.generatedComponent());
          SearchTransActivity activity = (SearchTransActivity) activityHost;

        }
        break;
      }
      case 14: {
        Hilt_SettingListActivity activityHost = (Hilt_SettingListActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          SettingListComponent obj = ((SettingListComponent) activityHost.generatedComponent());
          SettingListActivity activity = (SettingListActivity) activityHost;

        }
        break;
      }
      // Kind 15 is not guarded by an injected flag, so each call runs these steps again.
      case 15: {
        AppCompatActivity owner = (AppCompatActivity) (Object) target;
        AppCompatDelegate delegate = owner.getDelegate();
        // The view factory must be installed before delegate.onCreate and before any layout is
        // inflated, so that inflated views go through AppCompat's factory.
        delegate.installViewFactory();
        // Consuming the entry removes it from the saved-state registry, so a later consume of the
        // same key returns null.
        owner.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        // The delegate's creation step runs with a null saved state.
        delegate.onCreate(null);
        break;
      }
      // Kinds 16 to 27 follow the kind 8 steps, copying the same commonService ApiService into
      // their activity. The receiving field is apiService in each of them except kind 21.
      case 16: {
        Hilt_AICallSubCompleteActivity activityHost = (Hilt_AICallSubCompleteActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          AICallSubCompleteComponent activityComponent = (AICallSubCompleteComponent) activityHost.generatedComponent();
          AICallSubCompleteActivity activity = (AICallSubCompleteActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 17: {
        Hilt_AICallSubcriptionActivity activityHost = (Hilt_AICallSubcriptionActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          AICallSubcriptionComponent activityComponent = (AICallSubcriptionComponent) activityHost.generatedComponent();
          AICallSubcriptionActivity activity = (AICallSubcriptionActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 18: {
        Hilt_AINumberSubCompleteActivity activityHost = (Hilt_AINumberSubCompleteActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          AINumberSubCompleteComponent activityComponent = (AINumberSubCompleteComponent) activityHost.generatedComponent();
          AINumberSubCompleteActivity activity = (AINumberSubCompleteActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 19: {
        Hilt_AINumberSubcriptionActivity activityHost = (Hilt_AINumberSubcriptionActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          // For kinds 19, 21, 25, 26 and 27, the first cast names a listener or marker interface
          // rather than a component class. The object still has to be a ViewModelComponent for the
          // next line to reach singletonComponent.
          SubscriptionEventListener activityComponent = (SubscriptionEventListener) activityHost.generatedComponent();
          AINumberSubcriptionActivity activity = (AINumberSubcriptionActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 20: {
        Hilt_AISubAndCreditActivity activityHost = (Hilt_AISubAndCreditActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          AISubAndCreditComponent activityComponent = (AISubAndCreditComponent) activityHost.generatedComponent();
          AISubAndCreditActivity activity = (AISubAndCreditActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 21: {
        Hilt_AISubAndCreditCompleteActivity activityHost = (Hilt_AISubAndCreditCompleteActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          SubscribeMarkerInterface activityComponent = (SubscribeMarkerInterface) activityHost.generatedComponent();
          AISubAndCreditCompleteActivity activity = (AISubAndCreditCompleteActivity) activityHost;
          // Same ApiService as in the neighbouring branches, stored in the field named pageHelper.
          activity.pageHelper = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 22: {
        Hilt_GetCreditsActivity activityHost = (Hilt_GetCreditsActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          GetCreditsComponent activityComponent = (GetCreditsComponent) activityHost.generatedComponent();
          GetCreditsActivity activity = (GetCreditsActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 23: {
        Hilt_ManageSubcriptionActivity activityHost = (Hilt_ManageSubcriptionActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          ManageSubcriptionComponent activityComponent = (ManageSubcriptionComponent) activityHost.generatedComponent();
          ManageSubcriptionActivity activity = (ManageSubcriptionActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 24: {
        Hilt_SubscribeBasicAndProActivity activityHost = (Hilt_SubscribeBasicAndProActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          SubscribeBasicAndProComponent activityComponent = (SubscribeBasicAndProComponent) activityHost.generatedComponent();
          SubscribeBasicAndProActivity activity = (SubscribeBasicAndProActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 25: {
        Hilt_SubscribeBasicUpgradeProActivity activityHost = (Hilt_SubscribeBasicUpgradeProActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          SubscriptionMarker activityComponent = (SubscriptionMarker) activityHost.generatedComponent();
          SubscribeBasicUpgradeProActivity activity = (SubscribeBasicUpgradeProActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 26: {
        Hilt_SubscribeVideoCallPageActivity activityHost = (Hilt_SubscribeVideoCallPageActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          SubscribeFlagInterface activityComponent = (SubscribeFlagInterface) activityHost.generatedComponent();
          SubscribeVideoCallPageActivity activity = (SubscribeVideoCallPageActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      case 27: {
        Hilt_SubscribeWithGiftPageActivity activityHost = (Hilt_SubscribeWithGiftPageActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          PurchaseEventListener activityComponent = (PurchaseEventListener) activityHost.generatedComponent();
          SubscribeWithGiftPageActivity activity = (SubscribeWithGiftPageActivity) activityHost;
          activity.apiService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
      // Kind 28 takes the kind 0 steps rather than the field-copying steps of kinds 16 to 27.
      case 28: {
        Hilt_SubscribeWithGiftSuccessActivity activityHost = (Hilt_SubscribeWithGiftSuccessActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          SubscribeWithGiftSuccessComponent obj = ((SubscribeWithGiftSuccessComponent) activityHost.generatedComponent());
          SubscribeWithGiftSuccessActivity activity = (SubscribeWithGiftSuccessActivity) activityHost;

        }
        break;
      }
      // Reached for every kind without its own case, including negative values and anything above
      // 28. Such a kind only works when target is a balance activity; otherwise the cast throws.
      default: {
        Hilt_YourBalanceActivity activityHost = (Hilt_YourBalanceActivity) target;
        if (!activityHost.injected) {
          activityHost.injected = true;
          YourBalanceComponent activityComponent = (YourBalanceComponent) activityHost.generatedComponent();
          YourBalanceActivity activity = (YourBalanceActivity) activityHost;
          // Here the ApiService is stored in the field named dataService.
          activity.dataService = (ApiService) ((ViewModelComponent) activityComponent).singletonComponent.commonService.get();
        }
        break;
      }
    }
  }
}
