package elytra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ListenerTest extends PluginTest {
    /**
     * The sparks are printed at 0.5, 100, 0.5, the spot where glideWithFeathers leaves steve.
     */
    static final String SPARKS = "particle FIREWORKS_SPARK x50 at 0.50, 100.00, 0.50\n";

    // An op with three boost feathers, gliding high up and looking along +x.
    void glideWithFeathers() {
        // Per Location.getDirection, yaw -90 with pitch 0 gives the look vector (1, 0, 0).
        type("steve op", "steve /eboostfeather 3", "steve glide", "steve move 0.5 100 0.5 -90 0");
    }

    @Test
    void boostFeatherBoostsAlongLookAndUsesOneUp() {
        glideWithFeathers();
        // With a look of (1, 0, 0) the boost gives velocity 2.00 along x, and the held stack drops
        // from 3 to 2.
        assertEquals(SPARKS + "velocity 2.00, 0.00, 0.00, holding FEATHER x2 \"\u00a73Boost Feather\" {LUCK=71}\n", type("steve click"));
        // swap moves alex's feathers from slot 0 to the off hand, which frees slot 0 for the
        // helmet. "click off" then fires the click with the off-hand item, so the used feather
        // comes out of the off-hand stack.
        type("alex op", "alex /eboostfeather 3", "alex swap", "alex /crashhelmet", "alex glide", "alex move 0.5 100 0.5 -90 0", "alex click off");
        String inv = type("alex inv");
        assertTrue(inv.startsWith("slot 0: LEATHER_HELMET") && inv.endsWith("off hand: FEATHER x2 \"\u00a73Boost Feather\" {LUCK=71}\n"));
    }

    @Test
    void boostFeatherWaitsTwoSecondsBetweenBoosts() throws Exception {
        glideWithFeathers();
        type("steve click");
        // The second click comes within the wait, so the velocity stays at the first boost's 2.00
        // and the stack stays at 2.
        assertEquals("[steve] \u00a7cPlease wait 2 seconds between boost feathers.\nvelocity 2.00, 0.00, 0.00, holding FEATHER x2 \"\u00a73Boost Feather\" {LUCK=71}\n",
                type("steve click"));
        Thread.sleep(2000);
        // After the wait the click boosts again and uses a second feather, leaving one.
        assertTrue(type("steve click").endsWith("velocity 2.36, 0.00, 0.00, holding FEATHER x1 \"\u00a73Boost Feather\" {LUCK=71}\n"));
    }

    @Test
    void boostFeatherKeepsFeatherInCreativeAndNeedsGlidingAndBoostFeather() {
        glideWithFeathers();
        // In creative the click leaves the stack at 3.
        assertTrue(type("steve creative", "steve click").endsWith("holding FEATHER x3 \"\u00a73Boost Feather\" {LUCK=71}\n"));
        type("alex glide", "alex move 0.5 100 0.5 -90 0");
        // The plain feather is added straight to the inventory, with no name or enchantment, so
        // the click must do nothing.
        host.getPlayer("alex").getInventory().addItem(new ItemStack(Material.FEATHER));
        assertEquals("velocity 0.00, 0.00, 0.00, holding FEATHER x1\n", type("alex click"));
        // bob holds a real boost feather but never typed glide, so the click must do nothing.
        type("bob op", "bob /eboostfeather", "bob move 0.5 100 0.5 -90 0");
        assertEquals("velocity 0.00, 0.00, 0.00, holding FEATHER x1 \"\u00a73Boost Feather\" {LUCK=71}\n", type("bob click"));
    }

    @Test
    void ringBoostsGlidingPlayerInItsPlaneAndRadius() {
        type("steve op", "steve /ering gold_block 5", "steve glide");
        // steve glides at 2, 64.5, 1, inside the flat radius-5 ring built around 0, 64, 0. The
        // sparks are printed at his position and the push goes along x, his look direction.
        assertEquals("particle FIREWORKS_SPARK x50 at 2.00, 64.50, 1.00\nvelocity 2.49, 0.00, 0.00\n", type("steve move 2 64.5 1 -90 0"));
    }

    @Test
    void ringGivesNothingOutOfPlaneOrWithoutGlidingAndOnlySparksAtStrengthZero() {
        // The second ring is an "up" ring at 0, 80, 0 with a strength of 0.
        type("steve op", "steve /ering gold_block 5", "steve /ering stone 5 0 up 0 80 0");
        // steve has not typed glide yet, so the same move that boosts in the previous test gives
        // nothing.
        assertEquals("velocity 0.00, 0.00, 0.00\n", type("steve move 2 64.5 1 -90 0"));
        type("steve glide");
        // This is 1.5 above the height that boosts in the previous test, so it is treated as out
        // of the ring's plane.
        assertEquals("velocity 0.00, 0.00, 0.00\n", type("steve move 2 66 1"));
        // Inside the strength-0 ring there are sparks, but the velocity stays zero.
        assertEquals("particle FIREWORKS_SPARK x50 at 1.00, 80.00, 1.00\nvelocity 0.00, 0.00, 0.00\n", type("steve move 1 80 1"));
    }

    @Test
    void trailFollowsGlidingPlayerForTwoSecondsAfterBoost() throws Exception {
        glideWithFeathers();
        type("steve click");
        // The single spark follows steve to his new spot; the velocity still reads 2.00 because
        // moving does not change the stored vector.
        assertEquals("particle FIREWORKS_SPARK x1 at 9.00, 100.00, 0.50\nvelocity 2.00, 0.00, 0.00\n", type("steve move 9 100 0.5"));
        Thread.sleep(2000);
        // The output of the first move after the wait is not checked; the move after it must print
        // no trail particle.
        type("steve move 10 100 0.5");
        assertEquals("velocity 2.00, 0.00, 0.00\n", type("steve move 11 100 0.5"));
    }

    @Test
    void crashHelmetCutsWallCrashDamageToAFifth() {
        type("steve op", "steve /crashhelmet", "steve wear");
        // A worn helmet cuts FLY_INTO_WALL damage of 10 to 2.0, while alex, without one, takes the
        // full 10.0.
        assertEquals("damage 2.0\n", type("steve crash 10"));
        assertEquals("damage 10.0\n", type("alex crash 10"));
        // A fall is fired directly because Host has no console action for it; even with the helmet
        // on, the damage must stay 10.
        EntityDamageEvent fall = new EntityDamageEvent(host.getPlayer("steve"), DamageCause.FALL, 10);
        host.fire(fall);
        assertEquals(10, fall.getDamage());
    }

    @Test
    void onlyOpsBreakRingsAndRemoveThem() throws Exception {
        type("steve op", "steve /ering gold_block 5");
        // 20, 64, 0 is not a ring block, so the event is not cancelled and Host sets it to air.
        assertEquals("broken\n", type("alex break 20 64 0"));
        // A non-op breaking a ring block is refused: the event is cancelled and the gold block
        // stays.
        assertEquals("[alex] \u00a7cYou do not have permission to do that\nnot broken\nGOLD_BLOCK\n", type("alex break 5 64 0", "alex block 5 64 0"));
        assertEquals("[steve] \u00a7eRing removed.\nbroken\nAIR\n", type("steve break 5 64 0", "steve block 5 64 0"));
        host.stop();
        // The op's break removed the ring, so the config written on stop holds an empty list.
        assertTrue(config().contains("rings: []"));
    }
}
