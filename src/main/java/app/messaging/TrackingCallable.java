/*
 * Bundles many unrelated tasks into one Callable: classId picks the task, and target and argument
 * are untyped slots that each case casts to what it needs, so a mismatched classId and object pair
 * fails with ClassCastException. call() handles the database, measurement and speech cases itself
 * and sends ids 2, 6, 8, 11, 12, 14 and 15 to runVoidTask, 7 and 9 to handleCrashReports, and 16
 * and 17 to recognizeSpeaker; each helper switches on classId again, so its default branch belongs
 * to one particular id. The database cases wrap their write in a transaction on the DAO's
 * RoomDatabase, and the speech cases pass native results back through IntRef or StringRef holders.
 */
package app.messaging;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.j_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import crash.CrashController;
import crash.DataCollectionConfig;
import crash.TaskChain;

import checks.Checks;

import com.google.android.gms.internal.measurement.y8_2;
import com.microsoft.cognitiveservices.speech.KeywordRecognitionModel;
import com.microsoft.cognitiveservices.speech.KeywordRecognitionResult;
import com.microsoft.cognitiveservices.speech.KeywordRecognizer;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.speaker.SpeakerIdentificationModel;
import com.microsoft.cognitiveservices.speech.speaker.SpeakerRecognitionResult;
import com.microsoft.cognitiveservices.speech.speaker.SpeakerRecognizer;
import com.microsoft.cognitiveservices.speech.speaker.SpeakerVerificationModel;
import com.microsoft.cognitiveservices.speech.speaker.VoiceProfile;
import com.microsoft.cognitiveservices.speech.speaker.VoiceProfileClient;
import com.microsoft.cognitiveservices.speech.speaker.VoiceProfileType;
import com.microsoft.cognitiveservices.speech.util.Contracts;
import com.microsoft.cognitiveservices.speech.util.IntRef;
import com.microsoft.cognitiveservices.speech.util.SafeHandle;
import com.microsoft.cognitiveservices.speech.util.StringRef;

import app.util.EventFileFilter;

import unnamed.CommonUtilsKt;

import gc.g0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

import speech.SynthCallback;

import ui.layout.ReportBatch;

import measurement.BundleResult;
import measurement.CallingTarget;
import measurement.ConfigStore;
import measurement.ConsentRequest;
import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.CrashSendListener;
import measurement.CrashTaskHolder;
import measurement.MeasurementService;
import measurement.SessionHolder;
import measurement.SettingsStore;
import measurement.UserAttribute;
import measurement.UserPropertyStore;

import tasks.CrashTask;
import tasks.TaskFactory;
import app.asynctask.TaskResult;
import files.FileDeleter;
import files.ReportMetadata;

public final class TrackingCallable implements Callable {
    // Selects which task call() runs
    public final int classId;
    /**
     * Receiver of the task, such as the DAO, a service holder, a recognizer or a client, depending
     * on classId.
     */
    public final Object target;
    /**
     * Input of the task, such as an id list, an entity, a request, a Boolean, a Runnable or a
     * model, depending on classId.
     */
    public final Object argument;

    public  TrackingCallable( Object target, int classId,  Object argument) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Serves classId 16, which expects a SpeakerVerificationModel in argument, and 17 through the
     * default branch, which expects a SpeakerIdentificationModel; both wrap the handle left in
     * resultRef, and throwIfFail throws first on a failing status so the starting value 0 is not
     * wrapped.
     */
    public final SpeakerRecognitionResult recognizeSpeaker() {
        switch(this.classId){
            case 16:{
                IntRef resultRef = new IntRef(0L);
                SpeakerRecognizer recognizer = (SpeakerRecognizer)this.target;
                Contracts.throwIfFail(SpeakerRecognizer.b(recognizer, recognizer.a, ((SpeakerVerificationModel)this.argument).getImpl(), resultRef));
                return new SpeakerRecognitionResult(resultRef.getValue());
            }
            default:{
                IntRef resultRef = new IntRef(0L);
                SpeakerRecognizer recognizer = (SpeakerRecognizer)this.target;
                Contracts.throwIfFail(SpeakerRecognizer.c(recognizer, recognizer.a, ((SpeakerIdentificationModel)this.argument).getImpl(), resultRef));
                return new SpeakerRecognitionResult(resultRef.getValue());
            }
        }

    }


