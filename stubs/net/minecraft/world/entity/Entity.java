// Stand-in for Minecraft's Entity: position, motion, rotation, riding and a plain tick that falls and moves.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    protected boolean wasTouchingWater;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ()));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        // Always succeeds and never leaves a previous vehicle; Minecraft's startRiding can refuse,
        // and dismounts first.
        return true;
    }

    public Entity getRootVehicle() {
        return vehicle == null ? this : vehicle.getRootVehicle();
    }

    /** The first passenger steers. */
    public Entity getControllingPassenger() {
        // Minecraft's base Entity returns null here and leaves steering to subclasses.
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    /** A vehicle is controlled here when its pilot is; a local player is. */
    public boolean isControlledByLocalInstance() {
        Entity pilot = getControllingPassenger();
        return pilot != null && pilot.isControlledByLocalInstance();
    }

    /** Blocks per tick per tick. */
    protected double getDefaultGravity() {
        return 0;
    }

    public void tick() {
        tickCount++;
        // Checks only the block at the feet; Minecraft measures fluid height over the bounding
        // box.
        wasTouchingWater = !level.getFluidState(blockPosition()).isEmpty();
        // Minecraft's base tick neither adds gravity nor moves the entity, and this one never sets
        // onGround.
        deltaMovement = deltaMovement.add(0, -getDefaultGravity(), 0);
        position = position.add(deltaMovement.x, deltaMovement.y, deltaMovement.z);
    }
}
