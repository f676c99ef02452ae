/*
 * Renders frames and checks the HUD's draw list: five fills, then a gradient bar, then the speed
 * as text. The bar's width is the movement speed as a share of 0.65 over 110 pixels, capped at
 * full. Nothing is drawn without a player or while client.field_1690.field_1842 is true.
 */
package dev.brarolin.keyboardworldmod.client.grasssquish;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.brarolin.keyboardworldmod.TestGame;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_332;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SpeedHudOverlayTest {
    private final TestGame game = new TestGame();

    @AfterEach
    void close() {
        // Puts back the flag that the last test sets to true.
        game.client.field_1690.field_1842 = false;
        game.close();
    }

    @Test
    void drawsTheBarWithAFillForTheSpeedAndItsValue() {
        game.join();
        final List<class_332.Drawn> drawn = game.client.renderFrame(0.0F).drawn();
        assertEquals(List.of("fill", "fill", "fill", "fill", "fill", "gradient", "text"), drawn.stream().map(class_332.Drawn::kind).toList());
        // The first fill is the outer frame from (2, 2) to (120, 24); the fifth, from (6, 6) to
        // (116, 20), spans the bar's full 110 pixels.
        assertEquals(new class_332.Drawn("fill", 2, 2, 120, 24, 0x1533CFFF, 0x1533CFFF, null), drawn.get(0));
        assertEquals(new class_332.Drawn("fill", 6, 6, 116, 20, 0xEE0A0714, 0xEE0A0714, null), drawn.get(4));
        // 110 * 0.1 / 0.65 rounds to 17 pixels.
        assertEquals(new class_332.Drawn("gradient", 6, 6, 23, 20, 0xFF8B2FE0, 0xFF25E0C8, null), drawn.get(5));
        // 0.1 prints with four decimals and no leading zero.
        assertEquals(".1000", drawn.get(6).text());
    }

    @Test
    void aSpeedAboveTheFullBarFillsItAndKeepsItsLeadingDigit() {
        game.join();
        // Adds 1.0 with operation class_1322.class_1323.field_6328, which the text below shows
        // takes the speed to 1.1.
        game.client.field_1724.method_5996(class_5134.field_23719)
            .method_26837(new class_1322(UUID.randomUUID(), "test", 1.0, class_1322.class_1323.field_6328));
        final List<class_332.Drawn> drawn = game.client.renderFrame(0.0F).drawn();
        // 1.1 exceeds 0.65, so the gradient stops at the full width, x2 116.
        assertEquals(6 + 110, drawn.get(5).x2());
        assertEquals("1.1000", drawn.get(6).text());
    }

    @Test
    void drawsNothingWithoutAPlayerOrWithTheHudHidden() {
        // No player has joined yet.
        assertEquals(List.of(), game.client.renderFrame(0.0F).drawn());
        game.join();
        game.client.field_1690.field_1842 = true;
        assertEquals(List.of(), game.client.renderFrame(0.0F).drawn());
    }
}
