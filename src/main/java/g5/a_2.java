package g5;

/** Version of one library. */
public class a_2 {
}
