package functions;

/**
 * A function of one parameter.
 */
public interface UnaryFunction<P, R> {
	R call(P parameter);
}
