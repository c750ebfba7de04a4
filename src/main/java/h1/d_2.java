package h1;

/** Event passed to an event listener. */
public class d_2 {
}
