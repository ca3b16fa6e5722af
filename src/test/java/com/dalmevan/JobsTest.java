/*
 * Drives the mod only from outside, as the game would: key states, hit results, cursor moves and
 * wheel events go in through ModHarness. Each result is read back from the mod's client caches,
 * the drawn HUD text and wireframe boxes, the server-side SelectionAPI store and the
 * SelectionCompleteEvent instances gathered in completed. Key and aim changes are acted on in the
 * ticks that follow, which press and use run themselves. Client flows end on the server side
 * because sendToServer runs the mod's server handler at once here, as the server test shows.
 */
package com.dalmevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.dalmevan.api.FillStyle;
import com.dalmevan.api.Selection;
import com.dalmevan.api.SelectionAPI;
import com.dalmevan.api.SelectionMode;
import com.dalmevan.client.ClientPreviewCache;
import com.dalmevan.client.ClientSelectionInput;
import com.dalmevan.client.SelectionDistance;
import com.dalmevan.client.SelectionModeMenu;
import com.dalmevan.network.SelectionSyncPacket;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor.Text;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

/** One test for each job the mod does, through the handlers the mod itself registers. */
class JobsTest extends ModHarness {

    @Test
    void startRegistersPayloadKeyAndTheFiveHandlers() {
        // The sync payload has to be registered for the client-to-server direction under
        // dalmevan:selection_sync.
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(Identifier.fromNamespaceAndPath("dalmevan", "selection_sync")));
        KeyMapping.Category main = new KeyMapping.Category(Identifier.fromNamespaceAndPath("dalmevan", "main"));
        // Exactly one category and one key mapping are registered, so a duplicate registration of
        // either fails here.
        assertEquals(List.of(main), keyMappings.categories);
        assertEquals(List.of(TOGGLE), keyMappings.keyMappings);
        assertEquals("key.dalmevan.toggle_selection_mode", TOGGLE.getName());
        assertEquals(main, TOGGLE.getCategory());
        // The toggle is registered with no key, its code being that of InputConstants.UNKNOWN;
        // tests drive it with setDown instead.
        assertTrue(TOGGLE.isUnbound());

