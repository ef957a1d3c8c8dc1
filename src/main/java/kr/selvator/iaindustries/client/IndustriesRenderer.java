/*
 * Renders an aircraft with model id ia_industries:<name>, a fixed shadow radius and a model part
 * handler, fixed at construction. The handler defaults to an empty one, and both getters return
 * the same values for every entity drawn.
 */
package kr.selvator.iaindustries.client;

import immersive_aircraft.client.render.entity.renderer.AircraftEntityRenderer;
import immersive_aircraft.client.render.entity.renderer.utils.ModelPartRenderHandler;
import immersive_aircraft.entity.AircraftEntity;

import kr.selvator.iaindustries.IAIndustries;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Saf IA hava aracı renderer'ı; model kimliği {@code ia_industries:<name>}, isteğe bağlı model parça işleyicisiyle.
 */
public class IndustriesRenderer<T extends AircraftEntity> extends AircraftEntityRenderer<T> {
    private final ResourceLocation modelId;
    private final ModelPartRenderHandler<T> model;

    /**
     * Supplies an empty part handler for aircraft with no animated parts.
     */
    public IndustriesRenderer(EntityRendererProvider.Context ctx, String name, float shadow) {
        this(ctx, name, shadow, new ModelPartRenderHandler<T>());
    }

    public IndustriesRenderer(EntityRendererProvider.Context ctx, String name, float shadow, ModelPartRenderHandler<T> model) {
        super(ctx);
        this.modelId = ResourceLocation.fromNamespaceAndPath(IAIndustries.ID, name);
        // shadowRadius is the inherited field the base entity renderer uses for the ground shadow
        // size.
        this.shadowRadius = shadow;
        this.model = model;
    }

    protected ResourceLocation getModelId() {
        return modelId;
    }

    /**
     * Ignores the entity and returns the one handler passed at construction.
     */
    @Override
    protected ModelPartRenderHandler<T> getModel(AircraftEntity entity) {
        return model;
    }
}
