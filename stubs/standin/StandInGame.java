// Stand-in for the game (Minecraft 26.1 with NeoForge 26.1), not the game: it loads DalmeVan as NeoForge
// does, then plays one command a line from stdin through the mod's own handlers and prints what they did.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.dalmevan.DalmeVan;
import com.dalmevan.api.Selection;
import com.dalmevan.api.SelectionAPI;
import com.dalmevan.api.SelectionCompleteEvent;
import com.dalmevan.client.DalmeVanClient;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.lwjgl.glfw.GLFW;

/**
 * Unlike the game, where frames are drawn apart from its 20-per-second ticks, each tick command
 * here posts one client tick and then draws exactly one frame, and the player, window, hit result,
 * keys and screen change only through stdin commands.
 */
public class StandInGame {
    private static final Minecraft MC = Minecraft.getInstance();
    private static final UUID PLAYER_ID = UUID.fromString("00000000-0000-4000-8000-000000000001");

    private final Map<String, KeyMapping> keys = new LinkedHashMap<>();
    private List<GuiGraphicsExtractor.Text> lastTexts = List.of();
    private List<String> lastBoxes = List.of();
    private double lastSensitivity;

    public static void main(String[] args) throws Exception {
        StandInGame game = new StandInGame();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int number = 0;
        for (String line; (line = in.readLine()) != null; ) {
            number++;
            String command = line.replaceFirst("#.*", "").trim();
            if (command.isEmpty()) continue;
            try {
                game.run(command.split("\\s+"));
            } catch (NumberFormatException e) {
                System.out.println("line " + number + ": bad number: " + line.trim());
            } catch (IllegalArgumentException e) {
                System.out.println("line " + number + ": " + e.getMessage() + ": " + line.trim());
            }
        }
    }

    /** Loads the mod as NeoForge does; gives back what it registered as key mappings. */
    public static RegisterKeyMappingsEvent loadMod() {
        IEventBus modBus = BusBuilder.builder().build();
        new DalmeVan(modBus);
        new DalmeVanClient(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        RegisterKeyMappingsEvent keyMappings = modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new FMLClientSetupEvent());
        return keyMappings;
    }

    /** Loads the mod, prints what it registered, then sets up a world, a player and a window. */
    public StandInGame() {
        RegisterKeyMappingsEvent keyMappings = loadMod();
        PayloadRegistrar.TO_SERVER.forEach((id, payload) ->
                System.out.println("payload " + id + ": client to server, protocol " + payload.version()));
        keys.put(MC.options.keyUse.getName(), MC.options.keyUse);
        for (KeyMapping key : keyMappings.keyMappings) {
            keys.put(key.getName(), key);
            System.out.println("key " + key.getName() + (key.isUnbound() ? " (unbound)" : "") + " in category " + key.getCategory().id()
                    + (keyMappings.categories.contains(key.getCategory()) ? "" : " (category not registered)"));
        }

        MC.player = new Player(PLAYER_ID);
        MC.level = new ClientLevel();
        // Handle 1 names no real window: the cursor position is whatever the cursor command last
        // stored through the GLFW class here, and stays at zero until then.
        MC.window = new Window(1L, 480, 270);
        // The game works out the hit result again on its own each frame; here it starts as a miss
        // and changes only on the hit command.
        MC.hitResult = new HitResult(HitResult.Type.MISS);
        lastSensitivity = MC.options.sensitivity().get();

        // Another mod using the API.
        NeoForge.EVENT_BUS.addListener(SelectionCompleteEvent.class, event ->
                System.out.println("SelectionCompleteEvent: player " + event.getPlayer().getUUID() + ", "
                        + describe(event.getSelection())));
        ClientPacketDistributor.onSend = (type, size) ->
                System.out.println("payload " + type.id() + " sent to the server: " + size + " bytes");
    }

