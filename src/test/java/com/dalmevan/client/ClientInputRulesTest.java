/*
 * Covers two click rules and the limits of the wheel distance, with the same harness input as
 * JobsTest.
 */
package com.dalmevan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dalmevan.ModHarness;
import com.dalmevan.api.SelectionMode;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ClientInputRulesTest extends ModHarness {

    @Test
    void entityHitsAreIgnoredAndASecondClickInTheAirTakesThePreview() {
        choose(0, 0);
        MC.hitResult = new HitResult(HitResult.Type.ENTITY);
        // An entity hit sets no anchor; the click is dropped.
        use();
        assertFalse(ClientPreviewCache.hasFirst());

        aimAt(0, 64, 0, Direction.NORTH);
        use();
        MC.hitResult = new HitResult(HitResult.Type.MISS);
        MC.player.look(new Vec3(20.5, 64.5, 0.5), new Vec3(1, 0, 0.1));
        // A click on a miss takes the air point. On Line from (0,64,0), the look starts on the
        // line's x axis at (20.5,64.5,0.5) and drifts off in z, so the eye itself is nearest,
        // giving (20,64,0).
        use();
        assertEquals(new BlockPos(20, 64, 0), completed.get(0).getSelection().getSecond());
    }

    @Test
    void wheelDistanceIsClampedAndResetWhenDisabled() {
        choose(2, 0);
        // The distance is clamped to 1 at the low end and 500 at the high end, and switching to
        // Disable resets it to 4.5.
        scroll(-10);
        assertEquals(1.0, SelectionDistance.get());
        scroll(1000);
        assertEquals(500.0, SelectionDistance.get());
        choose(3, 0);                                    // from Parallelepiped, three steps right: Disable
        assertEquals(SelectionMode.DISABLED, ClientSelectionInput.getCurrentMode());
        assertEquals(4.5, SelectionDistance.get());
    }
}
