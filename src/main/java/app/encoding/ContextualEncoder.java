package app.encoding;

// Encoder for values of type T that writes through a {@link HostView}.
public interface ContextualEncoder<T> extends ObjectEncoder<T, HostView> {
}
