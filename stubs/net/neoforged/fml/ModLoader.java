// Stand-in for the NeoForge loader: constructs the mod named in neoforge.mods.toml, runs registration and, on the client, client setup.
package net.neoforged.fml;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import immersive_aircraft.WeaponRendererRegistry;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static boolean loaded;

    /** Arguments: {@code client} (the default) or {@code dedicated_server}. */
    public static void main(String[] args) throws Exception {
        load(args.length > 0 && args[0].equals("dedicated_server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
    }

    /** Loads the mod once per JVM; later calls do nothing. */
    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = dist;
        URI toml = ModLoader.class.getClassLoader().getResource(MODS_TOML).toURI();
        if (toml.getScheme().equals("jar")) FileSystems.newFileSystem(toml, Map.of());
        Path modsToml = Path.of(toml);
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(modsToml));
        if (!modId.find()) throw new IllegalStateException("No modId in " + MODS_TOML);
        System.out.println("loading " + modId.group(1) + " on " + dist);

        IEventBus modBus = BusBuilder.builder().build();
        // Only a constructor taking just an IEventBus is found; NeoForge also accepts ModContainer
        // and Dist parameters.
        findModClass(modsToml.getParent().getParent(), modId.group(1)).getConstructor(IEventBus.class).newInstance(modBus);
        // Only these three registries get a RegisterEvent; NeoForge posts one for every registry.
        for (ResourceKey<? extends Registry<?>> key : List.of(Registries.ENTITY_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
            Registry<?> registry = new Registry<>();
            REGISTRIES.put(key, registry);
            modBus.post(new RegisterEvent(key, registry));
        }
        if (dist != Dist.CLIENT) return;
        modBus.post(new FMLClientSetupEvent());
        WeaponRendererRegistry.RENDERERS.forEach((id, renderer) ->
                System.out.println("weapon renderer " + id + " " + renderer.getClass().getName()));
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        renderers.providers.forEach((type, provider) -> {
            EntityRenderer<?> renderer = provider.create(new EntityRendererProvider.Context());
            RENDERERS.put(type, renderer);
            System.out.println("renderer " + type + " " + renderer.getClass().getName());
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.get(key);
    }

    /** Reads class files as bytes first, so that only classes carrying {@code @Mod} are loaded. */
    private static Class<?> findModClass(Path root, String modId) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) continue;
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> modClass = Class.forName(name, false, ModLoader.class.getClassLoader());
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) return modClass;
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
    }
}
