// Stand-in for NeoForge 26.1 (not NeoForge itself): only what DalmeVan and the stand-in runner call.
package net.neoforged.neoforge.client.network;

import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Client and server share one process here: a payload is encoded, decoded, and handled at once. */
public class ClientPacketDistributor {
    /** Runner: told of each payload sent, with its size in bytes. */
    public static BiConsumer<CustomPacketPayload.Type<?>, Integer> onSend = (type, size) -> {};

    public static void sendToServer(CustomPacketPayload payload) {
        @SuppressWarnings("unchecked")
        PayloadRegistrar.ToServer<CustomPacketPayload> registered =
                (PayloadRegistrar.ToServer<CustomPacketPayload>) PayloadRegistrar.TO_SERVER.get(payload.type().id());
        if (registered == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id() + " sent to the server");
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        registered.codec().encode(buffer, payload);
        onSend.accept(payload.type(), buffer.writerIndex());
        CustomPacketPayload received = registered.codec().decode(buffer);
        Player sender = Minecraft.getInstance().player;
        registered.handler().handle(received, new IPayloadContext() {
            @Override
            public void enqueueWork(Runnable task) {
                task.run();
            }

            @Override
            public Player player() {
                return sender;
            }
        });
    }
}
