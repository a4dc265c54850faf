/*
 * Runs a fuel-burning heater block on the server. On each tick, burnTime drops by a rate set by
 * the hearth variant and the blizzard state, players in range get warmth every 20 game ticks, new
 * fuel is taken from a six-slot inventory once burnTime reaches zero, and the LIT property changes
 * when burning starts or stops. getFuelTime decides which items each variant accepts, and
 * getTotalRemainingTicks and getEffectiveRemainingTicks reuse it to estimate the time left. State
 * is saved to NBT, partly mirrored to clients through the update tag, and loaded server instances
 * are kept in a shared static set.
 */
package net.cydanex.frostedsouls.util;

import com.momosoftworks.coldsweat.core.init.ModEffects;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.cydanex.frostedsouls.Config;
import net.cydanex.frostedsouls.blizzard.BlizzardManager;
import net.cydanex.frostedsouls.blizzard.BlizzardSavedData;
import net.cydanex.frostedsouls.blizzard.BlizzardState;
import net.cydanex.frostedsouls.block.HearthBlock;
import net.cydanex.frostedsouls.block.ModBlocks;
import net.cydanex.frostedsouls.screen.HearthMenu;
import org.jetbrains.annotations.Nullable;

public class HearthBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Ticks of fuel left in the item now burning; it drops by the burn rate each tick and is
     * clamped at zero.
     */
    private int burnTime = 0;
    /**
     * Full fuel value of the item most recently ignited; it is set only at ignition or through
     * setMaxBurnTime and is never counted down.
     */
    private int maxBurnTime = 0;

    /**
     * This static set holds loaded hearths from every server level; client copies are left out,
     * so only the server thread changes it. Entries are added in onLoad and removed in setRemoved.
     */
    private static final Set<HearthBlockEntity> LOADED_HEARTHS = new HashSet<>();

    /**
     * Returns the live set itself, so callers see later additions and removals.
     */
    public static Set<HearthBlockEntity> getLoadedHearths() {
        return LOADED_HEARTHS;
    }

    /**
     * Six fuel slots. Every handler-reported change calls setChanged so the contents get saved,
     * and the same handler is exposed as the item capability.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(6) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    /**
     * Changed through setShowRange, which also marks the entity changed so saveAdditional writes
     * the new value.
     */
    private boolean showRange = false;

    // Sent in the update tag, so the client's screen can apply the fuel multipliers
    private BlizzardState blizzardState = BlizzardState.NONE;

    public HearthBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HEARTH.get(), pos, state);
    }

    public int getBurnTime() {
        return burnTime;
    }

    public int getMaxBurnTime() {
        return maxBurnTime;
    }

    public boolean isShowRange() {
        return showRange;
    }

    public void setShowRange(boolean showRange) {
        this.showRange = showRange;
        setChanged();
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public BlizzardState getBlizzardState() {
        return blizzardState;
    }

    public boolean isBurning() {
        return burnTime > 0;
    }

    public boolean isGoldsidian() {
        return getBlockState().is(ModBlocks.GOLDSIDIAN_HEARTH.get());
    }

    public boolean isSteel() {
        return getBlockState().is(ModBlocks.STEEL_HEARTH.get());
    }

    /**
     * Work happens on the server only. burning records the state at the start of the tick, before
     * fuel is used and refilled. Because ignition runs after the burn-down in the same tick, a
     * hearth that empties with fuel still in its slots lights the next item at once, and LIT does
     * not change.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, HearthBlockEntity entity) {
        if (level.isClientSide) return;

        ServerLevel serverLevel = (ServerLevel) level;

        boolean burning = entity.burnTime > 0;

        // --- BURNING LOGIC ---
        if (entity.burnTime > 0) {

            // The rate starts at 1. isBlizzardActive is checked first, so the mega multipliers
            // apply only when it reports false and isMegaBlizzardActive reports true. A goldsidian
            // hearth matches neither variant check and stays at 1.
            int burnRate = 1; // default

            // Get config multipliers
            BlockState hearthState = entity.getBlockState();

            if (BlizzardManager.isBlizzardActive(serverLevel)) {
                if (hearthState.is(ModBlocks.BASE_HEARTH.get())) {
                    burnRate = Config.BASE_NORMAL_FUEL_MULTIPLIER.get();
                } else if (hearthState.is(ModBlocks.STEEL_HEARTH.get())) {
                    burnRate = Config.STEEL_NORMAL_FUEL_MULTIPLIER.get();
                }
            } else if (BlizzardManager.isMegaBlizzardActive(serverLevel)) {
                if (hearthState.is(ModBlocks.BASE_HEARTH.get())) {
                    burnRate = Config.BASE_MEGA_FUEL_MULTIPLIER.get();
                } else if (hearthState.is(ModBlocks.STEEL_HEARTH.get())) {
                    burnRate = Config.STEEL_MEGA_FUEL_MULTIPLIER.get();
                }
            }

            // Apply fuel consumption
            entity.burnTime -= burnRate;
            // The clamp keeps a rate larger than the fuel left from going negative: burnTime 2 at
            // rate 3 ends at 0, not -1.
            if (entity.burnTime < 0) entity.burnTime = 0;
        }

        // --- WARMTH LOGIC ---
        if (entity.burnTime > 0 && level.getGameTime() % 20 == 0) {
            // This block runs only when game time is a multiple of 20. The 60-tick effect outlasts
            // that gap, so players in range keep warmth without a break and lose it within 60
            // ticks of leaving or of the fuel running out.
            int radius = entity.getWarmthRadius();

            // The box is the hearth's block cube grown by radius on every side, vertically as
            // well. A base hearth with radius 32 covers 1 + 2*32 = 65 blocks along each axis.
            AABB box = new AABB(pos).inflate(radius);
            for (Player player : level.getEntitiesOfClass(Player.class, box)) {
                // The arguments are a 60-tick duration, amplifier 0, ambient true and particles
                // hidden.
                player.addEffect(new MobEffectInstance(
                        ModEffects.WARMTH,
                        60,
                        0,
                        true,
                        false
                ));
            }
        }

        // --- AUTO IGNITION ---
        if (entity.burnTime <= 0) {
            // Slots are scanned from 0 upward, and the first slot with a positive fuel value is
            // used. Items the variant does not accept give 0, are skipped and stay in place. If no
            // slot qualifies, burnTime stays 0.
            for (int i = 0; i < entity.inventory.getSlots(); i++) {
                ItemStack stack = entity.inventory.getStackInSlot(i);
                int fuel = entity.getFuelTime(stack);

                if (fuel > 0) {
                    entity.burnTime = fuel;
                    entity.maxBurnTime = fuel;

                    // A lava bucket is replaced by an empty bucket in the same slot instead of
                    // being shrunk.
                    if (stack.is(Items.LAVA_BUCKET)) {
                        entity.inventory.setStackInSlot(i, new ItemStack(Items.BUCKET));
                    } else {
                        // shrink works on the stack held by the handler; the setChanged at the end
                        // of tick marks the change for saving.
                        stack.shrink(1);
                    }
                    break;
                }
            }
        }

        // --- LIT STATE UPDATE ---
        boolean shouldBeLit = entity.burnTime > 0;
        // LIT is written only when it changes, because setBlock with UPDATE_ALL notifies
        // neighbours and sends the change to clients.
        if (burning != shouldBeLit) {
            level.setBlock(
                    pos,
                    state.setValue(HearthBlock.LIT, shouldBeLit),
                    Block.UPDATE_ALL
            );
        }

        // The entity is marked dirty on every server tick, whether or not anything changed.
        entity.setChanged();
    }

    /**
     * Each variant takes its own fuel: base takes coal or charcoal at 1800 and logs at 600, steel
     * takes only coal blocks at 18000, and goldsidian takes only lava buckets at 48000. Anything
     * else, including an empty stack, gives 0, which callers treat as not fuel.
     */
    private int getFuelTime(ItemStack stack) {
        BlockState state = getBlockState();

        if (state.is(ModBlocks.BASE_HEARTH.get())) {
            if (stack.is(Items.COAL) || stack.is(Items.CHARCOAL)) return 1800;
            if (stack.is(ItemTags.LOGS)) return 600;
        }

        if (state.is(ModBlocks.STEEL_HEARTH.get())) {
            if (stack.is(Items.COAL_BLOCK)) return 18000;
        }

        if (state.is(ModBlocks.GOLDSIDIAN_HEARTH.get())) {
            if (stack.is(Items.LAVA_BUCKET)) return 48000;
        }

        return 0;
    }

    /**
     * Half-width in blocks of the warmth box; it is 0 for a state that is none of the three
     * hearths.
     */
    private int getWarmthRadius() {
        BlockState state = getBlockState();

        if (state.is(ModBlocks.BASE_HEARTH.get())) return 32;
        if (state.is(ModBlocks.STEEL_HEARTH.get())) return 64;
        if (state.is(ModBlocks.GOLDSIDIAN_HEARTH.get())) return 96;

        return 0;
    }

    /**
     * Sets the field directly, without setChanged or a client update.
     */
    public void setBurnTime(int burnTime) {
        this.burnTime = burnTime;
    }

    public void setMaxBurnTime(int maxBurnTime) {
        this.maxBurnTime = maxBurnTime;
    }

    /**
     * Adds the current burnTime to each slot's fuel value times its count. Example: a base hearth
     * with burnTime 100, 3 coal and 2 logs gives 100 + 3*1800 + 2*600 = 6700.
     */
    public int getTotalRemainingTicks() {
        int totalTicks = burnTime;

        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            totalTicks += getFuelTime(stack) * stack.getCount();
        }

        return totalTicks;
    }

    // Remaining ticks scaled by the current blizzard fuel multiplier
    public int getEffectiveRemainingTicks() {
        // The rate is chosen as in tick, but only when level is a ServerLevel. On a client,
        // burnRate stays 1 and the raw total is returned. Integer division rounds down, so 6700 at
        // rate 3 gives 2233.
        int totalTicks = getTotalRemainingTicks();

        int burnRate = 1;

        if (level instanceof ServerLevel serverLevel) {
            BlockState hearthState = getBlockState();

            if (BlizzardManager.isBlizzardActive(serverLevel)) {
                if (hearthState.is(ModBlocks.BASE_HEARTH.get())) {
                    burnRate = Config.BASE_NORMAL_FUEL_MULTIPLIER.get();
                } else if (hearthState.is(ModBlocks.STEEL_HEARTH.get())) {
                    burnRate = Config.STEEL_NORMAL_FUEL_MULTIPLIER.get();
                }
            } else if (BlizzardManager.isMegaBlizzardActive(serverLevel)) {
                if (hearthState.is(ModBlocks.BASE_HEARTH.get())) {
                    burnRate = Config.BASE_MEGA_FUEL_MULTIPLIER.get();
                } else if (hearthState.is(ModBlocks.STEEL_HEARTH.get())) {
                    burnRate = Config.STEEL_MEGA_FUEL_MULTIPLIER.get();
                }
            }
        }

        return totalTicks / burnRate;
    }

    /**
     * Has an effect only when called with the capability registration event. It binds the
     * ItemHandler block capability for the HEARTH type to the same inventory for every side,
     * including a null side.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModBlockEntities.HEARTH.get(),
                (HearthBlockEntity blockEntity, @Nullable Direction side) -> blockEntity.inventory
        );
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These keys must match the ones read in loadAdditional; blizzardState is not written here
        // and travels only in the update tag.
        tag.put("inventory", inventory.serializeNBT(registries));
        tag.putInt("BurnTime", burnTime);
        tag.putInt("MaxBurnTime", maxBurnTime);
        tag.putBoolean("ShowRange", showRange);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        inventory.deserializeNBT(registries, tag.getCompound("inventory"));
        // A missing key reads as 0 or false, so a tag without these entries loads with no fuel
        // burning and ShowRange off.
        burnTime = tag.getInt("BurnTime");
        maxBurnTime = tag.getInt("MaxBurnTime");
        showRange = tag.getBoolean("ShowRange");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Only the burn times and the blizzard state go to clients. The inventory and ShowRange are
        // left out of this tag.
        CompoundTag tag = new CompoundTag();
        tag.putInt("BurnTime", burnTime);
        tag.putInt("MaxBurnTime", maxBurnTime);
        // The enum constant's name is sent as a string and turned back with valueOf in
        // handleUpdateTag, so both sides need the same BlizzardState constants.
        tag.putString("Blizzard", BlizzardSavedData.get((ServerLevel) level).getState().name());
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        // This does not call super and reads only the two burn fields and the blizzard state.
        burnTime = tag.getInt("BurnTime");
        maxBurnTime = tag.getInt("MaxBurnTime");
        // valueOf accepts only an exact constant name, like the one getUpdateTag writes.
        blizzardState = BlizzardState.valueOf(tag.getString("Blizzard"));
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet's data is built from getUpdateTag, so it carries the same three fields.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public Component getDisplayName() {
        // A fixed literal rather than a translation key.
        return Component.literal("Hearth");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // Here inventory is the player's Inventory parameter, which hides the hearth's item
        // handler field of the same name.
        return new HearthMenu(containerId, inventory, this);
    }
    @Override
    public void onLoad() {
        super.onLoad();
        // The hearth is registered when loaded, so code iterating getLoadedHearths sees only live
        // server hearths.
        if (!level.isClientSide) LOADED_HEARTHS.add(this);
    }

    @Override
    public void setRemoved() {
        // The hearth is removed from the set before the superclass runs. Client copies were never
        // added, so for them this removal does nothing.
        LOADED_HEARTHS.remove(this);
        super.setRemoved();
    }

}
