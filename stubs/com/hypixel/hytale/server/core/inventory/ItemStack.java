// Stand-in for the Hytale server: an item held in the hand.
package com.hypixel.hytale.server.core.inventory;

public class ItemStack {
}
