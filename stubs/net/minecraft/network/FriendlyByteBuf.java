// Stand-in for Minecraft 26.1 (not the game): only what DalmeVan and the stand-in runner call.
package net.minecraft.network;

import java.util.Arrays;

import net.minecraft.core.BlockPos;

/** A growing byte array: a block position is three big-endian ints, an enum its ordinal. */
public class FriendlyByteBuf {
    private byte[] bytes = new byte[32];
    private int writerIndex;
    private int readerIndex;

    public void writeBlockPos(BlockPos pos) {
        writeInt(pos.getX());
        writeInt(pos.getY());
        writeInt(pos.getZ());
    }

    public BlockPos readBlockPos() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public void writeEnum(Enum<?> value) {
        writeInt(value.ordinal());
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }

    /** Runner: how many bytes were written. */
    public int writerIndex() {
        return writerIndex;
    }

    private void writeInt(int value) {
        if (writerIndex + 4 > bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        for (int shift = 24; shift >= 0; shift -= 8) bytes[writerIndex++] = (byte) (value >>> shift);
    }

    private int readInt() {
        if (readerIndex + 4 > writerIndex) throw new IndexOutOfBoundsException("read past the written bytes");
        int value = 0;
        for (int i = 0; i < 4; i++) value = (value << 8) | (bytes[readerIndex++] & 0xFF);
        return value;
    }
}
