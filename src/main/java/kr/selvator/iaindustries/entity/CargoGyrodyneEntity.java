/*
 * Cargo gyrodyne built on PoweredGyrodyneEntity, so engine power offsets gravity and drives the
 * spooled forward force; only the item and zoom change here.
 */
package kr.selvator.iaindustries.entity;

import immersive_aircraft.entity.AircraftEntity;

import kr.selvator.iaindustries.IAIndustries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** 카고 자이로다인 — 동력 자이로다인 기반. */
public class CargoGyrodyneEntity extends PoweredGyrodyneEntity {
    public CargoGyrodyneEntity(EntityType<? extends AircraftEntity> type, Level world) {
        super(type, world);
    }

    @Override
    public Item asItem() {
        return IAIndustries.CARGO_GYRODYNE_ITEM.get();
    }

    @Override
    public double getZoom() {
        // Zoom 5, smaller than the Dragonfly's 9 on the same base.
        return 5;
    }
}
