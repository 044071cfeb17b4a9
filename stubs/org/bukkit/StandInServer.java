/**
 * Stand-in for the Minecraft server (see README): it loads the plugin through plugin.yml as a server
 * does, keeps one world, its players and the plugin's commands, recipes, listeners and tasks, and
 * takes console lines that make the players act. It prints what the plugin does.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler, World {
	static final String LINES = "Lines: join NAME [PERMISSION...] | NAME /COMMAND [ARGS...] | NAME hold MATERIAL [AMOUNT] | NAME drink"
			+ " | NAME click [X Y Z] | NAME craft M1 M2 M3 M4 M5 M6 M7 M8 M9 | setblock X Y Z MATERIAL | tick N";

	/** Where the server prints what happens. */
	public PrintStream out = System.out;
	public final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	/**
	 * Keyed without regard to case, so Bukkit.getPlayer finds Steve as steve; unlike a server, no
	 * name prefix is matched.
	 */
	final Map<String, Human> players = new TreeMap<String, Human>(String.CASE_INSENSITIVE_ORDER);
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();
	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;

	public static void main(String[] args) throws Exception {
		StandInServer server = start();
		server.out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		server.out.println(LINES);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			server.console(line);
		}
	}

	/** Reads plugin.yml from the class path, makes the commands it lists and enables its main class. */
	@SuppressWarnings("unchecked")
	public static StandInServer start() throws Exception {
		StandInServer server = new StandInServer();
		Bukkit.server = server;
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		for (Map.Entry<String, Map<String, String>> command : commands.entrySet()) {
			server.commands.put(command.getKey(), new PluginCommand(command.getValue().get("usage")));
		}
		((JavaPlugin) Class.forName((String) description.get("main")).newInstance()).onEnable();
		return server;
	}

	/** Carries out one console line. */
	public void console(String line) {
		String[] words = line.trim().split(" +");
		Human player = players.get(words[0]);
		try {
			if (words[0].equals("join") && words.length > 1) {
				players.put(words[1], new Human(words[1], Arrays.asList(words).subList(2, words.length)));
			} else if (words[0].equals("setblock") && words.length == 5) {
				blocks.put(at(words, 1), Material.valueOf(words[4]));
			} else if (words[0].equals("tick") && words.length == 2) {
				for (long n = Long.parseLong(words[1]); n > 0; n--) {
					tick++;
					for (Task task : new ArrayList<Task>(tasks)) {
						if (task.due <= tick) {
							tasks.remove(task);
							try {
								task.run.run();
							} catch (RuntimeException e) {
								report("Task threw", e);
							}
						}
					}
				}
			} else if (player == null || words.length < 2) {
				out.println(LINES);
			} else if (words[1].startsWith("/")) {
				PluginCommand command = commands.get(words[1].substring(1));
				if (command == null) {
					out.println("Unknown command " + words[1]);
				} else {
					try {
						command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
					} catch (RuntimeException e) {
						report("Command " + words[1] + " threw", e);
					}
				}
			} else if (words[1].equals("hold") && words.length > 2 && words.length < 5) {
				player.setItemInHand(new ItemStack(Material.valueOf(words[2]), words.length == 4 ? Integer.parseInt(words[3]) : 1, (short) 0));
			} else if (words[1].equals("drink") && words.length == 2) {
				ItemStack item = player.getItemInHand();
				call(new PlayerItemConsumeEvent(player, item));
				// A server leaves a glass bottle after a potion is drunk; here the held stack just
				// shrinks by one or its slot is cleared, and no handler can stop it.
				if (item.getAmount() > 1) {
					item.setAmount(item.getAmount() - 1);
				} else if (!player.inventory.items.isEmpty()) {
					player.inventory.items.remove(0);
				}
			} else if (words[1].equals("click") && words.length == 2) {
				call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
			} else if (words[1].equals("click") && words.length == 5) {
				List<Integer> at = at(words, 2);
				call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, getBlockAt(at.get(0), at.get(1), at.get(2))));
			} else if (words[1].equals("craft") && words.length == 11) {
				craft(player, Arrays.copyOfRange(words, 2, 11));
			} else {
				out.println(LINES);
			}
		} catch (IllegalArgumentException e) {
			out.println(LINES);
		}
	}

	private static List<Integer> at(String[] words, int from) {
		List<Integer> at = new ArrayList<Integer>();
		for (int i = from; i < from + 3; i++) {
			at.add(Integer.parseInt(words[i]));
		}
		return at;
	}

	/** Puts the result of the first recipe whose 3×3 shape the grid fills into the inventory. */
	private void craft(Player player, String[] grid) {
		for (ShapedRecipe recipe : recipes) {
			String shape = String.join("", recipe.getShape());
			// Only a full 3×3 shape matching cell by cell counts; a server also accepts smaller
			// shapes shifted in the grid or mirrored.
			boolean matches = shape.length() == 9;
			for (int i = 0; matches && i < 9; i++) {
				Material wanted = recipe.getIngredientMap().get(shape.charAt(i));
				matches = Material.valueOf(grid[i]) == (wanted == null ? Material.AIR : wanted);
			}
			if (matches) {
				player.getInventory().addItem(recipe.getResult());
				return;
			}
		}
		out.println("No recipe matches");
	}

	/** Hands the event to every handler whose parameter takes it; one that throws does not stop the others. */
	private void call(Object event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					report("Could not pass event " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private void report(String what, Throwable e) {
		out.println(what + ":");
		e.printStackTrace(out);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				// Handlers run in the order registered, since this EventHandler has no priority; a
				// server calls them by priority.
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable run, long delay) {
		Task task = new Task(tick + Math.max(1, delay), run);
		tasks.add(task);
		return task;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new Spot(x, y, z);
	}

	@Override
	public Item dropItem(Location location, ItemStack item) {
		out.println("dropped " + item + " at " + location);
		return new Dropped(location, item);
	}

	@Override
	public void playEffect(Location location, Effect effect, int data) {
		out.println("effect " + effect + " at " + location);
	}

	private static class Task implements BukkitTask {
		final long due;
		final Runnable run;

		Task(long due, Runnable run) {
			this.due = due;
			this.run = run;
		}
	}

	/** A block of the world: what was placed there, else air. */
	private class Spot implements Block {
		private final int x, y, z;

		Spot(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public Material getType() {
			Material type = blocks.get(Arrays.asList(x, y, z));
			return type == null ? Material.AIR : type;
		}

		@Override
		public Location getLocation() {
			return new Location(StandInServer.this, x, y, z, 0, 0);
		}

		@Override
		public Block getRelative(BlockFace face) {
			return new Spot(x + face.x, y + face.y, z + face.z);
		}
	}

	private class Dropped implements Item {
		private final Location location;
		private final ItemStack item;

		Dropped(Location location, ItemStack item) {
			this.location = location;
			this.item = item;
		}

		@Override
		public void setVelocity(Vector velocity) {
			// Only printed: the item never moves, so getLocation keeps the drop point.
			out.println(item + " flies at " + velocity + " a tick");
		}

		@Override
		public void remove() {
			out.println("removed " + item);
		}

		@Override
		public Location getLocation() {
			return location;
		}
	}

	/** An inventory: a list of stacks, the first of which a player holds in hand. */
	class Slots implements PlayerInventory {
		final List<ItemStack> items = new ArrayList<ItemStack>();
		private final String title;
		private final int size;

		Slots(String title, int size) {
			this.title = title;
			this.size = size;
		}

		@Override
		public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
			for (ItemStack item : add) {
				// Each stack is appended, never merged into a like stack or refused for lack of
				// room, so the leftover map is always empty, unlike on a server.
				items.add(item);
				out.println(title + " gets " + item);
			}
			return new HashMap<Integer, ItemStack>();
		}

		@Override
		public ItemStack getItemInHand() {
			return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0);
		}

		@Override
		public String toString() {
			return "\"" + title + "\" with " + size + " slots";
		}
	}

	/** A player standing at the world's spawn, looking south. */
	class Human implements Player {
		private final String name;
		private final List<String> permissions;
		private final Slots inventory;
		private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<PotionEffectType, PotionEffect>(PotionEffectType.class);

		Human(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
			this.inventory = new Slots(name, 36);
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			// Only an exact listed string counts; no op status, defaults or child permissions
			// apply as on a server, so brewery.* matches only a check for that very string.
			return permissions.contains(permission);
		}

		@Override
		public PlayerInventory getInventory() {
			return inventory;
		}

		@Override
		public ItemStack getItemInHand() {
			return inventory.getItemInHand();
		}

		@Override
		public void setItemInHand(ItemStack item) {
			if (inventory.items.isEmpty()) {
				inventory.items.add(item);
			} else {
				inventory.items.set(0, item);
			}
		}

		@Override
		public boolean addPotionEffect(PotionEffect effect) {
			// Durations never count down with ticks here, so effects last until removed; a server
			// ends them when they run out.
			effects.put(effect.getType(), effect);
			out.println(name + " + " + effect);
			return true;
		}

		@Override
		public void removePotionEffect(PotionEffectType type) {
			if (effects.remove(type) != null) {
				out.println(name + " - " + type);
			}
		}

		@Override
		public World getWorld() {
			return StandInServer.this;
		}

		@Override
		public Location getEyeLocation() {
			return new Location(StandInServer.this, 0.5, 65.62, 0.5, 0, 0);
		}

		@Override
		public void playSound(Location location, Sound sound, float volume, float pitch) {
			out.println(name + " hears " + sound + " at " + location);
		}

		/** No view of the open inventory is modelled. */
		@Override
		public InventoryView openInventory(Inventory opened) {
			out.println(name + " opens " + opened);
			return null;
		}
	}
}
