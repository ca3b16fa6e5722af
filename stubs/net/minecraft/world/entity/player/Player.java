// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Player extends Entity {
    public Player(UUID uuid) {
        super(uuid);
    }

    /** No modifiers exist here, so each attribute has its base value. */
    public double getAttributeValue(Attributes attribute) {
        return attribute.baseValue;
    }
}
