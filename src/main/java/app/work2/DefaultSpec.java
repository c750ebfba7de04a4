/*
 * Holds one shared BaseSpec instance with nothing added.
 */
package app.work2;

public final class DefaultSpec extends BaseSpec {
   public static final DefaultSpec INSTANCE = new DefaultSpec();
}
