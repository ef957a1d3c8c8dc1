/*
 * Cargo biplane that keeps BiplaneEntity flight handling unchanged and overrides only the item it
 * maps to and its zoom.
 */
package kr.selvator.iaindustries.entity;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.BiplaneEntity;

import kr.selvator.iaindustries.IAIndustries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** 카고 바이플레인 — 복엽기 기반. */
public class CargoBiplaneEntity extends BiplaneEntity {
    public CargoBiplaneEntity(EntityType<? extends AircraftEntity> type, Level world) {
        super(type, world);
    }

    @Override
    public Item asItem() {
        // Read through get() on each call instead of being stored in the entity.
        return IAIndustries.CARGO_BIPLANE_ITEM.get();
    }

    @Override
    public double getZoom() {
        return 6;
    }
}
