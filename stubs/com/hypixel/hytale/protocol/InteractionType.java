// Stand-in for the Hytale server: how an interaction was started.
package com.hypixel.hytale.protocol;

public enum InteractionType {
    Use
}
