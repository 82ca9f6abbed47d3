// Stand-in (stubs/) for Minecraft 26.1's FriendlyByteBuf over a netty buffer: the reads and writes the mod uses.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.resources.Identifier;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return this.source.readInt();
    }

    public void writeInt(int value) {
        this.source.writeInt(value);
    }

    public byte readByte() {
        return this.source.readByte();
    }

    public void writeByte(int value) {
        this.source.writeByte(value);
    }

    public boolean readBoolean() {
        return this.source.readBoolean();
    }

    public void writeBoolean(boolean value) {
        this.source.writeBoolean(value);
    }

    /**
     * Seven bits a byte, lowest first; the high bit says that another byte follows.
     */
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = this.source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too long");
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            this.source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.source.writeByte(value);
    }

    public String readUtf() {
        // No length limit is checked here, while the game's readUtf rejects strings over 32767
        // characters.
        byte[] bytes = new byte[this.readVarInt()];
        this.source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        this.writeVarInt(bytes.length);
        this.source.writeBytes(bytes);
    }

    public Identifier readIdentifier() {
        return Identifier.parse(this.readUtf());
    }

    public void writeIdentifier(Identifier identifier) {
        this.writeUtf(identifier.toString());
    }
}
