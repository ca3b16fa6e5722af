/*
 * Carries one selection, made of two corner positions, a mode and a fill style, as a custom
 * network payload. STREAM_CODEC links write and read, which must handle the fields in the same
 * order. On receipt, handle moves the work to the main thread. There it stores the selection under
 * the sender's UUID in SelectionManager and posts a SelectionCompleteEvent built from the same
 * four values.
 */
package com.dalmevan.network;

import com.dalmevan.DalmeVan;
import com.dalmevan.api.FillStyle;
import com.dalmevan.api.Selection;
import com.dalmevan.api.SelectionCompleteEvent;
import com.dalmevan.api.SelectionMode;
import com.dalmevan.selection.SelectionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Пакет для синхронизации выделения между клиентом и сервером.
 * Клиент отправляет координаты выделения на сервер для сохранения в SelectionManager.
 */
public record SelectionSyncPacket(BlockPos first, BlockPos second, SelectionMode mode, FillStyle style) implements CustomPacketPayload {

    /**
     * Both sides must register this same namespaced id, MODID plus selection_sync, for the payload
     * to be matched.
     */
    public static final Type<SelectionSyncPacket> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(DalmeVan.MODID, "selection_sync"));

    /**
     * StreamCodec.of takes the encoder first and the decoder second.
     */
    public static final StreamCodec<FriendlyByteBuf, SelectionSyncPacket> STREAM_CODEC =
            StreamCodec.of(
                    SelectionSyncPacket::write,
                    SelectionSyncPacket::read
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Writes two block positions, then two enums as ordinals, so both sides need the same constant
     * order in SelectionMode and FillStyle.
     */
    public static void write(FriendlyByteBuf buf, SelectionSyncPacket packet) {
        buf.writeBlockPos(packet.first);
        buf.writeBlockPos(packet.second);
        buf.writeEnum(packet.mode);
        buf.writeEnum(packet.style);
    }

    public static SelectionSyncPacket read(FriendlyByteBuf buf) {
        BlockPos first = buf.readBlockPos();
        BlockPos second = buf.readBlockPos();
        SelectionMode mode = buf.readEnum(SelectionMode.class);
        FillStyle style = buf.readEnum(FillStyle.class);
        return new SelectionSyncPacket(first, second, mode, style);
    }

    public static void handle(SelectionSyncPacket packet, IPayloadContext context) {
        // enqueueWork moves the body from the network thread to the main thread before
        // SelectionManager and the event bus are touched.
        context.enqueueWork(() -> {
            // Without a player there is no UUID to store under, so the packet is dropped.
            if (context.player() != null) {
                // Сохраняем выделение на сервере в SelectionManager
                SelectionManager.setSelection(
                    context.player().getUUID(),
                    packet.first,
                    packet.second,
                    packet.mode,
                    packet.style
                );

                // Постим событие выделения завершено
                Selection selection = new Selection(packet.first, packet.second, packet.mode, packet.style);
                // The event is posted after storing, so the manager already holds this selection
                // when listeners run.
                SelectionCompleteEvent.post(context.player(), selection);
            }
        });
    }
}
