package specs;

/**
 * One entry of the library component specification that DispatchLambda kind 5 sizes its slots by.
 */
public class Spec {
}
