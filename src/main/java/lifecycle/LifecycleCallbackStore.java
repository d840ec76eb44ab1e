package lifecycle;

import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

/** The lifecycle's call logger: per observer method, a mask of the call types already made. */
public class LifecycleCallbackStore extends MethodCallsLogger {
    public final HashMap calledMethods = new HashMap();
}
