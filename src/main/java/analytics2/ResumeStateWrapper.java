package analytics2;

import nm.e_2;

public final class ResumeStateWrapper extends pm.c_2 {
    public Object result;
    public int state;
    public final AnalyticsTask owner;

    public ResumeStateWrapper(AnalyticsTask analyticsTask, e_2 continuation) {
        super(continuation);
        this.owner = analyticsTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so checkThresholdAndUpload continues
        // from its saved state.
        this.state |= Integer.MIN_VALUE;
        return AnalyticsTask.checkThresholdAndUpload(this.owner, null, this);
    }
}
