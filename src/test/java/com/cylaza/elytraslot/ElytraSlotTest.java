/*
 * Checks the printed results of the launcher's scripted run with an elytra in a curios slot.
 */
package com.cylaza.elytraslot;

import static net.neoforged.fml.loading.Launcher.start;
import static org.junit.Assert.*;

import org.junit.Test;

public class ElytraSlotTest {
    @Test
    public void glidesOnACurioElytraUntilItLandsButNotOnAWornOne() throws Exception {
        assertEquals("in curios true, equipped true, stack true, glides true\n40 ticks on: fall flying true, damage 2\n"
                + "1 ticks on: fall flying false, damage 2", start("curio", "0", "40"));
        // 431 is one below the elytra's max damage of 432, so gliding must not start.
        assertTrue(start("curio", "431", "0").contains("glides false"));
    }
}
