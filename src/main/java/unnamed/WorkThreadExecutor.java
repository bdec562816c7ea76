package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for IM store work, so loads run one after the other in the order asked.
 */
public class WorkThreadExecutor {
    private static final WorkThreadExecutor INSTANCE = new WorkThreadExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-store");
        t.setDaemon(true);
        return t;
    });

    public static WorkThreadExecutor getInstance() {
        return INSTANCE;
    }

    public void execWorkTask(Runnable task) {
        executor.execute(task);
    }
}
