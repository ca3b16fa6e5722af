// Stand-in for NeoForge 26.1 (not NeoForge itself): only what DalmeVan and the stand-in runner call.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    /** Runner: what got registered. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final List<KeyMapping.Category> categories = new ArrayList<>();

    public void register(KeyMapping key) {
        keyMappings.add(key);
    }

    public void registerCategory(KeyMapping.Category category) {
        categories.add(category);
    }
}
