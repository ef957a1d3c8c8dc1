/*
 * Gyrodyne shares PoweredGyrodyneEntity's engine-driven lift and forward spooling with the cargo
 * gyrodyne and differs only in its item and a larger zoom.
 */
package kr.selvator.iaindustries.entity;

import immersive_aircraft.entity.AircraftEntity;

import kr.selvator.iaindustries.IAIndustries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** 드래곤플라이 — 동력 자이로다인 기반. */
public class DragonflyEntity extends PoweredGyrodyneEntity {
    public DragonflyEntity(EntityType<? extends AircraftEntity> type, Level world) {
        super(type, world);
    }

    @Override
    public Item asItem() {
        return IAIndustries.DRAGONFLY_ITEM.get();
    }

    @Override
    public double getZoom() {
        // Zoom 9, against the cargo gyrodyne's 5.
        return 9;
    }
}
