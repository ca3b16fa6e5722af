// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.phys.Vec3;

/** Only translation is kept: nothing here rotates or scales. */
public class PoseStack {
    private final Deque<Vec3> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Vec3(0, 0, 0));
    }

    public void pushPose() {
        poses.push(poses.peek());
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(double x, double y, double z) {
        poses.push(poses.pop().add(new Vec3(x, y, z)));
    }

    /** The offset the current pose applies. */
    public Vec3 translation() {
        return poses.peek();
    }
}
