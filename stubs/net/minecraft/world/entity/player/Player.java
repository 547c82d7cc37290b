// Stand-in for Minecraft's Player, holding the curios inventory that Curios gives players.
package net.minecraft.world.entity.player;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class Player extends net.minecraft.world.entity.LivingEntity {
    public final ICuriosItemHandler curios = new ICuriosItemHandler();

    public boolean tryToStartFallFlying() {
        if (isFallFlying() || !canGlide()) return false;
        setSharedFlag(7, true);
        return true;
    }
}
