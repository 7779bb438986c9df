package app.callrecord;

/**
 * Hilt entry point of ai.braw.aicall.record.CallRecordPersonInfoActivity that app.callrecord.HiltInjector
 * (type 0) casts the activity component to: no members, because nothing is injected into it; the
 * activity component implements it.
 */
public interface CallRecordPersonInfoActivityInjector {
}
