// Stand-in for Minecraft's LivingEntity, with the game's own glide on a chest elytra.
package net.minecraft.world.entity;

import net.minecraft.world.item.*;

public class LivingEntity extends Entity {
    protected int fallFlyTicks;
    public ItemStack chest = new ItemStack(null);

    public ItemStack getItemBySlot(EquipmentSlot slot) { return chest; }
    public boolean isFallFlying() { return getSharedFlag(7); }
    public void tick() { updateFallFlying(); }
    protected boolean canGlide() { return !onGround() && chest.getItem() == Items.ELYTRA; }
    protected void updateFallFlying() { setSharedFlag(7, isFallFlying() && canGlide()); }
}
