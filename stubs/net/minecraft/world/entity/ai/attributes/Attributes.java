// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    BLOCK_INTERACTION_RANGE(4.5);

    public final double baseValue;

    Attributes(double baseValue) {
        this.baseValue = baseValue;
    }
}
