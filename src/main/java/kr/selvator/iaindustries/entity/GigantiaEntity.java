/*
 * Large biplane that reuses BiplaneEntity flight handling as is; in this class its size shows only
 * in the zoom, the largest of these aircraft.
 */
package kr.selvator.iaindustries.entity;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.BiplaneEntity;

import kr.selvator.iaindustries.IAIndustries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** 기간티아 — 거대한 복엽기. */
public class GigantiaEntity extends BiplaneEntity {
    public GigantiaEntity(EntityType<? extends AircraftEntity> type, Level world) {
        super(type, world);
    }

    @Override
    public Item asItem() {
        return IAIndustries.GIGANTIA_ITEM.get();
    }

    @Override
    public double getZoom() {
        // 18, three times the cargo biplane's 6 on the same base.
        return 18;
    }
}
