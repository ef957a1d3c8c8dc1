/*
 * Quadrocopter-based aircraft that behaves like the cargo copter; it maps to its own item and uses
 * a zoom of 7.
 */
package kr.selvator.iaindustries.entity;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.QuadrocopterEntity;

import kr.selvator.iaindustries.IAIndustries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** 호크 — 쿼드콥터 기반. */
public class HawkEntity extends QuadrocopterEntity {
    public HawkEntity(EntityType<? extends AircraftEntity> type, Level world) {
        super(type, world);
    }

    @Override
    public Item asItem() {
        // Fetched through get() on each call, so no item reference is kept per entity.
        return IAIndustries.HAWK_ITEM.get();
    }

    @Override
    public double getZoom() {
        return 7;
    }
}
