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
    void lineRunsThroughFirstAlongTheDominantAxisOfTheLook() {
        BlockPos first = new BlockPos(10, 64, 3);
        assertEquals(new BlockPos(0, 64, 3), virtual(first, SelectionMode.MODE_1D, -1, 0.2, 0.1));
        assertEquals(new BlockPos(10, 65, 3), virtual(first, SelectionMode.MODE_1D, 0.1, 1, 0.2));
        assertEquals(new BlockPos(10, 64, 0), virtual(first, SelectionMode.MODE_1D, 0.1, 0.2, -1));
    }

    @Test
    void parallelogramMeetsThePlaneThroughFirstOrStaysAtTheEyeWhenAlmostParallel() {
        assertEquals(new BlockPos(10, 64, 5), virtual(new BlockPos(0, 64, 0), SelectionMode.MODE_2D, 1, -0.1, 0.5));
        assertEquals(new BlockPos(5, 53, 25), virtual(new BlockPos(5, 64, 0), SelectionMode.MODE_2D, 0.2, -0.5, 1));
        assertEquals(new BlockPos(0, 64, 0), virtual(new BlockPos(9, 64, 9), SelectionMode.MODE_2D, 1, 0.0005, 0.5));
    }

    @Test
    void solidShapesTakeThePointAtTheCurrentDistance() {
        assertEquals(new BlockPos(0, 65, 5), virtual(new BlockPos(20, 0, 20), SelectionMode.MODE_SPHERE, 0, 0, 1));
    }
}