    private void run(String[] words) {
        switch (words[0]) {
            case "look" -> MC.player.look(new Vec3(number(words, 1), number(words, 2), number(words, 3)),
                    new Vec3(number(words, 4), number(words, 5), number(words, 6)));
            case "hit" -> MC.hitResult = switch (word(words, 1)) {
                case "block" -> new BlockHitResult(
                        new BlockPos((int) number(words, 2), (int) number(words, 3), (int) number(words, 4)),
                        face(word(words, 5)));
                case "miss" -> new HitResult(HitResult.Type.MISS);
                case "entity" -> new HitResult(HitResult.Type.ENTITY);
                default -> throw new IllegalArgumentException("unknown hit");
            };
            case "key" -> {
                KeyMapping key = keys.get(word(words, 1));
                if (key == null) throw new IllegalArgumentException("unknown key");
                key.setDown(switch (word(words, 2)) {
                    case "down" -> true;
                    case "up" -> false;
                    default -> throw new IllegalArgumentException("key state is down or up");
                });
            }
            case "cursor" -> GLFW.glfwSetCursorPos(MC.getWindow().handle(), number(words, 1), number(words, 2));
            case "scroll" -> {
                InputEvent.MouseScrollingEvent event = NeoForge.EVENT_BUS.post(
                        new InputEvent.MouseScrollingEvent(number(words, 1)));
                // The game itself skips the hotbar scroll when this event is cancelled; here
                // nothing scrolls, and the outcome is only printed.
                System.out.println(event.isCanceled() ? "scroll taken by the mod (cancelled)" : "scroll: the hotbar scrolls");
            }
            case "screen" -> MC.gui.setScreen(switch (word(words, 1)) {
                case "open" -> new Screen();
                case "close" -> null;
                default -> throw new IllegalArgumentException("screen is open or close");
            });
            case "tick" -> {
                int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < count; i++) {
                    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                    frame();
                }
            }
            case "api" -> System.out.println("api: " + SelectionAPI.getSelection(MC.player)
                    .map(StandInGame::describe).orElse("no selection"));
            case "logout" -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(MC.player));
            case "stop" -> NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
            default -> throw new IllegalArgumentException("unknown command");
        }
    }

    /** Draws the HUD through the mod's handlers; gives back the texts drawn. */
    public static List<GuiGraphicsExtractor.Text> drawHud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // Posts only the Post stage, while the game fires RenderGuiEvent.Pre before it each frame.
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics.drawn;
    }

    /** Draws the level stage through the mod's handlers; gives back the line boxes, camera-relative. */
    public static List<VertexConsumer.LineBox> drawWireframe() {
        VertexConsumer lines = MC.renderBuffers().bufferSource().getBuffer(RenderTypes.lines());
        lines.lineBoxes.clear();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterTranslucentBlocks(new PoseStack()));
        return lines.lineBoxes;
    }

    /** Draws one frame and prints what changed since the last one. */
    private void frame() {
        List<GuiGraphicsExtractor.Text> texts = drawHud();
        List<VertexConsumer.LineBox> lineBoxes = drawWireframe();

        if (!texts.equals(lastTexts)) {
            System.out.println(texts.isEmpty() ? "hud: nothing" : "hud:");
            for (GuiGraphicsExtractor.Text text : texts) {
                System.out.printf("  x %d, y %d, #%08X %s%n", text.x(), text.y(), text.color(), text.text());
            }
            lastTexts = texts;
        }
        // The pose is camera-relative; the camera's position puts the box back in the world.
        Vec3 camera = MC.gameRenderer.getMainCamera().position();
        List<String> boxes = new ArrayList<>();
        List<String> alphas = new ArrayList<>();
        for (VertexConsumer.LineBox line : lineBoxes) {
            AABB box = line.box();
            boxes.add(String.format(Locale.ROOT, "(%.3f, %.3f, %.3f) to (%.3f, %.3f, %.3f), rgb %.1f %.1f %.1f",
                    box.minX + camera.x, box.minY + camera.y, box.minZ + camera.z,
                    box.maxX + camera.x, box.maxY + camera.y, box.maxZ + camera.z,
                    line.red(), line.green(), line.blue()));
            alphas.add(String.format(Locale.ROOT, ", alpha %.2f", line.alpha()));
        }
        if (!boxes.equals(lastBoxes)) {
            if (boxes.isEmpty()) System.out.println("wireframe: nothing");
            for (int i = 0; i < boxes.size(); i++) System.out.println("wireframe: " + boxes.get(i) + alphas.get(i));
            lastBoxes = boxes;
        }
        double sensitivity = MC.options.sensitivity().get();
        if (sensitivity != lastSensitivity) {
            System.out.println("mouse sensitivity " + sensitivity);
            lastSensitivity = sensitivity;
        }
    }

    private static String describe(Selection selection) {
        return "first " + selection.getFirst() + ", second " + selection.getSecond() + ", mode "
                + selection.getMode() + ", style " + selection.getFillStyle() + ", min " + selection.getMin()
                + ", max " + selection.getMax() + ", volume " + selection.getVolume();
    }

    private static Direction face(String name) {
        for (Direction direction : Direction.values()) {
            if (direction.name().equalsIgnoreCase(name)) return direction;
        }
        throw new IllegalArgumentException("unknown face");
    }

    private static String word(String[] words, int index) {
        if (index >= words.length) throw new IllegalArgumentException("missing argument");
        return words[index];
    }

    private static double number(String[] words, int index) {
        return Double.parseDouble(word(words, index));
    }
}
