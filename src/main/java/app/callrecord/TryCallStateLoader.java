/*
 * Decides, in a coroutine body, whether the trial call and the pad guide should be shown for the
 * current user. It loads that user's AI call records from the view model's DAO. The trial counts
 * as enabled only when the device's trial maximum is above zero, the user has no effective
 * subscription and an empty ApPls list, and no records exist. The result goes to tryCallEnabled;
 * when it is true, showPadGuide receives false, and otherwise showPadGuide depends on a stored
 * click flag and on every record being a trial call.
 */
package app.callrecord;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.db.CallDao;
import ai.braw.aicall.record.AiCallRecordVm;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;

import app.util.CharTables;
import app.util.ConfigStoreKt;
import app.util.DeviceUtils;
import app.logging2.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CommonUtilsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

    public final class TryCallStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public final /* synthetic */ AiCallRecordVm vm;

        public TryCallStateLoader(AiCallRecordVm aiCallRecordVm, Continuation continuation) {
            this.vm = aiCallRecordVm;
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new TryCallStateLoader(this.vm, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            TryCallStateLoader tryCallStateLoader = (TryCallStateLoader)create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            tryCallStateLoader.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            AiCallRecordVm aiCallRecordVm = vm;
            CallDao callDao = aiCallRecordVm.callDao;
            final BaseApplication.Companion instance = BaseApplication.Companion;
            // Records are loaded for the current user id before any check, so the same list serves
            // both the eligibility test and the pad guide test.
            final List<AICallRecord> callRecordList = callDao.getCallRecordList(instance.getInstance().getUser_2().getUserId());
            int trailCallMaxCount = DeviceUtils.getTrailCallMaxCount(instance.getInstance());
            boolean z = true;
            String tag = aiCallRecordVm.TAG;
            boolean z2;
            // A maximum of zero or less disables the trial outright, without reading the stored
            // count or the user.
            if (trailCallMaxCount <= 0) {
                char[] cArr = CharTables.CHARS;
                Logger2.log(tag, CommonUtilsKt.concatInt("cms trail call count config < 0, value = ", trailCallMaxCount));
                z2 = false;
            } else {
                int intValue = ((Number) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(instance.getInstance()), "TRY_CALL_COUNT1", 0)).intValue();
                final UserInfo userInfo = instance.getInstance().getUser_2();
                // Example: no effective subscription and zero ApPls gives isNewUser true; either a
                // subscription or a single ApPls entry makes it false.
                boolean isNewUser = !userInfo.hasEffectiveSubscribe() && userInfo.getApPls().size() == 0;
                char[] cArr2 = CharTables.CHARS;
                Logger2.log(tag, "userCurrentTrailCallCount value = " + intValue + ", isNewUser: " + isNewUser + "," + "hasEffectiveSubscribe: " + userInfo.hasEffectiveSubscribe() + ", apPls.size = " + userInfo.getApPls().size());
                // Example: maximum 3, a new user and no records give true; the same user with one
                // record of any type gives false.
                z2 = isNewUser && callRecordList.isEmpty();
            }
            aiCallRecordVm.tryCallEnabled.i(z2);
            androidx.lifecycle.LiveData padGuideState = aiCallRecordVm.showPadGuide;
            if (z2) {
                padGuideState.i(Boolean.FALSE);
            } else {
                Iterable<AICallRecord> iterable = (Iterable) callRecordList;
                // stays true while every record is a trial call (type 5)
                boolean z3 = true;
                // An empty collection skips the loop and leaves z3 true, so a user with no records
                // counts as having only trial calls.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator<AICallRecord> iterator = iterable.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (iterator.next().getType() != 5) {
                                z3 = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // showPadGuide gets true only when keyClickPadBtn is false and every record has
                // type 5. Example: records of types 5 and 5 with the flag unset give true, while
                // types 5 and 2 give false.
                padGuideState.i(Boolean.valueOf(((Boolean) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "keyClickPadBtn", Boolean.FALSE)).booleanValue() || !z3 ? false : z));
            }
            return Unit.INSTANCE;
        }
    }
