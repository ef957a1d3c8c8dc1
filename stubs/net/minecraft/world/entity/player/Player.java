// Stand-in for Minecraft's Player: on the client side it is the local player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public Player(Level level) {
        super(null, level);
    }

    @Override
    public boolean isControlledByLocalInstance() {
        return level().isClientSide;
    }
}
