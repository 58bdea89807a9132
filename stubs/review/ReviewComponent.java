package review;

import java.util.function.Supplier;

import app.holder.Holder;
import app.update.UpdateModule;
import app.worker.TaskAdapter;

/** Stand-in for Play Core's generated review component: provides one manager per component. */
public final class ReviewComponent {
    public final Supplier<Object> managerProvider;
    private Object manager;

    public ReviewComponent(UpdateModule module) {
        managerProvider = () -> {
            synchronized (this) {
                if (manager == null) manager = new TaskAdapter(new Holder(module), 0).createLoader();
                return manager;
            }
        };
    }
}
