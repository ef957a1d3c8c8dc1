/*
 * Cargo quadrotor that inherits all QuadrocopterEntity flight behavior and overrides only the item
 * it maps to and its zoom.
 */
package kr.selvator.iaindustries.entity;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.QuadrocopterEntity;

import kr.selvator.iaindustries.IAIndustries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** 카고 쿼드로터 — 쿼드콥터 기반. */
public class CargoCopterEntity extends QuadrocopterEntity {
    public CargoCopterEntity(EntityType<? extends AircraftEntity> type, Level world) {
        super(type, world);
    }

    @Override
    public Item asItem() {
        return IAIndustries.CARGO_COPTER_ITEM.get();
    }

    @Override
    public double getZoom() {
        // Smallest zoom of these aircraft; the Hawk, on the same quadrocopter base, uses 7.
        return 4;
    }
}
