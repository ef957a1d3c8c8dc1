// Stand-in for Minecraft's MultiBufferSource: the vertex buffers a renderer would draw into.
package net.minecraft.client.renderer;

/**
 * Declares no getBuffer, unlike Minecraft's, which returns a VertexConsumer for a RenderType.
 */
public interface MultiBufferSource {
}
