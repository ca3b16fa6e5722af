// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** A first-person camera: it sits at the player's eyes. */
public class Camera {
    public Vec3 position() {
        return Minecraft.getInstance().player.getEyePosition(1.0f);
    }
}
