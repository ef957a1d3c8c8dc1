// Stand-in for Immersive Aircraft's Entities: the bullet type.
package immersive_aircraft;

import java.util.function.Supplier;

import immersive_aircraft.entity.bullet.BulletEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class Entities {
    private static final EntityType<BulletEntity> BULLET_TYPE = EntityType.Builder
            .<BulletEntity>of(BulletEntity::new, MobCategory.MISC).sized(0.25f, 0.25f).build("immersive_aircraft:bullet");
    public static final Supplier<EntityType<BulletEntity>> BULLET = () -> BULLET_TYPE;
}
