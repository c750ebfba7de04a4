package L0;

/** Listener told about start-up events of a target. */
public interface l_2 {
    void a(n_2 target);

    void b(n_2 target);

    /**
     * Unlike a, b and e, the calls c and d carry no target.
     */
    void c();

    void d();

    void e(n_2 target);
}
