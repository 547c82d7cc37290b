// Stand-in for the Curios API's curios inventory: a stack by slot name.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;

public class ICuriosItemHandler extends LinkedHashMap<String, ItemStack> {
    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return values().stream().filter(filter).findFirst().map(SlotResult::new);
    }
}
