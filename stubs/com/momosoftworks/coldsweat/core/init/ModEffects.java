// Stand-in for the temperature mod's effects.
package com.momosoftworks.coldsweat.core.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.*;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "coldsweat");

    public static final DeferredHolder<MobEffect, MobEffect> WARMTH = MOB_EFFECTS.register("warmth", MobEffect::new);
}