        press(TOGGLE);                                    // ClientPreviewUpdater polls the key
        assertTrue(SelectionModeMenu.isOpen());
        assertFalse(hud().isEmpty());                     // SelectionModeHUD
        // The second press closes the menu and applies the default highlight, Line, so a mode is
        // active; that is why the wheel event below is consumed.
        press(TOGGLE);
        assertTrue(scroll(1));                            // SelectionDistance
        aimAt(0, 64, 0, Direction.NORTH);
        use();                                            // ClientInputHandler
        // Aiming at a north face anchors the hit block itself, unlike the top face in the
        // two-click test, which anchors the block above.
        assertEquals(new BlockPos(0, 64, 0), ClientPreviewCache.getFirst());
        assertEquals(1, wireframe().size());              // SelectionWireframeRenderer
    }

    @Test
    void modeMenuSavesSensitivityMovesHighlightsAndApplies() {
        // A value other than the default 0.5 shows that closing puts back the saved value rather
        // than a reset one.
        MC.options.sensitivity().set(0.7);
        press(TOGGLE);
        assertTrue(SelectionModeMenu.isOpen());
        // While the menu is open, sensitivity is held at zero and the earlier value is kept to be
        // restored.
        assertEquals(0.0, MC.options.sensitivity().get());
        assertEquals(SelectionMode.MODE_1D, SelectionModeMenu.getHighlightedMode());

        // One step per 40 px: 80 px right is two modes on from Line, Parallelepiped, and 40 px up
        // is its second style, Outline.
        moveCursor(80, -40);
        assertEquals(SelectionMode.MODE_3D, SelectionModeMenu.getHighlightedMode());
        assertEquals(FillStyle.OUTLINE, SelectionModeMenu.getHighlightedStyle());

        // The toggle applies: it closes the menu, makes the highlighted pair current and restores
        // 0.7.
        press(TOGGLE);
        assertFalse(SelectionModeMenu.isOpen());
        assertEquals(SelectionMode.MODE_3D, ClientSelectionInput.getCurrentMode());
        assertEquals(FillStyle.OUTLINE, ClientSelectionInput.getCurrentStyle());
        assertEquals(0.7, MC.options.sensitivity().get());
    }

    @Test
    void hudShowsTheMenuThenTheActiveModeThenNothing() {
        // With no menu open and the mode disabled, the HUD draws no text.
        assertTrue(hud().isEmpty());
        press(TOGGLE);
        // Here the ▼ marker comes right after Line, the highlighted name, and the highlighted
        // mode's style list follows the six names.
        List<Text> menu = hud();
        // Six names 16 px apart at 6 px a glyph: 312 px of text and 80 px of gaps, centered on 240.
        assertEquals(new Text(44, 148, 0xFF80FF20, "Line"), menu.get(0));
        // The marker is centered 10 px above the highlighted name: Line is 24 px wide from x 44,
        // so its center is 56, and the 6 px ▼ starts at 56 - 3 = 53.
        assertEquals(new Text(53, 138, 0xFF80FF20, "▼"), menu.get(1));
        assertEquals(List.of("Line", "▼", "Parallelogram", "Parallelepiped", "Cylinder", "Sphere", "Disable",
                "> Solid", "Dashed"), menu.stream().map(Text::text).toList());
        // Styles stack upward in 10 px rows from y 128, centered on the same x 56. The chosen one
        // has a > prefix and is white: > Solid is 42 px wide and starts at 35. Dashed is gray, 36
        // px wide, from 38.
        assertEquals(new Text(35, 128, 0xFFFFFFFF, "> Solid"), menu.get(7));
        assertEquals(new Text(38, 118, 0xFF808080, "Dashed"), menu.get(8));

        moveCursor(200, 0);                               // Disable has one style: no list
        // Only the six names and the marker remain, 7 entries.
        assertEquals(7, hud().size());
        // 120 px left is three steps back from Disable, to Parallelepiped.
        moveCursor(-120, 0);
        press(TOGGLE);
        // Once applied, the HUD shows just the active mode's name in the menu row, centered on
        // 240: 14 glyphs are 84 px, so x is 240 - 42 = 198.
        assertEquals(List.of(new Text(198, 148, 0xFF80FF20, "Parallelepiped")), hud());
    }

    @Test
    void twoClicksSendTheConstrainedSelectionOnce() {
        choose(0, 1);                                     // Line, Dashed
        // Aiming at the top face of (2,63,5) anchors the block above it, (2,64,5).
        aimAt(2, 63, 5, Direction.UP);
        // The use key stays down over several ticks to show that holding it does not repeat the
        // click.
        MC.options.keyUse.setDown(true);
        tick();
        aimAt(9, 64, 7, Direction.NORTH);
        tick();
        tick();                                           // held: still only the anchor
        assertEquals(new BlockPos(2, 64, 5), ClientPreviewCache.getFirst());
        assertTrue(completed.isEmpty());
        MC.options.keyUse.setDown(false);
        // The release needs its own tick, or the next use() would not be seen as a fresh press.
        tick();
        use();

        // The selection reaches the server handler once, on the second click.
        assertEquals(1, completed.size());
        Selection selection = completed.get(0).getSelection();
        assertEquals(new BlockPos(2, 64, 5), selection.getFirst());
        // Line keeps only the dominant axis: from (2,64,5) to (9,64,7) the change is (7,0,2), so x
        // wins and z goes back to 5.
        assertEquals(new BlockPos(9, 64, 5), selection.getSecond());
        assertEquals(SelectionMode.MODE_1D, selection.getMode());
        assertEquals(FillStyle.DASHED, selection.getFillStyle());
        // A completed selection turns the mode off and clears the anchor, so the next click starts
        // over.
        assertEquals(SelectionMode.DISABLED, ClientSelectionInput.getCurrentMode());
        assertFalse(ClientPreviewCache.hasFirst());
    }

    @Test
    void previewFollowsTheCrosshairConstrainedByTheMode() {
        choose(1, 0);                                     // Parallelogram
        aimAt(0, 64, 0, Direction.NORTH);
        use();
        aimAt(5, 70, 1, Direction.UP);
        tick();
        // The preview is the aimed spot constrained against the anchor: the top face of (5,70,1)
        // gives (5,71,1), a change of (5,7,1) from (0,64,0), so the least-changed axis, z, is
        // pinned back to 0.
        assertEquals(new BlockPos(5, 71, 0), ClientPreviewCache.getCurrent());

        // On a miss the preview comes from the look. Its largest component is y, so Parallelogram
        // uses the horizontal plane through the anchor's center, y 64.5; from the eye at y 68.5
        // that is 4 units along (0.6,-1,0.8), at x 2.9 and z 3.7, block (2,64,3).
        MC.hitResult = new HitResult(HitResult.Type.MISS);
        MC.player.look(new Vec3(0.5, 68.5, 0.5), new Vec3(0.6, -1, 0.8));
        tick();
        assertEquals(new BlockPos(2, 64, 3), ClientPreviewCache.getCurrent());
    }

    @Test
    void wireframeIsAnInclusiveGreenBoxAroundFirstAndCurrent() {
        // Parallelepiped passes the second corner through unconstrained; with no anchor yet,
        // nothing is drawn.
        choose(2, 0);
        assertTrue(wireframe().isEmpty());
        aimAt(2, 64, 5, Direction.NORTH);
        use();
        aimAt(5, 66, 9, Direction.NORTH);
        tick();

        List<VertexConsumer.LineBox> boxes = wireframe();
        assertEquals(1, boxes.size());
        VertexConsumer.LineBox line = boxes.get(0);
        // Drawn relative to the camera at the eye (0.5, 65.5, 0.5).
        assertEquals(2 - 0.002 - 0.5, line.box().minX, 1e-9);
        assertEquals(64 - 0.002 - 65.5, line.box().minY, 1e-9);
        assertEquals(10 + 0.002 - 0.5, line.box().maxZ, 1e-9);
        assertEquals(67 + 0.002 - 65.5, line.box().maxY, 1e-9);
        // The color is a fixed light green; alpha is only bounded, so a value that changes between
        // frames would still pass.
        assertEquals(0.2f, line.red());
        assertEquals(1.0f, line.green());
        assertEquals(0.2f, line.blue());
        assertTrue(line.alpha() >= 0.1f && line.alpha() <= 0.7f);
    }

    @Test
    void wheelChangesTheAirDistanceOnlyWhileAModeIsActive() {
        // With the mode disabled, the wheel event is not canceled.
        assertFalse(scroll(1));
        choose(2, 0);
        // The air distance starts at 4.5 blocks.
        assertEquals(4.5, SelectionDistance.get());
        // Each wheel unit adds one block, 4.5 + 3 = 7.5, and the event is canceled because a mode
        // is active.
        assertTrue(scroll(3));
        use();                                            // in the air, 7.5 blocks along +Z
        // From the eye (0.5,65.5,0.5) looking along +Z, 7.5 blocks ends at z 8.0, which floors to
        // block (0,65,8).
        assertEquals(new BlockPos(0, 65, 8), ClientPreviewCache.getFirst());
    }

    @Test
    void serverStoresTheReceivedSelectionAndPostsTheEvent() {
        // The handler runs inside this call with MC.player as sender, so the store and event can
        // be checked right after it.
        ClientPacketDistributor.sendToServer(new SelectionSyncPacket(new BlockPos(-3, 70, 12),
                new BlockPos(4, -2, -9), SelectionMode.MODE_SPHERE, FillStyle.CLOSED_BOX));

        // Corners are stored as sent, not sorted into min and max: the second keeps y -2 and z -9.
        Selection stored = SelectionAPI.getSelection(PLAYER_ID).orElseThrow();
        assertEquals(new BlockPos(-3, 70, 12), stored.getFirst());
        assertEquals(new BlockPos(4, -2, -9), stored.getSecond());
        assertEquals(SelectionMode.MODE_SPHERE, stored.getMode());
        assertEquals(FillStyle.CLOSED_BOX, stored.getFillStyle());
        // The server posts a SelectionCompleteEvent carrying the sending player.
        assertEquals(1, completed.size());
        assertEquals(PLAYER_ID, completed.get(0).getPlayer().getUUID());
        assertEquals(new BlockPos(4, -2, -9), completed.get(0).getSelection().getSecond());
    }

    @Test
    void apiSetsGetsTestsAndClearsByPlayerAndUuid() {
        Player player = MC.player;
        assertFalse(SelectionAPI.hasSelection(player));
        // The two-corner setSelection defaults to Parallelepiped with the Solid style.
        SelectionAPI.setSelection(player, new BlockPos(1, 2, 3), new BlockPos(4, 5, 6));
        Selection plain = SelectionAPI.getSelection(PLAYER_ID).orElseThrow();
        assertEquals(SelectionMode.MODE_3D, plain.getMode());
        assertEquals(FillStyle.SOLID, plain.getFillStyle());

        // Setting again replaces the entry; the player and UUID lookups read the same one.
        SelectionAPI.setSelection(player, new BlockPos(1, 2, 3), new BlockPos(4, 5, 6),
                SelectionMode.MODE_CYLINDER, FillStyle.OPEN_BOX);
        assertTrue(SelectionAPI.hasSelection(player));
        assertEquals(FillStyle.OPEN_BOX, SelectionAPI.getSelection(player).orElseThrow().getFillStyle());
        // Clearing by player also empties the lookup by UUID.
        SelectionAPI.clearSelection(player);
        assertTrue(SelectionAPI.getSelection(PLAYER_ID).isEmpty());
    }

    @Test
    void logoutDropsThePlayersSelectionAndServerStopDropsAll() {
        // A second player with a random UUID shows that logout removes only the player who left.
        Player other = new Player(UUID.randomUUID());
        SelectionAPI.setSelection(MC.player, new BlockPos(0, 0, 0), new BlockPos(1, 1, 1));
        SelectionAPI.setSelection(other, new BlockPos(0, 0, 0), new BlockPos(1, 1, 1));

        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(MC.player));
        assertFalse(SelectionAPI.hasSelection(MC.player));
        assertTrue(SelectionAPI.hasSelection(other));

        // Server stopping drops every stored selection, whoever owns it.
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
        assertFalse(SelectionAPI.hasSelection(other));
    }
}
