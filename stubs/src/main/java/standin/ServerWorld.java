// Part of the stand-in for the Bukkit server API: a world of the host, which keeps blocks and prints particles.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;

class ServerWorld implements World {
    private final Host host;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    ServerWorld(Host host) {
        this.host = host;
    }

    public Block getBlockAt(int x, int y, int z) {
        List<Integer> at = Arrays.asList(x, y, z);
        return new Block() {
            public Material getType() {
                return blocks.getOrDefault(at, Material.AIR);
            }

            public void setType(Material type) {
                blocks.put(at, type);
            }

            public Location getLocation() {
                return new Location(ServerWorld.this, x, y, z);
            }
        };
    }

    /**
     * Only prints through the host, ignoring offsets and extra, unlike Bukkit, which spawns
     * particles players can see.
     */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        host.print("particle " + particle + " x" + count + " at " + location);
    }
}
