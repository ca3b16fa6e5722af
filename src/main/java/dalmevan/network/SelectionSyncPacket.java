/*
 * Carries a player's two selected block positions and a selection mode over the network. Encode
 * writes the three values and decode reads them back in the same order. On the server, handle
 * stores them as the sender's selection and then posts a completion event.
 */
package dalmevan.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import dalmevan.api.Selection;
import dalmevan.api.SelectionCompleteEvent;
import dalmevan.api.SelectionMode;
import dalmevan.selection.SelectionManager;

public class SelectionSyncPacket {
    private final BlockPos first;
    private final BlockPos second;
    private final SelectionMode mode;

    public SelectionSyncPacket(BlockPos first, BlockPos second, SelectionMode mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    /**
     * The write order must match decode exactly: first position, second position, then the mode
     * enum; reordering either side corrupts the fields.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(first);
        buf.m_130064_(second);
        buf.m_130068_(mode);
    }

    public static SelectionSyncPacket decode(FriendlyByteBuf buf) {
        BlockPos first = buf.m_130135_();
        BlockPos second = buf.m_130135_();
        SelectionMode mode = buf.m_130066_(SelectionMode.class);
        return new SelectionSyncPacket(first, second, mode);
    }

    /**
     * The update is queued onto the main game thread instead of running on the network thread, and
     * packets with no sending player are skipped.
     */
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            if (context.getSender() != null) {
                // Update server-side selection
                SelectionManager.setSelection(context.getSender().m_20148_(), first, second, mode);
                
                // Post event
                Selection selection = new Selection(first, second, mode);
                // Posted after the manager is updated, so listeners that query SelectionManager
                // already see this selection.
                SelectionCompleteEvent.post(context.getSender(), selection);
            }
        });
        context.setPacketHandled(true);
    }

    public BlockPos getFirst() {
        return first;
    }

    public BlockPos getSecond() {
        return second;
    }

    public SelectionMode getMode() {
        return mode;
    }
}
