// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    /** Runner: opens a screen, or closes it with null. */
    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
