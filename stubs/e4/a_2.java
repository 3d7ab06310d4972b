package e4;

/**
 * Stand-in for Google Play's task completion listener: told when a task completes.
 */
public interface a_2<T> {
    void a(p_2 task);
}
