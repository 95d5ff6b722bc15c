// Stand-in for the Huawei HMS Push SDK (not served by Maven Central): only the members this app calls.
package com.huawei.hmf.tasks;

/** A task that is already complete: successful when it carries no exception. */
public class Task {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }
}
