package app.work;

import java.util.Map;

/** Stand-in for WorkManager's Data: a worker's input values by key. */
public final class InputData {
    public final Map<String, Object> values;

    public InputData(Map<String, Object> values) {
        this.values = values;
    }
}
