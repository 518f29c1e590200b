package flow2;

import app.collect.ResumeDispatcher;

import dh.e;

import fh.c_2;

public final class CollectRunner extends c_2 {
    public int label;
    public final ResumeDispatcher target;
    public Object result;

    public CollectRunner(ResumeDispatcher resumeDispatcher, e continuation) {
        super(continuation);
        target = resumeDispatcher;
    }

    @Override
    public final Object i(Object obj) {
        Object data;
        result = obj;
        // Sets only the top bit of label, leaving the lower bits as they were, then re-enters
        // target.b with this object.
        label = label | 0x80000000;
        data = target.b(null, this);
        return data;
    }
}
