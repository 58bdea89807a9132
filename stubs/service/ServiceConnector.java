package service;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import logging.PlayLogger;
import tasks.TaskSource;

/** Stand-in for Play Core's service connection manager: tracks the requests it runs. */
public final class ServiceConnector {
    public final Object lock = new Object();
    public final Set<TaskSource> pendingTasks = new HashSet<>();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final PlayLogger logger;
    /**
     * Unlike Play Core's connector, this one never binds to a service.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnector(PlayLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }
}
