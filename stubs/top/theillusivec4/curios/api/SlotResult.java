// Stand-in for the Curios API's SlotResult.
package top.theillusivec4.curios.api;

public record SlotResult(net.minecraft.world.item.ItemStack stack) {}
