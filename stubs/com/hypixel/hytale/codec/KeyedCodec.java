// Stand-in for the Hytale server: a codec bound to a config key.
package com.hypixel.hytale.codec;

public class KeyedCodec<T> {

    private final String key;
    private final Codec<T> codec;

    public KeyedCodec(String key, Codec<T> codec) {
        this.key = key;
        this.codec = codec;
    }

    public String getKey() {
        return key;
    }

    public Codec<T> getCodec() {
        return codec;
    }
}
