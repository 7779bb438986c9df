/*
 * Multipurpose Runnable in which kind selects one of ten actions. Each action casts the untyped
 * wrapper and payload to fixed types and uses argument as an index, code or id, so a task works
 * only when built with the objects its kind expects. Kind 0 reports a SUBS order result, 1 hands a
 * result value to a callback found through argument, 2 reports a failed intent-sender launch, and
 * 3 fills one slot of a combined future. Kind 4 answers a permission request, 5 to 8 forward
 * argument to a held object, callback list, intent handler or notification call, and any other
 * kind moves a bottom sheet view.
 */
package app.billing.purchase;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.versioning.ObjectHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchTask implements Runnable {
    /**
     * Not final because the kind 6 constructors set it again after delegating to a constructor
     * that has already assigned it.
     */
    public int kind;
    public final int argument;
    public final Object wrapper;
    public final Object payload;

    /**
     * Sets the same fields as the four-argument constructor below, with argument and payload in
     * swapped positions.
     */
    public DispatchTask(Object wrapper, int argument, Object payload, int mode) {

        this.wrapper = wrapper;
        kind = mode;
        this.argument = argument;
        this.payload = payload;
    }

    /**
     * Always builds a kind 7 task, keeping the intent in wrapper and the handler object in
     * payload.
     */
    public DispatchTask(Object payload, Intent intent, int argument) {
        kind = 7;
        this.payload = payload;
        wrapper = intent;
        this.argument = argument;
    }

    public DispatchTask(Object wrapper, Object payload, int argument, int mode) {
        kind = mode;
        this.wrapper = wrapper;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Wraps the single callback in a one-element list and builds a kind 6 task.
     */
    public DispatchTask(androidx.emoji2.text.k_2 initCallback, int argument) {
        this(Arrays.asList(new androidx.emoji2.text.k_2[]{initCallback}), argument, null);
        kind = 6;
        hf.a_2.z(initCallback, "initCallback cannot be null");
    }

    public DispatchTask(int argument, ArrayList list) {
        this(list, argument, null);
        kind = 6;
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not change
     * which callbacks run; the throwable is kept in wrapper.
     */
    public DispatchTask(List list, int argument, Throwable throwable) {
        kind = 6;
        hf.a_2.z(list, "initCallbacks cannot be null");
        payload = new ArrayList(list);
        this.argument = argument;
        wrapper = throwable;
    }

    @Override
    public void run() {
        switch (kind) {
            // The product type comes from field c of the wrapper object, and the listener is read
            // at run time and skipped if null.
            case 0:
                OrderResultListener orderResultListener = PlayBillingClient.connectCallback;
                if (orderResultListener != null) {
                    orderResultListener.onOrderResult((ProductType) ((w4_2) wrapper).c, null, argument, (String) payload);
                }
                break;
            case 1:
                // Maps argument to a string key through b, then looks up an entry in f. The
                // callback runs only if removing the key from e succeeds. When there is no entry
                // or no callback, the key is removed from h and the value is stored in g under it.
                // When no key exists, nothing happens.
                androidx.activity.result.g registry = (androidx.activity.e_2) wrapper;
                Object resultValue = ((ObjectHolder) payload).target;
                String key = (String) registry.b.get(argument);
                if (key != null) {
                    androidx.activity.result.e_2 callbackEntry = (androidx.activity.result.e_2) registry.f.get(key);
                    if (callbackEntry != null) {
                        androidx.activity.result.b resultCallback = callbackEntry.a;
                        if (resultCallback != null) {
                            if (registry.e.remove(key)) {
                                resultCallback.c(resultValue);
                            }
                            break;
                        }
                    }
                    registry.h.remove(key);
                    registry.g.put(key, resultValue);
                }
                break;
            case 2:
                androidx.activity.e_2 activityRegistry = (androidx.activity.e_2) wrapper;
                // Delivers result code 0, which is Activity.RESULT_CANCELED, for request code
                // argument, with an intent whose extra carries the SendIntentException from
                // payload.
                activityRegistry.a(argument, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                break;
            case 3:
                f7.p_2 listFuture = (f7.p_2) wrapper;
                ph.a_2 future = (ph.a_2) payload;
                AtomicInteger pendingCount = listFuture.d;
                ArrayList values = listFuture.b;
                Future resultFuture = listFuture.n;
                boolean reportFailures = listFuture.c;
                // Stores this input's value at index argument only while the combined result is
                // unfinished and the values list still exists; otherwise it only passes
                // reportFailures to hf.a_2.B.
                if (!resultFuture.isDone() && values != null) {
                    try {
                        hf.a_2.B("Tried to set value from future which is not done", future.isDone());
                        values.set(argument, f7.k_2.c(future));
                    } catch (CancellationException e) {
                        if (reportFailures) {
                            listFuture.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (reportFailures) {
                            listFuture.A.b(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (reportFailures) {
                            listFuture.A.b(e);
                        }
                    } catch (Error e) {
                        listFuture.A.b(e);
                    } finally {
                        // Once every input future has reported, hand the collected values to the result
                        int left = pendingCount.decrementAndGet();
                        hf.a_2.B("Less than 0 remaining futures", left >= 0);
                        // With three inputs the counter falls 3, 2, 1, 0 as tasks finish in any
                        // order, and only the task that reaches 0 delivers the values.
                        if (left == 0) {
                            ArrayList currentValues = listFuture.b;
                            if (currentValues != null) {
                                // A new copy is handed over, so the receiver does not hold the
                                // combined future's own list.
                                listFuture.A.a(new ArrayList(currentValues));
                            } else {
                                hf.a_2.B((String) null, resultFuture.isDone());
                            }
                        }
                    }
                } else {
                    hf.a_2.B("Future was done before all dependencies completed", reportFailures);
                }
                break;
            case 4:
                String[] permissions = (String[]) payload;
                // Does not prompt the user: each slot holds PackageManager.checkPermission for
                // this app's package, PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), in the
                // order the names were requested, and argument is passed on as the request code.
                int[] grantResults = new int[permissions.length];
                Activity activity = (Activity) wrapper;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int permissionCount = permissions.length;
                for (int permissionIndex = 0; permissionIndex < permissionCount; permissionIndex++) {
                    grantResults[permissionIndex] = packageManager.checkPermission(permissions[permissionIndex], packageName);
                }

                ((x9.f_2) activity).onRequestPermissionsResult(argument, permissions, grantResults);
                break;
            case 5:
                // Calls h(argument) on the object in the ObjectHolder, doing nothing when the
                // holder is empty.
                z9.a_2 provider = (z9.a_2) ((ObjectHolder) payload).target;
                if (provider != null) {
                    provider.h(argument);
                }
                break;

            case 6:
                List callbacks = (List) payload;
                int callbackCount = callbacks.size();
                int callbackIndex;
                // argument 1 calls b() on every callback in list order; any other value calls a()
                // instead.
                if (argument != 1) {
                    for (callbackIndex = 0; callbackIndex < callbackCount; ++callbackIndex) {
                        ((androidx.emoji2.text.k_2) callbacks.get(callbackIndex)).a();
                    }
                } else {
                    for (callbackIndex = 0; callbackIndex < callbackCount; ++callbackIndex) {
                        ((androidx.emoji2.text.k_2) callbacks.get(callbackIndex)).b();
                    }
                }
                break;
            case 7:
                Intent intent = (Intent) wrapper;
                ic.j_2 intentHandler = (ic.j_2) payload;
                // Passes the intent and argument to the handler's a method.
                intentHandler.a(intent, argument);
                break;
            case 8:
                SystemForegroundService service = (SystemForegroundService) wrapper;
                Notification notification = (Notification) payload;
                // argument serves as the id given to notify on the service's n field.
                int notificationId = argument;
                service.n.notify(notificationId, notification);
                break;
            default:
                // Any kind outside 0 to 8 calls H on the behaviour with the view, argument and
                // false.
                BottomSheetBehavior behavior = (BottomSheetBehavior) wrapper;
                View view = (View) payload;
                behavior.H(view, this.argument, false);
                break;

        }

    }
}
