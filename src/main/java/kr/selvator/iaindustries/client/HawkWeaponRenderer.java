/*
 * Draws a weapon with one of two model ids, chosen by whether the vehicle carrying it is a Hawk.
 * One instance is registered per weapon id, so it serves every vehicle with that weapon. Each
 * render call stores its choice in a field that getModelId returns.
 */
package kr.selvator.iaindustries.client;

import com.mojang.blaze3d.vertex.PoseStack;

import immersive_aircraft.client.render.entity.weaponRenderer.WeaponRenderer;
import immersive_aircraft.entity.VehicleEntity;
import immersive_aircraft.entity.weapon.Weapon;

import kr.selvator.iaindustries.entity.HawkEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

/**
 * Silahı, takılı olduğu araç Hawk ise {@code onHawk} modeliyle, değilse normal modeliyle çizen renderer.
 */
public class HawkWeaponRenderer extends WeaponRenderer<Weapon> {
    private final ResourceLocation normal;
    private final ResourceLocation onHawk;
    /**
     * Holds the model chosen by the latest render call; it starts as the standard model.
     */
    private ResourceLocation current;

    public HawkWeaponRenderer(ResourceLocation normal, ResourceLocation onHawk) {
        this.normal = normal;
        this.onHawk = onHawk;
        this.current = normal;
    }

    @Override
    public <T extends VehicleEntity> void render(T entity, Weapon weapon, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, float tickDelta) {
        // Chosen again on every call, before delegating, because the same instance draws this
        // weapon on Hawks and on other vehicles.
        current = entity instanceof HawkEntity ? onHawk : normal;
        super.render(entity, weapon, poseStack, multiBufferSource, light, tickDelta);
    }

    protected ResourceLocation getModelId() {
        return current;
    }
}
