/*
 * Runs the mod's common setup once at startup, loading item, creative tab and menu registrations
 * in a fixed order from one entry point.
 */
package alremex.backpack.net;

import alremex.backpack.net.init.AlremexBackpackModItems;
import alremex.backpack.net.init.AlremexBackpackModMenus;
import alremex.backpack.net.init.AlremexBackpackModTabs;

import net.fabricmc.api.ModInitializer;

public class AlremexBackpackMod implements ModInitializer {
	@Override
	public void onInitialize() {
		// Items first: the tab's icon and contents read them.
		AlremexBackpackModItems.load();
		AlremexBackpackModTabs.load();
		AlremexBackpackModMenus.load();
	}
}
