// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.client.gui.screens;

public class Screen {
}
