package e4;

/**
 * Stand-in for Google Play's task (a Play service, not rebuilt): an already completed,
 * successful task holding its result.
 */
public final class p_2 {
    public final Object result;

    public p_2(Object result) {
        this.result = result;
    }

    /** Calls the listener at once, since the task is already complete. */
    public void b(a_2 listener) {
        listener.a(this);
    }

    /** Whether the task succeeded. */
    public boolean g() {
        return true;
    }

    public Object f() {
        return result;
    }

    public Exception e() {
        return null;
    }
}
