// Stand-in for the Curios API: players have a curios inventory, other entities none.
package top.theillusivec4.curios.api;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return entity instanceof Player player ? Optional.of(player.curios) : Optional.empty();
    }
}
