package slots;

/**
 * One slot of the library component table that DispatchLambda kind 5 allocates.
 */
public class Slot {
}
