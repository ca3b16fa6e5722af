// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShapeRenderer {
    public static void renderLineBox(PoseStack pose, VertexConsumer consumer, AABB box,
                                     float red, float green, float blue, float alpha) {
        // Adds only the pose translation; the game applies the full pose matrix.
        Vec3 t = pose.translation();
        AABB moved = new AABB(box.minX + t.x, box.minY + t.y, box.minZ + t.z,
                box.maxX + t.x, box.maxY + t.y, box.maxZ + t.z);
        consumer.lineBoxes.add(new VertexConsumer.LineBox(moved, red, green, blue, alpha));
    }
}
