package play;

import android.os.Handler;
import android.os.Looper;

import service.ServiceConnector;
import tasks.CompleteListener;
import tasks.TaskResult;
import tasks.TaskSource;

/** Stand-in for Play Core's review manager handle and its task-finished listener. */
public final class PlayHandle implements CompleteListener {
    public Object target;
    public Handler handler;
    private ServiceConnector connector;
    private TaskSource source;

    public PlayHandle(Object target) {
        this.target = target;
        handler = new Handler(Looper.getMainLooper());
    }

    public PlayHandle(ServiceConnector connector, int kind, TaskSource source) {
        this.connector = connector;
        this.source = source;
    }

    @Override
    public void onComplete(TaskResult task) {
        synchronized (connector.lock) {
            connector.pendingTasks.remove(source);
        }
    }
}
