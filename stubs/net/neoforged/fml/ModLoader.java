// Stand-in for FML's mod loading and NeoForge's data run.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import com.momosoftworks.coldsweat.ColdSweat;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static IEventBus modBus;

    static {
        // The event bus logs through Log4j's API; its plain logger is enough here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public static synchronized IEventBus load(Path gameDir) throws Exception {
        if (modBus != null) return modBus;
        modBus = BusBuilder.builder().build();
        Items.COAL.getClass(); // the game's own blocks and items are registered first
        List<Class<?>> classes = scanClasses();
        // The temperature mod is a dependency, so it is constructed first.
        List<Class<?>> mods = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class))
                .sorted(Comparator.comparing(c -> c != ColdSweat.class)).toList();
        for (Class<?> mod : mods) {
            mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(mod.getAnnotation(Mod.class).value(), gameDir));
        }
        // This stand-in is a client with an integrated server, so client-only subscribers are registered too.
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
        }
        BuiltInRegistries.REGISTRIES.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterMenuScreensEvent());
        return modBus;
    }

    public static void runData(Path gameDir) throws Exception {
        load(gameDir);
        DataGenerator generator = new DataGenerator(gameDir.resolve("generated"));
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(Path.of("src", "main", "resources")),
                CompletableFuture.completedFuture(BuiltInRegistries.LOOKUP)));
        generator.run();
    }

    // Every class compiled beside the loader, as FML scans the mod files.
    private static List<Class<?>> scanClasses() throws Exception {
        Path root = Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
