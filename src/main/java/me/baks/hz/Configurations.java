/*
 * Holds the plugin settings as static fields read from the plugin's config once, when the class is
 * first used. Main.plugin must already be set by then, and later edits to the config are not
 * picked up.
 */
package me.baks.hz;

import java.util.List;

public class Configurations {
	
	static Main plugin = Main.plugin;
	
	// Main configurations
	// Block break
	static boolean DROP_BLOCK = plugin.getConfig().getBoolean("Configurations.BlockBreak.DropBlock");
	static boolean IF_TARGET = plugin.getConfig().getBoolean("Configurations.BlockBreak.BreakIfTarget");
	/**
	 * This key is the only one read with an explicit fallback value, true.
	 */
	static boolean BREAK_ONLY_LIST = plugin.getConfig().getBoolean("Configurations.BlockBreak.BreakOnlyList", true);
	/**
	 * Entries take the forms "id", "id:data", "id;durability" or "id:data;durability", as parsed
	 * by Utils, and durabilities sit on the same 0–100 scale as the break roll.
	 */
	static List<String> BLOCKS = plugin.getConfig().getStringList("Configurations.BlockBreak.Blocks");
	static int DEFAULT_DURABILITY = plugin.getConfig().getInt("Configurations.BlockBreak.DefaultDurability");
	/**
	 * SPEED, BLOCK_PLACE_SPEED and JUMP_SPEED are the repeat periods in ticks passed to
	 * runTaskTimer, so smaller values run the tasks more often.
	 */
	static int SPEED = plugin.getConfig().getInt("Configurations.BlockBreak.Speed");
	static int DISTANCE = plugin.getConfig().getInt("Configurations.BlockBreak.DistanceBreak");
	
	// Block place
	static boolean BLOCK_PLACE = plugin.getConfig().getBoolean("Configurations.BlockPlace.Enable");
	static int BLOCK_PLACE_SPEED = plugin.getConfig().getInt("Configurations.BlockPlace.Speed");
	static int BLOCK_PLACE_CHANCES = plugin.getConfig().getInt("Configurations.BlockPlace.Chances");
	/**
	 * Utils.checkStolb compares this against the count of consecutive sand blocks under the
	 * zombie.
	 */
	static int MAX_HEIGHT = plugin.getConfig().getInt("Configurations.BlockPlace.Height");
	
	// Super jump
	static boolean SUPER_JUMP = plugin.getConfig().getBoolean("Configurations.SuperJump.Enable");
	static int JUMP_SPEED = plugin.getConfig().getInt("Configurations.SuperJump.Speed");
	static int JUMP_CHANCES = plugin.getConfig().getInt("Configurations.SuperJump.Chances");
	static double JUMP_HEIGHT = plugin.getConfig().getDouble("Configurations.SuperJump.Height");
	static double JUMP_STRENGTH = plugin.getConfig().getDouble("Configurations.SuperJump.Strength");
}
