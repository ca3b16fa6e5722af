// Stand-in for NeoForge 26.1 (not NeoForge itself): only what DalmeVan and the stand-in runner call.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    public static class Post extends ClientTickEvent {
    }
}
