// Stand-in for the Hytale server: hands on the store it works on.
package com.hypixel.hytale.component;

public class CommandBuffer<S> {

    private final S externalData;

    public CommandBuffer(S externalData) {
        this.externalData = externalData;
    }

    public S getExternalData() {
        return externalData;
    }
}
