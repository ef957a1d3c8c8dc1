// Stand-in for Immersive Aircraft's WeaponRenderer: draws nothing; its model is the one getModelId names.
package immersive_aircraft.client.render.entity.weaponRenderer;

import com.mojang.blaze3d.vertex.PoseStack;
import immersive_aircraft.entity.VehicleEntity;
import immersive_aircraft.entity.weapon.Weapon;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

public abstract class WeaponRenderer<W extends Weapon> {
    public <T extends VehicleEntity> void render(T entity, W weapon, PoseStack pose, MultiBufferSource buffers, int light, float tickDelta) {
    }

    protected abstract ResourceLocation getModelId();
}
