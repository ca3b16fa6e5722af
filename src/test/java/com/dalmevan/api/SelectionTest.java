/*
 * Checks Selection's geometry on corners given in mixed order, (2,0,1) and (0,3,-1): min and max
 * are taken per axis, and the box ends one block past max because blocks are inclusive.
 */
package com.dalmevan.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class SelectionTest {
    private final Selection selection = new Selection(new BlockPos(2, 0, 1), new BlockPos(0, 3, -1));

    @Test
    void boundsAreInclusiveWhateverTheCornerOrder() {
        assertEquals(new BlockPos(0, 0, -1), selection.getMin());
        assertEquals(new BlockPos(2, 3, 1), selection.getMax());
        AABB box = selection.getAABB();
        assertEquals(0, box.minX);
        assertEquals(-1, box.minZ);
        assertEquals(3, box.maxX);
        assertEquals(4, box.maxY);
        assertEquals(2, box.maxZ);
        // Volume counts blocks: 3 by 4 by 3 is 36.
        assertEquals(36, selection.getVolume());
    }

    @Test
    void shellCountsEveryFaceAndWallsLeaveOutFloorAndCeiling() {
        assertFalse(selection.isOuterShell(new BlockPos(1, 1, 0)));
        assertTrue(selection.isOuterShell(new BlockPos(2, 1, 0)));
        assertTrue(selection.isOuterShell(new BlockPos(1, 3, 0)));
        // (1,3,0) lies on the top face: part of the shell, but not of the walls, which leave out y
        // 0 and y 3.
        assertFalse(selection.isWallOnly(new BlockPos(1, 3, 0)));
        assertTrue(selection.isWallOnly(new BlockPos(1, 1, 1)));
    }
}
