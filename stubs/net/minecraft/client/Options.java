// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class Options {
    public final KeyMapping keyUse = new KeyMapping("key.use", KeyConflictContext.IN_GAME,
            InputConstants.Type.MOUSE, 1,
            new KeyMapping.Category(Identifier.fromNamespaceAndPath("minecraft", "gameplay")));
    private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5);

    public OptionInstance<Double> sensitivity() {
        return sensitivity;
    }
}
