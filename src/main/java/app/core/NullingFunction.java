package app.core;

import java.util.List;
import java.util.concurrent.Future;

public final class NullingFunction implements TransformFunction {
    /**
     * Shared stateless instance.
     */
    public static final TransformFunction INSTANCE = new NullingFunction();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        // Only touches the shared task list; the input is ignored.
        List<Future<Void>> list = BackgroundTasks.pendingFutures;
        return null;
    }
}
