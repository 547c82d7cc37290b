// Stand-in for NeoForge's loader: a Mixin service, a class loader that weaves in the mixins, the start.
package net.neoforged.fml.loading;

import com.cylaza.elytraslot.ElytraSlot;

import java.io.*;
import java.util.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider {
    private static final ClassLoader LOADER;

    public static void main(String[] args) throws Exception {
        System.out.println(start(args));
    }

    public static String start(String... args) throws Exception {
        // Game is defined anew by LOADER, whose parent is the platform loader, so Game and the
        // game, mod and stub classes it reaches pass through the Mixin transformer; calling
        // Game.start straight from the test would run them unwoven.
        return (String) LOADER.loadClass(Game.class.getName()).getMethod("start", String[].class).invoke(null, (Object) args);
    }

    public static class Game {
        public static String start(String[] args) {
            new ElytraSlot(net.neoforged.bus.api.BusBuilder.builder().build(), new net.neoforged.fml.ModContainer());
            Player player = new Player();
            player.level = new net.minecraft.server.level.ServerLevel();
            ItemStack elytra = new ItemStack(Items.ELYTRA);
            elytra.damage = Integer.parseInt(args[1]);
            if (args[0].equals("chest")) player.chest = elytra;
            if (args[0].equals("curio")) player.curios.put("back", elytra);
            String printed = "in curios " + ElytraSlot.findElytraInCurios(player).isPresent() + ", equipped "
                    + ElytraSlot.hasElytraEquipped(player) + ", stack " + (ElytraSlot.getElytraStack(player).orElse(null) == elytra)
                    + ", glides " + player.tryToStartFallFlying();
            for (String ticks : new String[] {args[2], "1"}) {
                for (int tick = 0; tick < Integer.parseInt(ticks); tick++) player.tick();
                printed += "\n" + ticks + " ticks on: fall flying " + player.isFallFlying() + ", damage " + elytra.damage;
                player.onGround = true;
            }
            return printed;
        }
    }

    static {
        org.spongepowered.asm.launch.MixinBootstrap.init();
        Mixins.addConfigurations("elytraslot.mixins.json");
        var transformer = ((Launcher) MixinService.getService())
                .getInternal(org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory.class).createTransformer();
        LOADER = new ClassLoader(ClassLoader.getPlatformClassLoader()) {
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                try {
                    byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (Exception e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
    }

    private static byte[] bytes(String name) throws IOException {
        return Launcher.class.getResourceAsStream("/" + name.replace('.', '/') + ".class").readAllBytes();
    }

    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Launcher.class.getResourceAsStream("/" + name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

    /**
     * The transform flag is ignored: Mixin always gets the class file as it sits on the classpath,
     * never a transformed one.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new org.objectweb.asm.ClassReader(bytes(name)).accept(node, flags);
        return node;
    }
}
