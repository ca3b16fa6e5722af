// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid;
    private Vec3 eyePosition = new Vec3(0, 0, 0);
    private Vec3 viewVector = new Vec3(0, 0, 1);

    public Entity(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Vec3 getEyePosition(float partialTick) {
        return eyePosition;
    }

    public Vec3 getViewVector(float partialTick) {
        return viewVector;
    }

    /** Runner: where the eyes are and where they look. */
    public void look(Vec3 eyePosition, Vec3 direction) {
        this.eyePosition = eyePosition;
        this.viewVector = direction.normalize();
    }
}
