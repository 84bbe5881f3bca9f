package app.encoding;

// Encoder for values of type T that writes through an {@link EncoderContext}.
public interface TypedEncoder<T> extends ObjectEncoder<T, EncoderContext> {
}
