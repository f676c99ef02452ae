/*
 * Draws a speed bar in the top-left HUD corner each frame from the player's movement speed
 * attribute. Layers go from the outermost glow inward to the background, then a gradient fill
 * sized to the speed, then the value as centred text. Nothing is drawn without a player or when
 * the client option field_1842 is set.
 */
package dev.brarolin.keyboardworldmod.client.grasssquish;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1324;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class SpeedHudOverlay {
    private static final int MARGIN = 6;
    private static final int BAR_WIDTH = 110;
    private static final int BAR_HEIGHT = 14;
    /**
     * Speed value that fills the whole bar; lower speeds fill proportionally.
     */
    public static final double FULL_BAR_SPEED = 0.65;

    /**
     * ARGB colours; the glow alphas 0x55, 0x2A and 0x15 fade toward the outside.
     */
    private static final int COLOR_BACKGROUND = 0xEE0A0714;
    private static final int COLOR_EDGE = 0xFF7CF9FF;
    private static final int COLOR_GLOW_1 = 0x5533CFFF;
    private static final int COLOR_GLOW_2 = 0x2A33CFFF;
    private static final int COLOR_GLOW_3 = 0x1533CFFF;
    private static final int FILL_START = 0xFF8B2FE0;
    private static final int FILL_END = 0xFF25E0C8;
    private static final int COLOR_TEXT = 0xFFE9FBFF;

    private SpeedHudOverlay() {}

    public static void register() {
        HudRenderCallback.EVENT.register(SpeedHudOverlay::render);
    }

    private static void render(final class_332 graphics, final float tickDelta) {
        final class_310 client = class_310.method_1551();
        final class_746 player = client.field_1724;
        if (player == null || client.field_1690.field_1842) return;

        final class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        // A missing attribute is shown as zero speed.
        final double speedValue = speedAttr != null ? speedAttr.method_6194() : 0.0;

        if (speedValue > 0.7) {
            System.out.println("SpeedHudOverlay: speed=" + speedValue + " (base=0.7)");
        }

        final int x = MARGIN;
        final int y = MARGIN;

        // Glow layers fading outwards, then the edge and the background
        graphics.method_25294(x - 4, y - 4, x + BAR_WIDTH + 4, y + BAR_HEIGHT + 4, COLOR_GLOW_3);
        graphics.method_25294(x - 3, y - 3, x + BAR_WIDTH + 3, y + BAR_HEIGHT + 3, COLOR_GLOW_2);
        graphics.method_25294(x - 2, y - 2, x + BAR_WIDTH + 2, y + BAR_HEIGHT + 2, COLOR_GLOW_1);
        // Each layer is one pixel smaller than the one before and drawn over it, so only a
        // one-pixel ring of each shows, with the edge as the border around the background.
        graphics.method_25294(x - 1, y - 1, x + BAR_WIDTH + 1, y + BAR_HEIGHT + 1, COLOR_EDGE);
        graphics.method_25294(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, COLOR_BACKGROUND);

        // Speed 0.13 gives fraction 0.2 and a fill of 22 of the 110 pixels; 0.65 or more fills the
        // bar.
        final double fraction = class_3532.method_15350(speedValue / FULL_BAR_SPEED, 0.0, 1.0);
        final int fillWidth = (int) Math.round(BAR_WIDTH * fraction);
        // Skips a zero-width fill when the speed rounds to nothing.
        if (fillWidth > 0) {
            graphics.method_25296(x, y, x + fillWidth, y + BAR_HEIGHT, FILL_START, FILL_END);
        }

        final String text = formatFixed(speedValue);
        final int textWidth = client.field_1772.method_1727(text);
        // Centres the text; integer division shifts odd leftovers one pixel left.
        final int textX = x + (BAR_WIDTH - textWidth) / 2;
        // Vertically centred from the font height, nudged down one pixel.
        final int textY = y + (BAR_HEIGHT - client.field_1772.field_2000) / 2 + 1;
        graphics.method_51433(client.field_1772, text, textX, textY, COLOR_TEXT, true);
    }

    // Four decimals without the leading zero
    private static String formatFixed(final double value) {
        final String s = String.format("%.4f", value);
        // 0.1 formats as "0.1000" and returns ".1000"; -0.25 returns "-.2500"; 1.5 stays "1.5000".
        if (s.startsWith("0.")) return s.substring(1);
        if (s.startsWith("-0.")) return "-" + s.substring(2);
        return s;
    }
}
