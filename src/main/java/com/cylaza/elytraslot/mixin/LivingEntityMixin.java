/*
 * Lets players glide with an elytra worn in a curios slot by hooking two LivingEntity methods at
 * their start. canGlide reports true for an airborne player with a usable curio elytra. While the
 * fall-flying flag is set, updateFallFlying is then replaced: it counts flight ticks, wears the
 * elytra down, and clears the flag on landing. Both hooks step aside when the chest slot already
 * holds an elytra.
 */
package com.cylaza.elytraslot.mixin;

import com.cylaza.elytraslot.ElytraSlot;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.SlotResult;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Shared with the target method's own counter, so the durability timing below continues from
     * vanilla's count.
     */
    @Shadow public int fallFlyTicks;

    @Inject(method = "canGlide", at = @At("HEAD"), cancellable = true)
    private void elytraslot$canGlide(CallbackInfoReturnable<Boolean> cir) {
        LivingEntity entity = (LivingEntity) (Object) this;
        // Non-player entities keep the original behaviour untouched.
        if (!(entity instanceof Player)) return;

        ItemStack chestStack = entity.getItemBySlot(EquipmentSlot.CHEST);
        // A chest elytra is left to the original logic, so the curio is only consulted as a
        // fallback.
        if (chestStack.getItem() == Items.ELYTRA) return;

        Optional<SlotResult> elytraCurio = ElytraSlot.findElytraInCurios(entity);
        if (elytraCurio.isPresent()) {
            ItemStack elytraStack = elytraCurio.get().stack();
            // Only overrides to true; when any check fails the original method decides the result.
            if (elytraStack.getItem() == Items.ELYTRA && canFly(elytraStack) && !entity.onGround()) {
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(method = "updateFallFlying", at = @At("HEAD"), cancellable = true)
    private void elytraslot$updateFallFlying(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        if (!(entity instanceof Player)) return;

        ItemStack chestStack = entity.getItemBySlot(EquipmentSlot.CHEST);
        // Same fallback rule as in canGlide, keeping the two hooks consistent.
        if (chestStack.getItem() == Items.ELYTRA) return;

        // shared flag 7 is the fall-flying flag
        boolean isFlying = ((EntityAccessor) entity).elytraslot$getSharedFlag(7);
        if (!isFlying) return;

        Optional<SlotResult> elytraCurio = ElytraSlot.findElytraInCurios(entity);
        if (elytraCurio.isEmpty()) return;

        ItemStack elytraStack = elytraCurio.get().stack();
        if (elytraStack.getItem() != Items.ELYTRA) return;

        // From here the original update is skipped, so this method alone decides whether gliding
        // continues this tick.
        ci.cancel();

        if (!entity.onGround() && canFly(elytraStack)) {
            this.fallFlyTicks++;
            // One point of damage per 20 flight ticks, applied only where the level is a
            // ServerLevel, which hurtAndBreak requires.
            if (this.fallFlyTicks % 20 == 0 && entity.level() instanceof ServerLevel serverLevel) {
                elytraStack.hurtAndBreak(1, serverLevel, entity, item -> {});
            }
        } else {
            ((EntityAccessor) entity).elytraslot$setSharedFlag(7, false);
            // Resetting lets the next flight start its 20-tick damage cycle from zero.
            this.fallFlyTicks = 0;
        }
    }

    /**
     * Keeps one point of durability in reserve: with max damage 10, damage 8 passes and 9 fails.
     */
    private static boolean canFly(ItemStack stack) {
        return stack.getDamageValue() < stack.getMaxDamage() - 1;
    }
}
