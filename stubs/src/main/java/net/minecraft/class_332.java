// Stand-in for Minecraft's DrawContext (class_332), written for running this project here: records what is drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_332 {
    private final List<Drawn> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Corners are stored as given; the game swaps them so either order fills the same
        // rectangle.
        drawn.add(new Drawn("fill", x1, y1, x2, y2, color, color, null));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        drawn.add(new Drawn("gradient", x1, y1, x2, y2, colorStart, colorEnd, null));
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        int width = textRenderer.method_1727(text);
        drawn.add(new Drawn("text", x, y, x + width, y + textRenderer.field_2000, color, color, text));
        return x + width;
    }

    public List<Drawn> drawn() {
        return drawn;
    }

    public record Drawn(String kind, int x1, int y1, int x2, int y2, int color, int colorEnd, String text) {
    }
}
