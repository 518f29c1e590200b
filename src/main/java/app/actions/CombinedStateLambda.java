package app.actions;

import java.util.List;

/**
 * Merges a flag and three lists into one CombinedState, keeping the order in which the sources
 * arrive.
 */
public final class CombinedStateLambda extends fh.h_2 implements kh.h_2 {
    public List thirdList;
    public boolean flag;
    public List firstList;
    public List secondList;

    @Override
    public final Object i(Object result) {
        wh.d0.o0(result);
        boolean flag = this.flag;
        List firstList = this.firstList;
        List secondList = this.secondList;
        List list = thirdList;
        return new CombinedState(flag, firstList, secondList, list);
    }

    public CombinedStateLambda(dh.e completion) {
        super(5, completion);
    }

    /**
     * The first argument must be the Boolean and the next three the lists, or the casts fail.
     */
    @Override
    public final Object F(Object o, Object o1, Object o2, Object o3, Object o4) {
        boolean z = (Boolean) o;
        List list = (List) o1;
        List list2 = (List) o2;
        List list3 = (List) o3;
        dh.e continuation = (dh.e) o4;
        CombinedStateLambda lambda = new CombinedStateLambda(continuation);
        lambda.flag = z;
        lambda.firstList = list;
        lambda.secondList = list2;
        lambda.thirdList = list3;
        return lambda.i(zg.r_2.a);
    }
}
