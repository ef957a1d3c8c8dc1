/*
 * Cargo seaplane that keeps BambooHopperEntity behavior as is, without the Pelican's rear thruster
 * or skimming logic; only the item and zoom are overridden.
 */
package kr.selvator.iaindustries.entity;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.BambooHopperEntity;

import kr.selvator.iaindustries.IAIndustries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** 카고 수상기 — 밤부 호퍼 기반. */
public class CargoSeaplaneEntity extends BambooHopperEntity {
    public CargoSeaplaneEntity(EntityType<? extends AircraftEntity> type, Level world) {
        super(type, world);
    }

    @Override
    public Item asItem() {
        // Looked up through get() on each call, not cached.
        return IAIndustries.CARGO_SEAPLANE_ITEM.get();
    }

    @Override
    public double getZoom() {
        return 7;
    }
}
