// Stand-in for the Hytale server: an interaction packet sent to the client.
package com.hypixel.hytale.protocol;

public class Interaction {
}
