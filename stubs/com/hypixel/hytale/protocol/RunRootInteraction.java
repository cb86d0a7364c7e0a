// Stand-in for the Hytale server: the packet that runs a root interaction on the client.
package com.hypixel.hytale.protocol;

public class RunRootInteraction extends Interaction {
}
