package functions;

public interface Action1<P, R> extends UnaryFunction<P, R> {
}
