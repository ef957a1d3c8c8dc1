/*
 * Checks the client-side wiring. Each aircraft type should map in ModLoader.RENDERERS to an
 * IndustriesRenderer whose model id is the type's path in the mod's namespace. The Immersive
 * Aircraft heavy crossbow and rotary cannon renderers should swap to Hawk models only while
 * rendering on a Hawk. The Pelican's two rear rotor parts should turn by equal and opposite
 * angles, read back from partPoses after a render.
 */
package kr.selvator.iaindustries.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import immersive_aircraft.Main;
import immersive_aircraft.WeaponRendererRegistry;
import kr.selvator.iaindustries.IAIndustries;
import kr.selvator.iaindustries.entity.PelicanEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientSetupTest {
    final Level level = new Level(true);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    @Test
    void eachAircraftHasItsOwnModel() {
        List<EntityType<?>> types = List.of(IAIndustries.CARGO_COPTER.get(), IAIndustries.HAWK.get(),
                IAIndustries.CARGO_GYRODYNE.get(), IAIndustries.DRAGONFLY.get(), IAIndustries.CARGO_BIPLANE.get(),
                IAIndustries.GIGANTIA.get(), IAIndustries.CARGO_SEAPLANE.get(), IAIndustries.PELICAN.get());
        for (EntityType<?> type : types) {
            IndustriesRenderer<?> renderer = (IndustriesRenderer<?>) ModLoader.RENDERERS.get(type);
            // type.toString() is expected to read namespace:path, and only the part after the
            // colon is kept.
            assertEquals(ResourceLocation.fromNamespaceAndPath(IAIndustries.ID, type.toString().split(":")[1]),
                    renderer.getModelId());
        }
    }

    @Test
    void hawkWeaponsUseTheHawkModelsOnAHawkOnly() {
        var hawk = IAIndustries.HAWK.get().create(level);
        var pelican = IAIndustries.PELICAN.get().create(level);
        // Each pair is a weapon id in the immersive_aircraft namespace and the mod model expected
        // for that weapon on a Hawk.
        String[][] weapons = {{"heavy_crossbow", "hawk_ballista"}, {"rotary_cannon", "hawk_autocannon"}};
        for (String[] weapon : weapons) {
            var renderer = (HawkWeaponRenderer) WeaponRendererRegistry.RENDERERS.get(Main.locate(weapon[0]));
            // Rendering on a Hawk, then a Pelican, then a Hawk again checks that the model id
            // follows the vehicle being rendered each time and does not stick to the first choice.
            renderer.render(hawk, null, new PoseStack(), null, 0, 0);
            assertEquals(ResourceLocation.fromNamespaceAndPath(IAIndustries.ID, weapon[1]), renderer.getModelId());
            renderer.render(pelican, null, new PoseStack(), null, 0, 0);
            assertEquals(Main.locate(weapon[0]), renderer.getModelId());
            renderer.render(hawk, null, new PoseStack(), null, 0, 0);
            assertEquals(ResourceLocation.fromNamespaceAndPath(IAIndustries.ID, weapon[1]), renderer.getModelId());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void pelicanRearRotorsTurnOppositeWays() {
        PelicanEntity pelican = IAIndustries.PELICAN.get().create(level);
        pelican.tickCount = 3;
        pelican.prevRearRotation = 0.2f;
        pelican.rearRotation = 0.4f;
        var renderer = (IndustriesRenderer<PelicanEntity>) ModLoader.RENDERERS.get(IAIndustries.PELICAN.get());
        // A partial tick of 0.5 places the interpolation halfway between prevRearRotation and
        // rearRotation.
        renderer.render(pelican, 0, 0.5f, new PoseStack(), null, 0);
        // Halfway between 0.2 and 0.4, times 150: 45 degrees.
        float angle = (float) Math.toRadians(45);
        // The PoseStack starts at identity, and each part is animated on a pushed copy, so a
        // rotor's transform should be a pure Z rotation. joml's equals with a delta allows for
        // float rounding.
        assertTrue(renderer.partPoses.get("rear_a").equals(new Matrix4f().rotationZ(angle), 1e-5f));
        assertTrue(renderer.partPoses.get("rear_b").equals(new Matrix4f().rotationZ(-angle), 1e-5f));
    }
}
