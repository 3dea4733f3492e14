// Stand-in for the Play-services Task: the outcome of work done on this machine, handed to each listener added.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;

public class Task<TResult> {
    private TResult result;
    private Exception exception;

    /**
     * Runs synchronously; Play services tasks run asynchronously.
     */
    protected Task(Callable<TResult> work) {
        try {
            result = work.call();
        } catch (Exception e) {
            exception = e;
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
