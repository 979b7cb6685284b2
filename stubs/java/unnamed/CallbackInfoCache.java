// Stand-in for androidx lifecycle's ClassesInfoCache: the per-class handler info, created once per class.
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class CallbackInfoCache {
    public static final CallbackInfoCache instance = new CallbackInfoCache();

    public final Map callbackMap = new HashMap();

    /** The stand-in reads no annotations: the class gets no handlers. */
    public CallbackInfo createInfo(Class cls, Method[] declaredMethods) {
        CallbackInfo info = new CallbackInfo(new HashMap());
        callbackMap.put(cls, info);
        return info;
    }
}