    /**
     * Serves classId 7, where argument is a Boolean choosing between deleting and sending the
     * cached crash reports, and classId 9 through the default branch, which hands a ReportBatch to
     * TaskChain.process.
     */
    public final TaskResult handleCrashReports() {
        switch(this.classId){
            case 7:{
                boolean send = ((Boolean)this.argument).booleanValue();
                TaskResult result;
                if (!send) {
                    // Level 2 is Log.VERBOSE and level 3 below is Log.DEBUG, so each message is
                    // written only when the tag is enabled at that level.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", (Throwable)null);
                    }

                    CrashTaskHolder holder = (CrashTaskHolder)this.target;
                    CrashController controller = (CrashController)holder.controller;
                    EventFileFilter filter = CrashController.reportFilter;
                    // First removes the files in the storage directory that pass reportFilter,
                    // then clears the three directories held in the file manager's locations; the
                    // boolean returned by delete is not checked.
                    for (File file : (List<File>) ReportMetadata.listOrEmpty(((File)controller.storage.directory).listFiles(filter))) {
                        file.delete();
                    }

                    ReportMetadata metadata = ((CrashController)holder.controller).fileManager.paths.locations;
                    FileDeleter.deleteAll(ReportMetadata.listOrEmpty(((File)metadata.firstDir).listFiles()));
                    FileDeleter.deleteAll(ReportMetadata.listOrEmpty(((File)metadata.secondDir).listFiles()));
                    FileDeleter.deleteAll(ReportMetadata.listOrEmpty(((File)metadata.thirdDir).listFiles()));
                    ((CrashController)holder.controller).reportStore.complete(null);
                    result = TaskFactory.completed(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", (Throwable)null);
                    }

                    boolean sendEnabled = ((Boolean)this.argument).booleanValue();
                    CrashTaskHolder holder = (CrashTaskHolder)this.target;
                    DataCollectionConfig config = ((CrashController)holder.controller).dataCollection;
                    if (sendEnabled) {
                        // tokenStore is completed with null before the send is chained;
                        // holder.task then continues on the controller's executor through a
                        // CrashSendListener holding this callable, and that continuation is the
                        // returned task.
                        config.tokenStore.complete(null);
                        Executor executor = (Executor)((CrashController)holder.controller).executorHolder.executor;
                        CrashTask task = (CrashTask)holder.task;
                        CrashSendListener listener = new CrashSendListener(this, executor);
                        result = task.continueOn(executor, listener);
                    } else {
                        IllegalStateException exception = new IllegalStateException("An invalid data collection token was used.");
                        throw exception;
                    }
                }

                return result;
            }
            default:{

                return TaskChain.process((TaskChain)this.target, (ReportBatch)this.argument);
            }
        }
    }


    /**
     * Runs the call() tasks that return nothing; its default branch serves classId 15, with a
     * DialogServiceConnector as target and a KeywordRecognitionModel as argument.
     */
    public final void runVoidTask() {
        switch(this.classId){
            // Ids 2 and 6 run the Runnable held in argument directly on the thread executing
            // call().
            case 2:{
                ((Runnable)this.argument).run();
                break;
            }
            case 6:{
                ((Runnable)this.argument).run();
                break;
            }
            case 8:{
                CrashController.record((CrashController)this.target, (String)this.argument, Boolean.FALSE);
                break;
            }
            case 12:{
                SynthCallback callback = new SynthCallback(this, 18);
                SpeechSynthesizer.m((SpeechSynthesizer)this.argument, callback);
                break;
            }
            case 14:{
                DialogServiceConnector connector = (DialogServiceConnector)this.argument;
                // throwIfFail turns a failing native status into an exception thrown out of
                // call(), as in every speech case here.
                Contracts.throwIfFail(DialogServiceConnector.C(connector, connector.b));
                break;
            }
            // Id 11 does nothing, so call() simply returns null for it.
            case 11:{
                break;
            }
            default:{
                DialogServiceConnector connector = (DialogServiceConnector)this.target;
                Contracts.throwIfFail(DialogServiceConnector.H(connector, connector.b, ((KeywordRecognitionModel)this.argument).getImpl()));
                break;
            }
        }

    }


    /**
     * Each case returns its own result type as Object and the void tasks return null, so a caller
     * must know the classId to cast the result.
     */
    @Override
    public final Object call() {
        switch(this.classId){
            case 0:{

                // Starts at 1 because SQLite statement parameters are 1-based.
                int index= 1;
                Object result;
                // The IN list is sized from ids.size() and then bound one id per position; for ids
                // [3, 8], positions 1 and 2 receive 3 and 8.
                StringBuilder builder = CommonUtilsKt.newBuilder("DELETE FROM event_tracking_records WHERE recordId IN (");
                List ids = (List)this.argument;
                g0_2.e(ids.size(), builder);
                builder.append(")");
                String sql = builder.toString();
                PurchaseMessenger dao = (PurchaseMessenger)this.target;
                SupportSQLiteStatement statement = ((RoomDatabase)dao.firebaseApp).compileStatement(sql);
                Iterator iterator = ids.iterator();

                while(iterator.hasNext()) {
                    Long id = (Long)iterator.next();
                    // A null id binds SQL NULL, which never matches inside an IN list, so it
                    // deletes nothing.
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindLong(index, id);
                    }

                    ++index;
                }

                ((RoomDatabase)dao.firebaseApp).beginTransaction();

                // endTransaction in finally commits only when setTransactionSuccessful was
                // reached, so an exception from the delete rolls it back.
                try {
                    statement.executeUpdateDelete();
                    ((RoomDatabase)((PurchaseMessenger)this.target).firebaseApp).setTransactionSuccessful();
                    // Unit.INSTANCE serves as the non-null result of this otherwise void delete.
                    result = Unit.INSTANCE;
                } finally {
                    ((RoomDatabase)dao.firebaseApp).endTransaction();
                }

                return result;
            }
            case 1:{
                Object result;
                PurchaseMessenger dao = (PurchaseMessenger)this.target;
                ((RoomDatabase)dao.firebaseApp).beginTransaction();

                try {
                    // The insert goes through the DAO's appInfo adapter inside the same
                    // transaction pattern as case 0, and the returned row id is boxed to Long as
                    // the result.
                    long rowId = ((EntityInsertionAdapter)((PurchaseMessenger)this.target).appInfo).insertAndReturnId((TrackerDataEntity)this.argument);
                    ((RoomDatabase)((PurchaseMessenger)this.target).firebaseApp).setTransactionSuccessful();
                    result = rowId;
                } finally {
                    ((RoomDatabase)dao.firebaseApp).endTransaction();
                }

                return result;
            }
            case 2:{
                this.runVoidTask();
                return null;
            }
            case 3:{

                // bundle stays null unless configStore has an entry for appId, in which case
                // BundleResult wraps null.
                Bundle bundle = null;
                SessionHolder holder = (SessionHolder)this.target;
                holder.service.ensureReady();
                String appId = ((ConsentRequest)this.argument).appId;
                MeasurementService service = holder.service;
                service.scheduler().checkOnWorker();
                service.ensureStarted();
                y8_2.a();
                ConfigStore configStore = service.configStore;
                MeasurementService.checkInitialized(configStore);
                if (configStore.find(appId) != null) {
                    bundle = new Bundle();
                    ConsentSettings settings = service.consentSettings(appId);
                    Bundle consentBundle = new Bundle();
                    // Each consent with a known value becomes "granted" for true or "denied" for
                    // false under the consent type's name; entries whose value is null are left
                    // out.
                    Iterator consentIterator = settings.consents.entrySet().iterator();

                    while(consentIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)consentIterator.next();
                        Boolean granted = (Boolean)entry.getValue();
                        if (granted != null) {
                            consentBundle.putString(((ConsentType)entry.getKey()).typeName, granted.booleanValue() ? "granted" : "denied");
                        }
                    }

                    bundle.putAll(consentBundle);
                    CallingTarget callingTarget = service.resolveConsent(appId, service.storedConsent(appId), settings, new j_2(12));
                    Bundle targetBundle = new Bundle();
                    Iterator targetIterator = callingTarget.consents.entrySet().iterator();

                    while(targetIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)targetIterator.next();
                        Boolean granted = (Boolean)entry.getValue();
                        if (granted != null) {
                            targetBundle.putString(((ConsentType)entry.getKey()).typeName, granted.booleanValue() ? "granted" : "denied");
                        }
                    }

                    // The DMA flag and the display string are added only when set, both as
                    // strings.
                    Boolean dmaRegion = callingTarget.dmaRegion;
                    if (dmaRegion != null) {
                        targetBundle.putString("is_dma_region", dmaRegion.toString());
                    }

                    String cpsDisplay = callingTarget.cpsDisplay;
                    if (cpsDisplay != null) {
                        targetBundle.putString("cps_display_str", cpsDisplay);
                    }

                    // Added after consentBundle, so for a consent type present in both, the
                    // resolved value overwrites the stored one.
                    bundle.putAll(targetBundle);
                    SettingsStore settingsStore = service.settingsStore;
                    MeasurementService.checkInitialized(settingsStore);
                    String adPersonalization;
                    // Decided in priority order: a block in settingsStore forces "denied";
                    // otherwise an _npa user property decides, where only a Long 1 gives "denied"
                    // and 0L gives "granted"; with no _npa property the stored AD_PERSONALIZATION
                    // consent decides.
                    if (settingsStore.blocksAdPersonalization(appId)) {
                        adPersonalization = "denied";
                    } else {
                        UserPropertyStore propertyStore = service.userPropertyStore;
                        MeasurementService.checkInitialized(propertyStore);
                        UserAttribute npa = propertyStore.userProperty(appId, "_npa");
                        if (npa != null) {
                            adPersonalization = "denied";
                            if (!npa.value.equals(1L)) {
                                adPersonalization = "granted";
                            }
                        } else {
                            adPersonalization = "denied";
                            if (configStore.isConsentGranted(appId, ConsentType.AD_PERSONALIZATION)) {
                                adPersonalization = "granted";
                            }
                        }
                    }

                    bundle.putString("ad_personalization", adPersonalization);
                }

                return new BundleResult(bundle);
            }
            case 4:{
                SessionHolder holder = (SessionHolder)this.target;
                holder.service.ensureReady();
                UserPropertyStore propertyStore = holder.service.userPropertyStore;
                MeasurementService.checkInitialized(propertyStore);
                return propertyStore.lookup((String)this.argument);
            }
            case 5:{

                Object appInstanceId = null;
                MeasurementService service = (MeasurementService)this.target;
                ConsentRequest request = (ConsentRequest)this.argument;
                String appId = request.appId;
                Checks.requireValid(appId);
                ConsentSettings settings = service.consentSettings(appId);
                ConsentType storage = ConsentType.ANALYTICS_STORAGE;
                // The app instance id is returned only when ANALYTICS_STORAGE is granted both in
                // the stored settings and in the request's consentState parsed with 100; otherwise
                // a warning is logged and null is returned.
                if (settings.isGranted(storage) && ConsentSettings.parse(100, request.consentState).isGranted(storage)) {
                    appInstanceId = service.session(request).appInstanceId();
                } else {
                    service.logger().warn.log("Analytics storage consent denied. Returning null app instance id");
                }

                return appInstanceId;
            }
            case 6:{
                this.runVoidTask();
                return null;
            }
            case 7:{
                return this.handleCrashReports();
            }
            case 8:{
                this.runVoidTask();
                return null;
            }
            case 9:{
                return this.handleCrashReports();
            }
            case 10:{

                // resultRef starts at 0 and receives the native result handle, which is wrapped
                // only after throwIfFail lets the call through.
                IntRef resultRef = new IntRef(0L);
                KeywordRecognizer recognizer = (KeywordRecognizer)this.target;
                Contracts.throwIfFail(KeywordRecognizer.b(recognizer, recognizer.a, ((KeywordRecognitionModel)this.argument).getImpl(), resultRef));
                long resultHandle = resultRef.getValue();
                return new KeywordRecognitionResult(resultHandle);
            }
            case 11:{
                this.runVoidTask();
                return null;
            }
            case 12:{
                this.runVoidTask();
                return null;
            }
            case 13:{
                // The StringRef starts empty and receives the value written by the native call,
                // which is returned as a String.
                StringRef valueRef = new StringRef("");
                DialogServiceConnector connector = (DialogServiceConnector)this.target;
                Contracts.throwIfFail(DialogServiceConnector.t(connector, connector.b, valueRef, (String)this.argument));
                return valueRef.getValue();
            }
            case 14:{
                this.runVoidTask();
                return null;
            }
            case 15:{
                this.runVoidTask();
                return null;
            }
            // Ids 16 and 17 share recognizeSpeaker, which picks the model type by classId.
            case 16:{
                return this.recognizeSpeaker();
            }
            case 17:{
                return this.recognizeSpeaker();
            }
            default:{

                // The default case serves every classId from 18 up, listing the voice profiles of
                // the VoiceProfileType given in argument.
                ArrayList profiles = new ArrayList();
                StringRef idsRef = new StringRef("");
                IntRef countRef = new IntRef(0L);
                VoiceProfileClient client = (VoiceProfileClient)this.target;
                SafeHandle handle = client.a;
                VoiceProfileType type = (VoiceProfileType)this.argument;
                Contracts.throwIfFail(VoiceProfileClient.j(client, handle, type.getValue(), idsRef, countRef));
                // An empty id string means no profiles; without this check split would return one
                // empty string and a profile would be made for it.
                if (!idsRef.getValue().isEmpty()) {
                    // Profile ids come back as one '|'-separated string
                    String[] ids = idsRef.getValue().split("\\|");
                    // The pipe is escaped above because split takes a regular expression; for
                    // "a|b" the loop below adds two VoiceProfile objects, with ids a and b, both
                    // of the requested type.
                    List idList = Arrays.asList(ids);
                    Iterator iterator = idList.iterator();

                    while(iterator.hasNext()) {
                        String id = (String)iterator.next();
                        VoiceProfile profile = new VoiceProfile(id, type);
                        profiles.add(profile);
                    }
                }

                // Returns an empty list, not null, when no ids come back.
                return profiles;
            }
        }
    }
}
