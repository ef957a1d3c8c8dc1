// Stand-in for Immersive Aircraft's WeaponRendererRegistry: the renderer for each weapon id.
package immersive_aircraft;

import java.util.LinkedHashMap;
import java.util.Map;

import immersive_aircraft.client.render.entity.weaponRenderer.WeaponRenderer;
import net.minecraft.resources.ResourceLocation;

public final class WeaponRendererRegistry {
    public static final Map<ResourceLocation, WeaponRenderer<?>> RENDERERS = new LinkedHashMap<>();

    public static void register(ResourceLocation weaponId, WeaponRenderer<?> renderer) {
        RENDERERS.put(weaponId, renderer);
    }
}
