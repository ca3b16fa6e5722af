// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.client.gui;

/** Every glyph is 6 px wide here (5 px and a 1 px gap). */
public class Font {
    public int width(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }
}
