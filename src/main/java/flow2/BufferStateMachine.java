package flow2;

import app.coroutine.ChainedCollector;

import dh.e;

import fh.c_2;

import zh.j_2;

public final class BufferStateMachine extends c_2 {
    public j_2 collector;
    public int label;
    public final ChainedCollector target;
    /**
     * Holds the resume value; target.b is re-entered with this object, not with the value.
     */
    public Object result;

    public BufferStateMachine(ChainedCollector hashing, e continuation) {
        super(continuation);
        target = hashing;
    }

    @Override
    public final Object i(Object obj) {
        Object data;
        result = obj;
        // Keeps the lower label bits and sets only the top bit, marking a resumption before
        // target.b runs again.
        label = label | 0x80000000;
        data = target.b(null, this);
        return data;
    }
}
