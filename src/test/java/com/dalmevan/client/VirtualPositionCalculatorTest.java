/*
 * Checks the air point used when the crosshair hits nothing, with the eye fixed at (0.5,65.5,0.5)
 * and only the look direction changed.
 */
package com.dalmevan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalmevan.ModHarness;
import com.dalmevan.api.SelectionMode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class VirtualPositionCalculatorTest extends ModHarness {

    private static BlockPos virtual(BlockPos first, SelectionMode mode, double dx, double dy, double dz) {
        MC.player.look(new Vec3(0.5, 65.5, 0.5), new Vec3(dx, dy, dz));
        return VirtualPositionCalculator.calculateVirtualPosition(first, mode, 100.0);
    }

    @Test
    void lineTakesThePointOfTheLookNearestTheLineThroughFirst() {
        BlockPos first = new BlockPos(10, 64, 3);
        assertEquals(new BlockPos(14, 64, 3), virtual(first, SelectionMode.MODE_1D, 13.7, -1, 3));
        // Looking nearly straight down beside the vertical line through (1.5,y,1.5), the look
        // comes nearest to it 20 units along (0.05,-1,0.05), at y 45.5, so block (1,45,1).
        assertEquals(new BlockPos(1, 45, 1), virtual(new BlockPos(1, 60, 1), SelectionMode.MODE_1D, 0.05, -1, 0.05));
        // Looking exactly along the line never meets it: the ray's end is taken.
        assertEquals(new BlockPos(0, 64, 100), virtual(new BlockPos(0, 64, 5), SelectionMode.MODE_1D, 0, 0, 1));
    }

    @Test
    void parallelogramMeetsThePlaneThroughFirstThatTheLookCrossesMostDirectly() {
        // The look's largest component is y, so the plane is y 60.5, through the anchor's center;
        // 5 units down from 65.5 that is x 3.5 and z 4.5.
        assertEquals(new BlockPos(3, 60, 4), virtual(new BlockPos(0, 60, 0), SelectionMode.MODE_2D, 0.6, -1, 0.8));
        assertEquals(new BlockPos(5, 64, 3), virtual(new BlockPos(5, 64, 0), SelectionMode.MODE_2D, 1, -0.2, 0.6));
        assertEquals(new BlockPos(1, 67, 6), virtual(new BlockPos(0, 64, 6), SelectionMode.MODE_2D, 0.2, 0.3, 1));
    }

    @Test
    void solidShapesTakeThePointAtTheCurrentDistance() {
        // Sphere ignores the anchor: 4.5 blocks, the default distance, along +Z from the eye is
        // (0.5,65.5,5.0), block (0,65,5).
        assertEquals(new BlockPos(0, 65, 5), virtual(new BlockPos(20, 0, 20), SelectionMode.MODE_SPHERE, 0, 0, 1));
    }
}
