/*
 * Builds threads for an executor, giving every one the same fixed name and daemon flag.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread thread = new Thread(runnable, this.threadName);
        // Daemon threads do not keep the JVM alive; the flag is set here because it cannot be
        // changed once the thread has started.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
