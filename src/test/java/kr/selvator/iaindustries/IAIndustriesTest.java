/*
 * Checks what mod loading registers for the eight aircraft: entity sizes, tracking ranges, items
 * that stack to one, and the aircraft creative tab with its title, its Hawk icon and its item
 * order. Then each item is placed through AircraftItem.place into a single level. The test expects
 * the placed aircraft to give back that same item, and the Hawk to report a zoom of 7.
 */
package kr.selvator.iaindustries;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import immersive_aircraft.item.AircraftItem;
import kr.selvator.iaindustries.entity.HawkEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IAIndustriesTest {
    /**
     * The order matters: row i of sizes belongs to NAMES[i], the tab must list items in this
     * order, and index 1, hawk, is the entity read at the end of the placement test.
     */
    static final List<String> NAMES = List.of("cargo_copter", "hawk", "cargo_gyrodyne", "dragonfly",
            "cargo_biplane", "gigantia", "cargo_seaplane", "pelican");

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    static ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath(IAIndustries.ID, name);
    }

    @Test
    void loadingRegistersTheEightAircraftTheirItemsAndTheTab() {
        // Each row holds width, height and client tracking range; the range is stored as a float
        // so it fits the array, and it is cast back to int when checked.
        float[][] sizes = {{2.0f, 1.8f, 12}, {3.2f, 2.8f, 14}, {2.0f, 2.0f, 12}, {3.6f, 3.8f, 16},
                {2.6f, 1.9f, 12}, {5.0f, 3.0f, 18}, {3.2f, 1.8f, 14}, {4.0f, 2.5f, 16}};
        for (int i = 0; i < NAMES.size(); i++) {
            EntityType<?> type = ModLoader.registry(Registries.ENTITY_TYPE).get(id(NAMES.get(i)));
            // The aircraft name is passed as the failure message, so a width mismatch says which
            // aircraft failed.
            assertEquals(sizes[i][0], type.getWidth(), NAMES.get(i));
            assertEquals(sizes[i][1], type.getHeight());
            assertEquals((int) sizes[i][2], type.clientTrackingRange());
            assertEquals(1, ModLoader.registry(Registries.ITEM).get(id(NAMES.get(i))).getDefaultMaxStackSize());
        }
        CreativeModeTab tab = ModLoader.registry(Registries.CREATIVE_MODE_TAB).get(id("aircraft"));
        assertEquals("itemGroup.ia_industries.aircraft", tab.getDisplayName().getString());
        assertSame(IAIndustries.HAWK_ITEM.get(), tab.getIconItem().getItem());
        // Comparing lists checks both which items the tab shows and their order.
        assertEquals(NAMES.stream().map(n -> ModLoader.registry(Registries.ITEM).get(id(n))).toList(),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void eachItemPlacesItsAircraftWhichGivesTheItemBack() {
        // A single level takes all eight aircraft. place adds each one with addFreshEntity, so the
        // entities follow the order of NAMES.
        Level level = new Level(false);
        for (String name : NAMES) {
            Item item = ModLoader.registry(Registries.ITEM).get(id(name));
            var aircraft = ((AircraftItem) item).place(level, 1, 64, 1);
            assertSame(item, aircraft.asItem(), name);
            assertTrue(level.entities.contains(aircraft));
            assertEquals(64, aircraft.getY());
        }
        assertInstanceOf(HawkEntity.class, level.entities.get(1));
        assertEquals(7, ((HawkEntity) level.entities.get(1)).getZoom());
    }
}
