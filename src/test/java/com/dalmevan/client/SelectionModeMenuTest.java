/*
 * Checks how cursor movement maps to the menu's two highlights and when the menu closes.
 * Horizontal movement steps the mode 40 px at a time and vertical movement steps the style, with
 * up giving later styles. Each style list belongs to the highlighted mode, and changing the mode
 * resets the style highlight.
 */
package com.dalmevan.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dalmevan.ModHarness;
import com.dalmevan.api.FillStyle;
import com.dalmevan.api.SelectionMode;

import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.Test;

class SelectionModeMenuTest extends ModHarness {

    @Test
    void highlightsClampAtBothEnds() {
        press(TOGGLE);
        // Overshoot is not stored: after pushing past the first mode and first style, one step
        // right and one up already reach Parallelogram's second style.
        moveCursor(-100, 100);
        moveCursor(40, -40);
        assertEquals(SelectionMode.MODE_2D, SelectionModeMenu.getHighlightedMode());
        assertEquals(FillStyle.OUTLINE, SelectionModeMenu.getHighlightedStyle());
        // Far right clamps at Disable, the last mode.
        moveCursor(1000, 0);
        assertEquals(SelectionMode.DISABLED, SelectionModeMenu.getHighlightedMode());
        // One step left is Sphere; far up clamps at its last style, Closed box, and one step down
        // returns to Solid, since Sphere has only two.
        moveCursor(-40, -1000);
        assertEquals(SelectionMode.MODE_SPHERE, SelectionModeMenu.getHighlightedMode());
        assertEquals(FillStyle.CLOSED_BOX, SelectionModeMenu.getHighlightedStyle());
        moveCursor(0, 40);
        assertEquals(FillStyle.SOLID, SelectionModeMenu.getHighlightedStyle());
    }

    @Test
    void styleHighlightGoesBackToTheFirstStyleWhenTheModeChanges() {
        press(TOGGLE);
        moveCursor(80, -120);
        assertEquals(FillStyle.CLOSED_BOX, SelectionModeMenu.getHighlightedStyle());
        // Moving to Cylinder resets the style to Solid instead of keeping or clamping the old
        // position.
        moveCursor(40, 0);
        assertEquals(SelectionMode.MODE_CYLINDER, SelectionModeMenu.getHighlightedMode());
        assertEquals(FillStyle.SOLID, SelectionModeMenu.getHighlightedStyle());
    }

    @Test
    void reopeningHighlightsTheCurrentMode() {
        choose(3, 1);
        assertEquals(FillStyle.OPEN_BOX, ClientSelectionInput.getCurrentStyle());
        press(TOGGLE);
        assertEquals(SelectionMode.MODE_CYLINDER, SelectionModeMenu.getHighlightedMode());
        // 15 px is less than one step, so Cylinder stays highlighted; the style highlight, though,
        // reopens at Solid rather than the current Open box, so applying changes the style.
        moveCursor(15, 0);
        press(TOGGLE);
        assertEquals(SelectionMode.MODE_CYLINDER, ClientSelectionInput.getCurrentMode());
        assertEquals(FillStyle.SOLID, ClientSelectionInput.getCurrentStyle());
    }

    @Test
    void aScreenOrALostWorldClosesTheMenuWithoutApplying() {
        MC.options.sensitivity().set(0.7);
        press(TOGGLE);
        moveCursor(80, 0);
        // Opening a screen closes the menu on the next tick without applying the highlight, and
        // the saved sensitivity is restored.
        MC.gui.setScreen(new Screen());
        tick();
        assertFalse(SelectionModeMenu.isOpen());
        assertEquals(SelectionMode.DISABLED, ClientSelectionInput.getCurrentMode());
        assertEquals(0.7, MC.options.sensitivity().get());

        MC.gui.setScreen(null);
        press(TOGGLE);
        // Losing the level has the same effect.
        MC.level = null;
        tick();
        assertFalse(SelectionModeMenu.isOpen());
        assertEquals(0.7, MC.options.sensitivity().get());
    }

    @Test
    void styleOptionsFollowTheHighlightedMode() {
        // One row per mode in menu order, Line through Disable.
        FillStyle[][] expected = {
                {FillStyle.SOLID, FillStyle.DASHED},
                {FillStyle.SOLID, FillStyle.OUTLINE},
                {FillStyle.SOLID, FillStyle.OUTLINE, FillStyle.OPEN_BOX, FillStyle.CLOSED_BOX},
                {FillStyle.SOLID, FillStyle.OPEN_BOX, FillStyle.CLOSED_BOX},
                {FillStyle.SOLID, FillStyle.CLOSED_BOX},
                {FillStyle.SOLID},
        };
        press(TOGGLE);
        for (FillStyle[] styles : expected) {
            assertArrayEquals(styles, SelectionModeMenu.getStyleOptions());
            moveCursor(40, 0);
        }
    }
}
