package dev.brarolin.keyboardworldmod.client.grasssquish;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Draws a speed HUD in the top-left corner: a bar surrounded by a layered
 * glow border, filled in proportion to the movement-speed attribute, with
 * the numeric value centred on top.
 *
 * The bar is completely filled at FULL_BAR_SPEED.
 */
public final class SpeedHudOverlay {

    // ── Bar geometry ──
    private static final int MARGIN     = 6;
    /**
     * The fill width is measured against this: at full speed the fill is 110 pixels wide.
     */
    private static final int BAR_WIDTH  = 110;
    private static final int BAR_HEIGHT = 14;

    // ── Speed model ──
    public  static final double FULL_BAR_SPEED = 0.65;  // speed that fills the bar

    // ── Colours (ARGB) ──
    private static final int COLOR_BACKGROUND = 0xEE0A0714;
    /**
     * The fills are drawn from outer to inner, so each ring shows only as a one-pixel band around
     * the next.
     */
    private static final int COLOR_EDGE        = 0xFF7CF9FF;   // inner bright border
    private static final int COLOR_GLOW_1      = 0x5533CFFF;   // innermost glow ring
    private static final int COLOR_GLOW_2      = 0x2A33CFFF;   // middle glow ring
    private static final int COLOR_GLOW_3      = 0x1533CFFF;   // outermost, faintest glow ring
    private static final int FILL_START        = 0xFF8B2FE0;   // gradient top colour
    private static final int FILL_END          = 0xFF25E0C8;   // gradient bottom colour
    private static final int COLOR_TEXT        = 0xFFE9FBFF;

    private SpeedHudOverlay() {
    }

    /**
     * addLast draws the HUD after the other elements, so it sits on top.
     */
    public static void register() {
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("keyboardworldmod", "speedhudoverlay"),
                SpeedHudOverlay::extractRenderState
        );
    }

    private static void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        Minecraft client = Minecraft.getInstance();
        LocalPlayer player = client.player;
        // Skipped when there is no player, e.g. in menus, or when the HUD is hidden.
        if (player == null || client.gui.hud.isHidden()) return;

        AttributeInstance speedAttr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        // A missing attribute counts as 0, which leaves the bar empty.
        double speed = speedAttr != null ? speedAttr.getValue() : 0.0;

        // Writes to standard output on every frame while speed is over 0.7.
        if (speed > 0.7) {
            System.out.println("SpeedHudOverlay: speed=" + speed + " (base=0.7)");
        }

        int x = MARGIN;
        int y = MARGIN;

        // ── Glow border ──
        graphics.fill(x - 4, y - 4, x + BAR_WIDTH + 4, y + BAR_HEIGHT + 4, COLOR_GLOW_3);
        graphics.fill(x - 3, y - 3, x + BAR_WIDTH + 3, y + BAR_HEIGHT + 3, COLOR_GLOW_2);
        graphics.fill(x - 2, y - 2, x + BAR_WIDTH + 2, y + BAR_HEIGHT + 2, COLOR_GLOW_1);

        // ── Inner border & background ──
        graphics.fill(x - 1, y - 1, x + BAR_WIDTH + 1, y + BAR_HEIGHT + 1, COLOR_EDGE);
        graphics.fill(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, COLOR_BACKGROUND);

        // ── Fill — grows proportionally to speed ──
        double fillRatio = Mth.clamp(speed / FULL_BAR_SPEED, 0.0, 1.0);
        // With e.g. speed 0.1: 0.1/0.65 is about 0.154, times 110 rounds to 17 pixels.
        int fillWidth = (int) Math.round(BAR_WIDTH * fillRatio);
        // fillGradient is skipped at zero width so no empty gradient is drawn.
        if (fillWidth > 0) {
            graphics.fillGradient(x, y, x + fillWidth, y + BAR_HEIGHT, FILL_START, FILL_END);
        }

        // ── Number (no label) ──
        String valueText = formatFixed(speed);
        // Centred; text wider than the bar gives a negative offset and overflows on both sides.
        int valueX = x + (BAR_WIDTH - client.font.width(valueText)) / 2;
        // The +1 moves the text down one pixel from exact centre.
        int textY  = y + (BAR_HEIGHT - client.font.lineHeight) / 2 + 1;
        graphics.text(client.font, valueText, valueX, textY, COLOR_TEXT, true);
    }

    private static String formatFixed(double value) {
        // Format follows the default locale, so the decimal mark may be a comma, and then neither
        // prefix below matches.
        String formatted = String.format("%.4f", value);
        if (formatted.startsWith("0.")) {
            // Drops the leading zero: "0.1000" becomes ".1000".
            return formatted.substring(1);
        }
        if (formatted.startsWith("-0.")) {
            // "-0.2500" becomes "-.2500".
            return "-" + formatted.substring(2);
        }
        return formatted;
    }
}
