// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public Camera getMainCamera() {
        return mainCamera;
    }
}
