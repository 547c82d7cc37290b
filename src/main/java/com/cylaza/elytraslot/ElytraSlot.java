package com.cylaza.elytraslot;

import java.util.Optional;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Entry point only; the elytra-in-curios behaviour lives in the mixins, so this class just offers
 * lookups.
 */
@Mod(ElytraSlot.MOD_ID)
public class ElytraSlot {
    public static final String MOD_ID = "elytraslot";

    public ElytraSlot(IEventBus modEventBus, ModContainer modContainer) {
        // Mixins handle all the elytra-in-curios logic
    }

    /**
     * Find the first elytra in any of the entity's curios slots.
     */
    public static Optional<SlotResult> findElytraInCurios(LivingEntity entity) {
        // Empty when the entity has no curios inventory or no slot holds an elytra.
        return CuriosApi.getCuriosInventory(entity)
                .flatMap(handler -> handler.findFirstCurio(stack -> stack.getItem() == Items.ELYTRA));
    }

    /**
     * Check if the entity wears an elytra in chest OR in a curios slot.
     */
    public static boolean hasElytraEquipped(LivingEntity entity) {
        ItemStack chestItem = entity.getItemBySlot(EquipmentSlot.CHEST);
        // The chest slot is checked first, so a chest elytra wins over any curio elytra.
        if (chestItem.getItem() == Items.ELYTRA) return true;
        return findElytraInCurios(entity).isPresent();
    }

    /**
     * Get the elytra ItemStack from chest or curios slot.
     */
    public static Optional<ItemStack> getElytraStack(LivingEntity entity) {
        ItemStack chestItem = entity.getItemBySlot(EquipmentSlot.CHEST);
        // Returns the equipped stack itself, so changes to it act on the chest slot.
        if (chestItem.getItem() == Items.ELYTRA) return Optional.of(chestItem);
        return findElytraInCurios(entity).map(SlotResult::stack);
    }
}
