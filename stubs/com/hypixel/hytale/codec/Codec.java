// Stand-in for the Hytale server: decodes one value read from a JSON config.
package com.hypixel.hytale.codec;

public interface Codec<T> {

    Codec<String> STRING = value -> (String) value;
    Codec<Boolean> BOOLEAN = value -> (Boolean) value;

    T decode(Object value);
}
