// Stand-in for the buy SDK's thread factory of the GraphClient dispatcher.
package app.shop.response;

import java.util.concurrent.ThreadFactory;

public final class ExecutorThreadFactory implements ThreadFactory {
    public static final ExecutorThreadFactory INSTANCE = new ExecutorThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "GraphClient Dispatcher");
        thread.setDaemon(true);
        return thread;
    }
}
