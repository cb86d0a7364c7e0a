// Stand-in for the Hytale server: creates an instance and decodes its parent's keys, then its own.
package com.hypixel.hytale.codec.builder;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.codec.KeyedCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class BuilderCodec<T> implements Codec<T> {

    private final Supplier<T> supplier;
    private final BuilderCodec<? super T> parent;
    private final List<BiConsumer<T, Map<?, ?>>> fields = new ArrayList<>();

    private BuilderCodec(Supplier<T> supplier, BuilderCodec<? super T> parent) {
        this.supplier = supplier;
        this.parent = parent;
    }

    public static <T> BuilderCodec<T> builder(Class<T> type, Supplier<T> supplier, BuilderCodec<? super T> parent) {
        return new BuilderCodec<>(supplier, parent);
    }

    public BuilderCodec<T> documentation(String documentation) {
        return this;
    }

    // Raw KeyedCodec, so the field type is taken from the setter and getter
    @SuppressWarnings("unchecked")
    public <F> BuilderCodec<T> append(KeyedCodec keyedCodec, BiConsumer<T, F> setter, Function<T, F> getter) {
        fields.add((instance, config) -> {
            // A key left out keeps the field's default
            if(config.containsKey(keyedCodec.getKey())) setter.accept(instance, (F) keyedCodec.getCodec().decode(config.get(keyedCodec.getKey())));
        });
        return this;
    }

    public BuilderCodec<T> add() {
        return this;
    }

    public BuilderCodec<T> build() {
        return this;
    }

    @Override
    public T decode(Object value) {
        T instance = supplier.get();
        decodeInto(instance, (Map<?, ?>) value);
        return instance;
    }

    private void decodeInto(T instance, Map<?, ?> config) {
        if(parent != null) parent.decodeInto(instance, config);
        fields.forEach(field -> field.accept(instance, config));
    }
}
