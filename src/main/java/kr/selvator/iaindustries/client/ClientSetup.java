/*
 * Client-only wiring, entered through init from the mod constructor, which adds two mod-bus
 * listeners. One gives each aircraft type an IndustriesRenderer with its model name and shadow
 * radius, and the Pelican also gets a part handler that spins two rear rotors. The other, deferred
 * to the main thread, replaces the renderers for Immersive Aircraft's heavy crossbow and rotary
 * cannon with HawkWeaponRenderer instances.
 */
package kr.selvator.iaindustries.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import immersive_aircraft.Main;
import immersive_aircraft.WeaponRendererRegistry;
import immersive_aircraft.client.render.entity.renderer.utils.ModelPartRenderHandler;

import kr.selvator.iaindustries.IAIndustries;
import kr.selvator.iaindustries.entity.PelicanEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** Yalnızca istemci: varlık renderer'ları + Hawk silah görselleri. */
public final class ClientSetup {
    private ClientSetup() {}

    /**
     * Must run during mod construction so both listeners are in place before their events fire.
     */
    public static void init(IEventBus modBus) {
        modBus.addListener(ClientSetup::registerRenderers);
        modBus.addListener(ClientSetup::clientSetup);
    }

    /**
     * Builds an id in this mod's namespace from a model path.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(IAIndustries.ID, path);
    }

    /**
     * enqueueWork runs the registration on the main thread after parallel setup; the renderers
     * replace those for the weapon ids on every vehicle, and they fall back to the standard model
     * when the vehicle isn't a Hawk.
     */
    private static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Hawk üzerindeyken IA silahları kendi modelleriyle (hawk_ballista / hawk_autocannon) çizilir.
            WeaponRendererRegistry.register(Main.locate("heavy_crossbow"),
                    new HawkWeaponRenderer(Main.locate("heavy_crossbow"), id("hawk_ballista")));
            WeaponRendererRegistry.register(Main.locate("rotary_cannon"),
                    new HawkWeaponRenderer(Main.locate("rotary_cannon"), id("hawk_autocannon")));
        });
    }

    // Pelikan arka rotor animasyonu: Z ekseni etrafında döndürür, sign dönüş yönünü belirler.
    private static void spinRear(PelicanEntity pelican, float theta, float pt, PoseStack pose, float sign) {
        // The lerp factor is the partial tick pt. A sign of -1 mirrors the angle, which makes rear_b
        // turn opposite to rear_a.
        pose.mulPose(Axis.ZP.rotationDegrees(Mth.lerp(pt, pelican.prevRearRotation, pelican.rearRotation) * 150.0f * sign));
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The third argument is the shadow radius, larger for bigger aircraft.
        event.registerEntityRenderer(IAIndustries.CARGO_COPTER.get(), c -> new IndustriesRenderer<>(c, "cargo_copter", 1.2f));
        event.registerEntityRenderer(IAIndustries.HAWK.get(), c -> new IndustriesRenderer<>(c, "hawk", 2.0f));
        event.registerEntityRenderer(IAIndustries.CARGO_GYRODYNE.get(), c -> new IndustriesRenderer<>(c, "cargo_gyrodyne", 1.3f));
        event.registerEntityRenderer(IAIndustries.DRAGONFLY.get(), c -> new IndustriesRenderer<>(c, "dragonfly", 2.6f));
        event.registerEntityRenderer(IAIndustries.CARGO_BIPLANE.get(), c -> new IndustriesRenderer<>(c, "cargo_biplane", 1.5f));
        event.registerEntityRenderer(IAIndustries.GIGANTIA.get(), c -> new IndustriesRenderer<>(c, "gigantia", 3.5f));
        event.registerEntityRenderer(IAIndustries.CARGO_SEAPLANE.get(), c -> new IndustriesRenderer<>(c, "cargo_seaplane", 1.8f));
        // Pelikan: iki arka rotor (rear_a / rear_b) ters yönlerde döner.
        event.registerEntityRenderer(IAIndustries.PELICAN.get(), c -> new IndustriesRenderer<>(c, "pelican", 2.6f, new ModelPartRenderHandler<PelicanEntity>()
                .add("rear_a", (e, theta, pt, s) -> spinRear(e, theta, pt, s,  1.0f))
                .add("rear_b", (e, theta, pt, s) -> spinRear(e, theta, pt, s, -1.0f))));
    }
}
