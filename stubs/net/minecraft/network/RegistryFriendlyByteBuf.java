// Stand-in (stubs/) for Minecraft 26.1's RegistryFriendlyByteBuf; registry holders are written by the index that
// their own stand-in codec keeps.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
