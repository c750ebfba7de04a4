package L0;

/** Target handed to a start-up listener call. */
public class n_2 {
}
