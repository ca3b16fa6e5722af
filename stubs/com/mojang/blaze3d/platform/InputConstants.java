// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public record Key(int value) {
        public int getValue() {
            return value;
        }
    }

    public static final Key UNKNOWN = new Key(-1);
}
