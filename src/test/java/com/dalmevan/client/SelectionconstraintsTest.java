/*
 * Checks the pure corner constraint for each mode against a fixed anchor, with the second corner
 * given as an offset from it.
 */
package com.dalmevan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalmevan.api.SelectionMode;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class SelectionconstraintsTest {
    private static final BlockPos FIRST = new BlockPos(10, 64, -3);

    /** Constrains the point FIRST + (dx, dy, dz). */
    private static BlockPos constrain(SelectionMode mode, int dx, int dy, int dz) {
        return Selectionconstraints.applyModeConstraints(FIRST, new BlockPos(10 + dx, 64 + dy, -3 + dz), mode);
    }

    @Test
    void lineKeepsTheDominantAxisWithTiesGoingToXThenY() {
        // Line keeps the axis with the largest change and puts the other two back to the anchor:
        // (5,3,-2) keeps x. Ties go to x over the rest, as (5,3,-5), and to y over z, as (1,4,-4).
        assertEquals(new BlockPos(15, 64, -3), constrain(SelectionMode.MODE_1D, 5, 3, -2));
        assertEquals(new BlockPos(10, 58, -3), constrain(SelectionMode.MODE_1D, 1, -6, 2));
        assertEquals(new BlockPos(10, 64, 4), constrain(SelectionMode.MODE_1D, 1, 2, 7));
        assertEquals(new BlockPos(15, 64, -3), constrain(SelectionMode.MODE_1D, 5, 3, -5));
        assertEquals(new BlockPos(10, 68, -3), constrain(SelectionMode.MODE_1D, 1, 4, -4));
    }

    @Test
    void parallelogramPinsTheAxisThatChangedLeastWithTiesGoingToXThenY() {
        // Parallelogram puts back only the axis with the smallest change: (1,5,6) pins x. In ties
        // x goes first, as (2,2,2), then y, as (5,1,-1), which pins y and keeps z at -4.
        assertEquals(new BlockPos(10, 69, 3), constrain(SelectionMode.MODE_2D, 1, 5, 6));
        assertEquals(new BlockPos(14, 64, 0), constrain(SelectionMode.MODE_2D, 4, 1, 3));
        assertEquals(new BlockPos(14, 66, -3), constrain(SelectionMode.MODE_2D, 4, 2, -1));
        assertEquals(new BlockPos(10, 66, -1), constrain(SelectionMode.MODE_2D, 2, 2, 2));
        assertEquals(new BlockPos(15, 64, -4), constrain(SelectionMode.MODE_2D, 5, 1, -1));
    }

    @Test
    void solidShapesAndDisabledPassThrough() {
        for (SelectionMode mode : new SelectionMode[]{SelectionMode.MODE_3D, SelectionMode.MODE_CYLINDER,
                SelectionMode.MODE_SPHERE, SelectionMode.DISABLED}) {
            assertEquals(new BlockPos(13, 61, 5), constrain(mode, 3, -3, 8));
        }
    }
}
