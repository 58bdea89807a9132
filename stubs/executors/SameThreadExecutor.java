package executors;

import java.util.concurrent.Executor;

/** Stand-in for the direct executor of Play services: runs each command at once on the caller's thread. */
public enum SameThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
