/*
 * One StateObserver class whose behaviour is chosen by kind. Kind 0 wraps a ResumeHook: on resume
 * it posts a task to the main thread after 500 ms and unregisters the hook, and it forwards every
 * event except ON_ANY to the delegate observer. Kind 1 waits for ON_START, then removes itself
 * from the registry and starts the deferred task. Any other kind, such as the 2 set by the
 * component constructor, invokes the cached callbacks listed for the event and then those for
 * ON_ANY.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements StateObserver {

    public final int kind;
    public final Object target;

    public final Object delegate;

    public LifecycleObserverAdapter(Object target, int kind, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Reuses the CallbackInfo cached for the component's class and creates one when the cache has
     * none.
     */
    public LifecycleObserverAdapter(ObservedComponent component) {
        this.kind = 2;
        this.target = component;
        CallbackInfoCache cache = CallbackInfoCache.instance;
        Class<?> cls = component.getClass();
        CallbackInfo info = (CallbackInfo) cache.callbackMap.get(cls);
        this.delegate = info == null ? cache.createInfo(cls, null) : info;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int i = kind;
        Object obj = target;
        Object obj2 = delegate;
        switch (i) {
            case 0:
                ResumeHook hook = (ResumeHook) obj;
                switch (event) {
                    case ON_RESUME:
                        // Both branches give a handler on the main looper; API 28 and above obtain
                        // it through AsyncHandlers.create.
                        Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper())
                                : new Handler(Looper.getMainLooper());
                        handler.postDelayed(new IndexedTask(1), 500L);
                        hook.lifecycle.removeObserver(hook);
                        // falls through: the delegate also receives ON_RESUME
                    case ON_CREATE:
                    case ON_START:
                    case ON_PAUSE:
                    case ON_STOP:
                    case ON_DESTROY:
                        StateObserver observer = (StateObserver) obj2;
                        if (observer != null) {
                            observer.onStateChanged(source, event);
                        }
                        break;
                    case ON_ANY:
                        // ON_ANY is only a key for callback lookup, so receiving it as an actual
                        // event is rejected.
                        Checks.throwIllegalArgumentMessage("ON_ANY must not been send by anybody");
                        break;
                    default:
                        throw new UnhandledCaseException();
                }
                return;
            case 1:
                if (event == Lifecycle.Event.ON_START) {
                    ((StateRegistry) obj).removeObserver(this);
                    ((DeferredTask) obj2).start();
                    return;
                }
                return;
            default:
                CallbackInfo info = (CallbackInfo) obj2;
                ObservedComponent component = (ObservedComponent) obj;
                HashMap hashMap = info.eventHandlers;
                // Event-specific callbacks run first, then the ON_ANY list, both given the actual
                // event.
                CallbackInfo.invokeCallbacks((List) hashMap.get(event), source, event, component);
                CallbackInfo.invokeCallbacks((List) hashMap.get(Lifecycle.Event.ON_ANY), source, event, component);
                return;
        }
    }
}
