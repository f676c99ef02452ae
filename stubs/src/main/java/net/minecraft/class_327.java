// Stand-in for Minecraft's TextRenderer (class_327), written for running this project here: fixed-width glyphs.
package net.minecraft;

public final class class_327 {
    private static final int GLYPH_WIDTH = 6;

    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * GLYPH_WIDTH;
    }
}
