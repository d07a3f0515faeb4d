package elytra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {
    /**
     * This is the exact reply alex gets, because no test here ever makes alex an op.
     */
    static final String NO_PERMISSION = "[alex] \u00a7cI'm sorry, but you don't have the permissions to do that.\n";

    @Test
    void enableWritesDefaultConfigAndAddsRecipesItAllows() throws Exception {
        // The config is already on disk here, written by the enable that PluginTest.start ran,
        // before any command is typed.
        assertTrue(config().contains("craftableElytra: true"));
        String recipes = type("steve recipes");
        assertTrue(recipes.contains("FEATHER x1 \"\u00a73Boost Feather\" {LUCK=71} from [ABA, BEB, ABA] {B=GLOWSTONE_DUST, A=SUGAR, E=FEATHER}"));
        assertTrue(recipes.contains("ELYTRA x1 from [F F, FSF, FEF] {F=FEATHER, S=NETHER_STAR, E=EYE_OF_ENDER}"));
        assertTrue(recipes.contains("{L=LAPIS_BLOCK, I=LAPIS_BLOCK}"));

        // Stopping first runs onDisable before the edited file is written, so the disable cannot
        // overwrite the edit; start then builds a new host whose enable sees craftableElytra:
        // false.
        host.stop();
        Files.write(configFile().toPath(), config().replace("craftableElytra: true", "craftableElytra: false").getBytes());
        start();
        recipes = type("steve recipes");
        assertFalse(recipes.contains("ELYTRA"));
        assertTrue(recipes.contains("Boost Feather") && recipes.contains("Crash Helmet"));
    }

    @Test
    void disableSavesRingsAndEnableLoadsThem() throws Exception {
        // The ring is made at steve's default spot 0.5, 64, 0.5. restart then disables and
        // re-enables the plugin, so the ring must survive one save and load before the final stop
        // writes it again.
        type("steve op", "steve /ering gold_block 5");
        restart();
        host.stop();
        // The first three numbers match that default spot rounded down to a block, with 5 as the
        // radius typed; the other two are left as the plugin writes them.
        assertTrue(config().contains("rings: [0, 64, 0, 5, 0, 10]"));
    }

    @Test
    void betterElytraGivesCreditsHelpAndUsage() {
        assertTrue(type("steve /betterelytra").contains("Developed by skyglider"));
        // The mixed case passes because Host.dispatch lowercases the label before it looks up the
        // command.
        assertTrue(type("steve /BetterElytra help").contains("Commands:\n/eRing\n/eBoostFeather"));
        assertTrue(type("steve /betterelytra help ering").contains("usage: /ering <block> <radius>"));
        assertTrue(type("steve /betterelytra help boostfeather").contains("usage: /eboostfeather [amount] [player]"));
        assertEquals("[steve] \u00a7cThat's not a command!\n", type("steve /betterelytra help foo"));
        assertEquals("[steve] /betterelytra [help [command]]\n", type("steve /betterelytra foo"));
    }

    @Test
    void boostFeatherGivesTheAmountAskedToSenderOrNamedPlayer() {
        // "alex inv" puts alex on the host, so the later lookup of alex finds a player; steve,
        // giving no amount, gets a single feather.
        type("steve op", "alex inv", "steve /eboostfeather", "steve /eboostfeather 5 alex");
        // Host always prints the helmet line, and it prints a slot only when the slot holds
        // something, so this shows one stack in total.
        assertEquals("slot 0: FEATHER x1 \"\u00a73Boost Feather\" {LUCK=71}\nhelmet: null\n", type("steve inv"));
        assertTrue(type("alex inv").contains("slot 0: FEATHER x5 \"\u00a73Boost Feather\" {LUCK=71}"));
        // The console may name a receiver; the new stack lands in slot 1 because
        // OnlinePlayer.addItem fills the first empty slot.
        assertTrue(type("console /eboostfeather 2 alex", "alex inv").contains("slot 1: FEATHER x2"));
    }

    @Test
    void boostFeatherRefusesBadAmountAbsentPlayerAndNonOp() {
        type("steve op");
        // Both replies are joined, so endsWith checks only the reply to 65; the 0 case just has to
        // produce some reply before it.
        assertTrue(type("steve /eboostfeather 0", "steve /eboostfeather 65").endsWith("Please use a value between 1 and 64.\n"));
        assertTrue(type("steve /eboostfeather 1 nobody").contains("Player not found."));
        // With no player argument the console has nobody to give to, so it gets the not-found
        // reply.
        assertEquals("[console] \u00a7cPlayer not found.\n", type("console /eboostfeather"));
        assertEquals(NO_PERMISSION, type("alex /eboostfeather"));
        // Only the helmet lines print, which shows that no refused command gave any item.
        assertEquals("helmet: null\nhelmet: null\n", type("steve inv", "alex inv"));
    }

    @Test
    void crashHelmetGivesTheHelmetOrExplains() {
        type("steve op", "alex inv", "steve /crashhelmet alex");
        // The colour text comes from Color.toString, which prints red, green and blue joined by
        // commas.
        assertEquals("slot 0: LEATHER_HELMET x1 \"\u00a73Crash Helmet\" lore [\u00a7bProtects the wearer from crashes] colour 66,133,196 {LUCK=71}\nhelmet: null\n",
                type("alex inv"));
        // Two arguments are more than the command accepts, so it replies with its usage.
        assertTrue(type("steve /crashhelmet a b").contains("Correct usage: /crashhelmet [player]"));
        assertTrue(type("steve /crashhelmet nobody").contains("Player not found."));
        assertEquals("[console] \u00a7cPlayer not found.\n", type("console /crashhelmet"));
        assertEquals(NO_PERMISSION, type("alex /crashhelmet"));
    }

    @Test
    void ringBuildsFlatAtPlayerAndUprightAtCoordinates() {
        type("steve op");
        // With no coordinates the ring is built around steve's default spot; the test expects a
        // block at x 5, one radius out along x from x 0.
        assertEquals("[steve] \u00a7eRing successfully created.\n", type("steve /ering gold_block 5"));
        assertEquals("GOLD_BLOCK\n", type("steve block 5 64 0"));
        // This ring is upright at 10, 70, 10 and faces north. Blocks at 13, 70, 10 and 10, 73, 10
        // lie one radius of 3 away along x and y, while 13, 70, 9 lies off that plane and stays
        // air.
        type("steve /ering stone 3 0 north 10 70 10");
        assertEquals("STONE\nSTONE\nAIR\n", type("steve block 13 70 10", "steve block 10 73 10", "steve block 13 70 9"));
        // The console has no position, so it needs the full form with coordinates.
        assertEquals("[console] \u00a7eRing successfully created.\nSTONE\n", type("console /ering stone 3 0 north 10 70 20", "steve block 13 70 20"));
        // The ring goes into the world steve is standing in, the nether, so the same spot in the
        // overworld stays air.
        type("steve enter world_nether", "steve /ering gold_block 4");
        assertEquals("GOLD_BLOCK\nAIR\n", type("steve block 4 64 0", "steve enter world", "steve block 4 64 0"));
    }

    @Test
    void ringRefusesBadArguments() {
        type("steve op");
        // Each of the four names must be refused, whether it is a real material or not.
        for (String block : new String[] {"sand", "torch", "feather", "foo"})
            assertTrue(type("steve /ering " + block + " 3").contains("Invalid block."));
        assertTrue(type("steve /ering stone 51").contains("Please use a radius between 1 and 50."));
        assertTrue(type("steve /ering stone 5 31").contains("Please use a boostStrength between 0 and 30."));
        assertTrue(type("steve /ering stone 5 10 sideways").contains("you must specific an orientation"));
        assertTrue(type("steve /ering stone").contains("Correct usage: /ering"));
        assertEquals(NO_PERMISSION, type("alex /ering stone 5"));
        // None of the refused commands placed a block at the spot a valid radius-5 ring would use.
        assertEquals("AIR\n", type("steve block 5 64 0"));
    }
}
