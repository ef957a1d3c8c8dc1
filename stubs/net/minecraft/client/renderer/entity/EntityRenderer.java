// Stand-in for Minecraft's EntityRenderer: draws nothing, keeps the shadow radius.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius;

    /**
     * Ignores the context; Minecraft's constructor keeps its render dispatcher and font.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
