/*
 * Registers four sound events in the frostedsouls namespace through one deferred register. Each
 * event has a variable range and a location equal to its registry name. The holders are bound only
 * after register attaches the register to an event bus and the registry event fires.
 */
package net.cydanex.frostedsouls.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "frostedsouls");

    /**
     * Variable range means the distance at which the sound can be heard grows with the volume it
     * is played at, rather than staying fixed.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BLAST_MODE =
            SOUND_EVENTS.register("blast_mode",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("frostedsouls", "blast_mode")
                    ));
    public static final DeferredHolder<SoundEvent, SoundEvent> BLIZZARD_START =
            SOUND_EVENTS.register("blizzard_start",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("frostedsouls", "blizzard_start")
                    ));
    public static final DeferredHolder<SoundEvent, SoundEvent> HORN =
            SOUND_EVENTS.register("horn",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("frostedsouls", "horn")
                    ));
    /**
     * Both the registry name and the location are "stormgone", so the event id is
     * frostedsouls:stormgone, without the underscore in the field name.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> STORM_GONE =
            SOUND_EVENTS.register("stormgone",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("frostedsouls", "stormgone")
                    ));

    /**
     * Pass the mod event bus here. Without this call, none of the four holders can be resolved.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
