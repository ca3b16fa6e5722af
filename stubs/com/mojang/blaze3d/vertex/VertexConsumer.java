// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

/** Records the line boxes drawn into it, as the pose placed them. */
public class VertexConsumer {
    public record LineBox(AABB box, float red, float green, float blue, float alpha) {}

    public final List<LineBox> lineBoxes = new ArrayList<>();
}
