/*
 * Registers the selection sync payload on the mod event bus, accepted only when sent from client
 * to server.
 */
package com.dalmevan.network;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(NetworkHandler::registerPackets);
    }

    private static void registerPackets(RegisterPayloadHandlersEvent event) {
        // Received payloads are decoded with the packet's stream codec and handed to its handle
        // method.
        event.registrar(PROTOCOL_VERSION).playToServer(
                SelectionSyncPacket.TYPE,
                SelectionSyncPacket.STREAM_CODEC,
                SelectionSyncPacket::handle
        );
    }
}
