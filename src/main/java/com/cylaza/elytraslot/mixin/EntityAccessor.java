/*
 * Exposes Entity's getSharedFlag and setSharedFlag through this interface, so the other mixin can
 * read and change shared flags by index.
 */
package com.cylaza.elytraslot.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Entity.class)
public interface EntityAccessor {
    @Invoker("getSharedFlag")
    boolean elytraslot$getSharedFlag(int flag);

    @Invoker("setSharedFlag")
    void elytraslot$setSharedFlag(int flag, boolean value);
}
