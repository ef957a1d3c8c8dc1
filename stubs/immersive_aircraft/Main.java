// Stand-in for Immersive Aircraft's Main: ids in its namespace.
package immersive_aircraft;

import net.minecraft.resources.ResourceLocation;

public final class Main {
    public static ResourceLocation locate(String path) {
        return ResourceLocation.fromNamespaceAndPath("immersive_aircraft", path);
    }
}
