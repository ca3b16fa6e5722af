package dalmevan.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("dalmevan", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private static int packetId = 0;

    public static void register(IEventBus modEventBus) {
        registerPackets();
    }

    private static void registerPackets() {
        CHANNEL.registerMessage(
                packetId++,
                SelectionSyncPacket.class,
                SelectionSyncPacket::encode,
                SelectionSyncPacket::decode,
                SelectionSyncPacket::handle
        );
    }
}
