/*
 * Gives each test class one loaded mod and a fresh client before every test. loadMod registers the
 * mod's handlers and a listener that gathers every SelectionCompleteEvent into completed.
 * resetState replaces the player, options, HUD, window, level and aim on the shared Minecraft
 * instance and clears the mod's client and server state. The helpers set key states, aim or cursor
 * and post ClientTickEvent.Post so the mod's pollers see each change.
 */
package com.dalmevan;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.dalmevan.api.SelectionCompleteEvent;
import com.dalmevan.api.SelectionMode;
import com.dalmevan.client.ClientSelectionInput;
import com.dalmevan.client.SelectionModeMenu;
import com.dalmevan.client.SmartBuildKeybinds;
import com.dalmevan.selection.SelectionManager;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.glfw.GLFW;

import standin.StandInGame;

/**
 * Loads the mod once per run through the stand-in game runner (its handlers then stay on the global
 * bus), and resets the shared state before each test. Input goes in through the stand-in host.
 */
public abstract class ModHarness {
    protected static final Minecraft MC = Minecraft.getInstance();
    /**
     * A fixed UUID, so stored selections and events can be checked against the player by id.
     */
    protected static final UUID PLAYER_ID = UUID.fromString("00000000-0000-4000-8000-000000000001");
    protected static final KeyMapping TOGGLE = SmartBuildKeybinds.TOGGLE_SELECTION_MODE;
    /**
     * Doubles as the loaded flag: null until the first test class loads the mod.
     */
    protected static RegisterKeyMappingsEvent keyMappings;
    protected static final List<SelectionCompleteEvent> completed = new ArrayList<>();

    @BeforeAll
    protected static void loadMod() {
        // JUnit runs @BeforeAll once for each subclass; without this guard the listener below
        // would be added again and record every event twice.
        if (keyMappings != null) return;
        keyMappings = StandInGame.loadMod();
        NeoForge.EVENT_BUS.addListener(SelectionCompleteEvent.class, completed::add);
    }

    @BeforeEach
    protected void resetState() {
        SelectionModeMenu.close();
        MC.options = new Options();
        MC.gui = new Gui();
        // A 480 by 270 window puts the HUD's horizontal center at 240, which the HUD tests rely
        // on.
        MC.window = new Window(1L, 480, 270);
        MC.player = new Player(PLAYER_ID);
        // The eye sits at (0.5,65.5,0.5) looking along +Z, the starting point of the air-position
        // examples.
        MC.player.look(new Vec3(0.5, 65.5, 0.5), new Vec3(0, 0, 1));
        MC.level = new ClientLevel();
        MC.hitResult = new HitResult(HitResult.Type.MISS);
        GLFW.glfwSetCursorPos(1L, 0, 0);
        // The toggle is released and a tick run so each test starts from a key-up state and the
        // next setDown(true) counts as a press.
        TOGGLE.setDown(false);
        tick();
        // The mode is disabled through the mod's own setter; then all server selections are
        // cleared and gathered events forgotten.
        ClientSelectionInput.setMode(SelectionMode.DISABLED);
        SelectionManager.clearAll();
        completed.clear();
    }

    protected static void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Presses and releases a key, a tick each. */
    protected static void press(KeyMapping key) {
        key.setDown(true);
        // Each state gets its own tick, so the mod sees the key go down and then come up.
        tick();
        key.setDown(false);
        tick();
    }

    protected static void use() {
        press(MC.options.keyUse);
    }

    /** Moves the cursor by (dx, dy) window pixels, then ticks. */
    protected static void moveCursor(double dx, double dy) {
        // The position is read back from GLFW for handle 1, the handle resetState gives the
        // window, and moved relatively; the menu steps one entry per 40 px, right for later modes
        // and up for later styles.
        double[] x = new double[1], y = new double[1];
        GLFW.glfwGetCursorPos(1L, x, y);
        GLFW.glfwSetCursorPos(1L, x[0] + dx, y[0] + dy);
        tick();
    }

    /** From a disabled mode: opens the menu, steps to the mode and style, and applies them. */
    protected static void choose(int modeSteps, int styleSteps) {
        // Steps count from the highlight the menu opens on, which is the current mode, so from a
        // disabled start they count from Line; the style highlight starts at the first style.
        press(TOGGLE);
        moveCursor(40 * modeSteps, -40 * styleSteps);
        press(TOGGLE);
    }

    protected static void aimAt(int x, int y, int z, Direction face) {
        // Only the hit result changes; the mod reads it at its next tick or click.
        MC.hitResult = new BlockHitResult(new BlockPos(x, y, z), face);
    }

    protected static boolean scroll(double delta) {
        // True means the mod consumed the wheel event by canceling it.
        return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta)).isCanceled();
    }

    protected static List<GuiGraphicsExtractor.Text> hud() {
        // Each call draws one HUD frame and returns its texts in draw order.
        return StandInGame.drawHud();
    }

    protected static List<VertexConsumer.LineBox> wireframe() {
        return StandInGame.drawWireframe();
    }
}
