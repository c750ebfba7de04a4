package A4;

/** R8-renamed TabLayoutMediator internal callback; the copied code reads its held callback as {@code c}. */
public final class k_2 {
    public Object c;
}
