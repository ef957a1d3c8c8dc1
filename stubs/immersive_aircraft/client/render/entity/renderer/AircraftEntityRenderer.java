// Stand-in for Immersive Aircraft's AircraftEntityRenderer: draws nothing, but poses the model's animated parts.
package immersive_aircraft.client.render.entity.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import immersive_aircraft.client.render.entity.renderer.utils.ModelPartRenderHandler;
import immersive_aircraft.entity.AircraftEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public abstract class AircraftEntityRenderer<T extends AircraftEntity> extends EntityRenderer<T> {
    /** Each animated part's transform from the last render. */
    public final Map<String, Matrix4f> partPoses = new LinkedHashMap<>();

    protected AircraftEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    protected abstract ResourceLocation getModelId();

    protected abstract ModelPartRenderHandler<T> getModel(AircraftEntity entity);

    /** Each part's animation gets the yaw and the partial tick. */
    public void render(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        partPoses.clear();
        getModel(entity).animate(entity, yaw, partialTick, pose, partPoses::put);
    }
}
