package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' task (a Play service, not rebuilt): an already completed,
 * successful task holding its result.
 */
public final class Task<TResult> {
    public final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    /** Calls the listener at once, since the task is already complete. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Called synchronously; Play services calls listeners on the main thread instead.
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return null;
    }
}
