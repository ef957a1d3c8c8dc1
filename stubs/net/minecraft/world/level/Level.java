// Stand-in for Minecraft's Level: a client or server world with water blocks, weather and the entities added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final boolean isClientSide;
    public final Set<BlockPos> water = new HashSet<>();
    public final List<Entity> entities = new ArrayList<>();
    public float rainLevel;
    public float thunderLevel;

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public FluidState getFluidState(BlockPos pos) {
        return water.contains(pos) ? FluidState.WATER : FluidState.EMPTY;
    }

    public float getRainLevel(float partialTick) {
        // The partial tick is ignored; Minecraft interpolates from the previous tick's rain level.
        return rainLevel;
    }

    public float getThunderLevel(float partialTick) {
        // Minecraft also interpolates here and multiplies by the rain level.
        return thunderLevel;
    }

    public boolean addFreshEntity(Entity entity) {
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false));
        return entities.add(entity);
    }
}
