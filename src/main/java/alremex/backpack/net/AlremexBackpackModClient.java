/*
 * Client entry point: on client startup it runs the screen setup first, then registers the client
 * receiver for menu state messages.
 */
package alremex.backpack.net;

import alremex.backpack.net.init.AlremexBackpackModMenus;
import alremex.backpack.net.init.AlremexBackpackModScreens;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AlremexBackpackModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient(){
		AlremexBackpackModScreens.clientLoad();
		AlremexBackpackModMenus.clientLoad();
	}
}
