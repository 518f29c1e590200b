package camera;

/**
 * Inverts the boolean first element of the pair made by mode 0, so a requested flash (true) gives
 * false.
 */
public final class ReadyFlagMapper extends fh.h_2 implements kh.e {
    public Object input;

    @Override
    public final Object i(Object obj) {
        wh.d0.o0(obj);
        return Boolean.valueOf(!((Boolean) ((zg.g_2) this.input).t).booleanValue());
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((ReadyFlagMapper) c((zg.g_2) obj, (dh.e) obj2)).i(zg.r_2.a);
    }

    @Override
    public final dh.e c(Object obj, dh.e continuation) {
        ReadyFlagMapper readyFlagMapper = new ReadyFlagMapper(continuation);
        readyFlagMapper.input = obj;
        return readyFlagMapper;
    }

    public ReadyFlagMapper(dh.e continuation) {
        super(2, continuation);
    }
}
