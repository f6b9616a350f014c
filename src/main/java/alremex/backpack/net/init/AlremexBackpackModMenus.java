/*
 * Registers the menu types for every backpack screen and the networking that keeps per-menu UI
 * state in step between server and client. load() pairs each registered type with its menu class's
 * screenInit(), then registers the state payload for both directions and the server receiver;
 * clientLoad() adds the client-side receiver. Menus implement MenuAccessor, whose map holds state
 * under keys of the form elementType:name, written by sendMenuStateUpdate and read back by
 * getMenuState.
 */
package alremex.backpack.net.init;

import java.util.Map;

import alremex.backpack.net.network.MenuStateUpdateMessage;
import alremex.backpack.net.world.inventory.BagGUIMenu;
import alremex.backpack.net.world.inventory.BlackGUIMenu;
import alremex.backpack.net.world.inventory.BlueGUIMenu;
import alremex.backpack.net.world.inventory.BrownGUIMenu;
import alremex.backpack.net.world.inventory.ClassicMenu;
import alremex.backpack.net.world.inventory.CopperMenu;
import alremex.backpack.net.world.inventory.CyanGUIMenu;
import alremex.backpack.net.world.inventory.DiamondCMenu;
import alremex.backpack.net.world.inventory.GoldCMenu;
import alremex.backpack.net.world.inventory.GreenMenu;
import alremex.backpack.net.world.inventory.GreyGUIMenu;
import alremex.backpack.net.world.inventory.IronCMenu;
import alremex.backpack.net.world.inventory.LightblueMenu;
import alremex.backpack.net.world.inventory.LightgreyMenu;
import alremex.backpack.net.world.inventory.LimeGUIMenu;
import alremex.backpack.net.world.inventory.MagentaGUIMenu;
import alremex.backpack.net.world.inventory.NETMenu;
import alremex.backpack.net.world.inventory.OrangeGUIMenu;
import alremex.backpack.net.world.inventory.PinkGUIMenu;
import alremex.backpack.net.world.inventory.PurpleGUIMenu;
import alremex.backpack.net.world.inventory.RedGUIMenu;
import alremex.backpack.net.world.inventory.WhiteGUIMenu;
import alremex.backpack.net.world.inventory.YellowGUIMenu;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

public class AlremexBackpackModMenus {
	/**
	 * Each field is null until load() assigns it, so menus and screens that look up their type
	 * must run after that.
	 */
	public static MenuType<BlueGUIMenu> BLUE_GUI;
	public static MenuType<LightblueMenu> LIGHTBLUE;
	public static MenuType<CyanGUIMenu> CYAN_GUI;
	public static MenuType<GreenMenu> GREEN;
	public static MenuType<LimeGUIMenu> LIME_GUI;
	public static MenuType<PurpleGUIMenu> PURPLE_GUI;
	public static MenuType<MagentaGUIMenu> MAGENTA_GUI;
	public static MenuType<PinkGUIMenu> PINK_GUI;
	public static MenuType<BrownGUIMenu> BROWN_GUI;
	public static MenuType<RedGUIMenu> RED_GUI;
	public static MenuType<OrangeGUIMenu> ORANGE_GUI;
	public static MenuType<YellowGUIMenu> YELLOW_GUI;
	public static MenuType<WhiteGUIMenu> WHITE_GUI;
	public static MenuType<LightgreyMenu> LIGHTGREY;
	public static MenuType<GreyGUIMenu> GREY_GUI;
	public static MenuType<BlackGUIMenu> BLACK_GUI;
	public static MenuType<BagGUIMenu> BAG_GUI;

	public static MenuType<ClassicMenu> CLASSIC;
	public static MenuType<CopperMenu> COPPER;
	public static MenuType<IronCMenu> IRON_C;
	public static MenuType<GoldCMenu> GOLD_C;
	public static MenuType<DiamondCMenu> DIAMOND_C;
	public static MenuType<NETMenu> NET;

	/**
	 * Each type is registered before its menu's screenInit() is called, in matching pairs. This
	 * also registers both payload types of the menu state, on every side, since a dedicated server
	 * encodes the clientbound one; the client's receiver is in clientLoad().
	 */
	public static void load() {
		BLUE_GUI = register("blue_gui", BlueGUIMenu::new);
		BlueGUIMenu.screenInit();
		LIGHTBLUE = register("lightblue", LightblueMenu::new);
		LightblueMenu.screenInit();
		CYAN_GUI = register("cyan_gui", CyanGUIMenu::new);
		CyanGUIMenu.screenInit();
		GREEN = register("green", GreenMenu::new);
		GreenMenu.screenInit();
		LIME_GUI = register("lime_gui", LimeGUIMenu::new);
		LimeGUIMenu.screenInit();
		PURPLE_GUI = register("purple_gui", PurpleGUIMenu::new);
		PurpleGUIMenu.screenInit();
		MAGENTA_GUI = register("magenta_gui", MagentaGUIMenu::new);
		MagentaGUIMenu.screenInit();
		PINK_GUI = register("pink_gui", PinkGUIMenu::new);
		PinkGUIMenu.screenInit();
		BROWN_GUI = register("brown_gui", BrownGUIMenu::new);
		BrownGUIMenu.screenInit();
		RED_GUI = register("red_gui", RedGUIMenu::new);
		RedGUIMenu.screenInit();
		ORANGE_GUI = register("orange_gui", OrangeGUIMenu::new);
		OrangeGUIMenu.screenInit();
		YELLOW_GUI = register("yellow_gui", YellowGUIMenu::new);
		YellowGUIMenu.screenInit();
		WHITE_GUI = register("white_gui", WhiteGUIMenu::new);
		WhiteGUIMenu.screenInit();
		LIGHTGREY = register("lightgrey", LightgreyMenu::new);
		LightgreyMenu.screenInit();
		GREY_GUI = register("grey_gui", GreyGUIMenu::new);
		GreyGUIMenu.screenInit();
		BLACK_GUI = register("black_gui", BlackGUIMenu::new);
		BlackGUIMenu.screenInit();
		BAG_GUI = register("bag_gui", BagGUIMenu::new);
		BagGUIMenu.screenInit();

		CLASSIC = register("classic", ClassicMenu::new);
		ClassicMenu.screenInit();
		COPPER = register("copper", CopperMenu::new);
		CopperMenu.screenInit();
		IRON_C = register("iron_c", IronCMenu::new);
		IronCMenu.screenInit();
		GOLD_C = register("gold_c", GoldCMenu::new);
		GoldCMenu.screenInit();
		DIAMOND_C = register("diamond_c", DiamondCMenu::new);
		DiamondCMenu.screenInit();
		NET = register("net", NETMenu::new);
		NETMenu.screenInit();

		// The same TYPE and STREAM_CODEC serve both directions, so one message class carries
		// updates either way.
		PayloadTypeRegistry.serverboundPlay().register(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC);
		PayloadTypeRegistry.clientboundPlay().register(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC);
		// Runs on the server for each incoming serverbound state message, passing it with its
		// context to handleMenuState.
		ServerPlayNetworking.registerGlobalReceiver(MenuStateUpdateMessage.TYPE, (message, context) ->
				MenuStateUpdateMessage.handleMenuState(message, context));
	}

	/**
	 * Registers under alremex_backpack:<registryname> with the default feature flags.
	 */
	private static <M extends AbstractContainerMenu> MenuType<M> register(String registryname, MenuType.MenuSupplier<M> element) {
		// A duplicate registry name would make Registry.register fail at startup, so each name
		// used in load() must be unique.
		return Registry.register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath("alremex_backpack", registryname),
				new MenuType<>(element, FeatureFlags.DEFAULT_FLAGS));
	 }

	/**
	 * Implemented by menus that keep UI element state; getMenuState() is the backing map that both
	 * default methods read and write, and getSlots() exposes the menu's slots keyed by integer.
	 */
	public interface MenuAccessor {
		public Map<String, Object> getMenuState();

		public Map<Integer, Slot> getSlots();

		/**
		 * Records the value locally first, then propagates it: on the server it is sent to that
		 * player's client, and on the client it can refresh the open screen and is then sent to
		 * the server. needClientUpdate matters only on the client path.
		 */
		default void sendMenuStateUpdate(Player entity, int elementType, String name, Object elementState, boolean needClientUpdate) {
			// Key format is elementType:name, e.g. 2 and "slider" give 2:slider; writing the same
			// pair again replaces the earlier value.
			getMenuState().put(elementType + ":" + name, elementState);
			if (entity instanceof ServerPlayer serverPlayer) {
				ServerPlayNetworking.send(serverPlayer, new MenuStateUpdateMessage(elementType, name, elementState));
			} else if (entity.level().isClientSide()) {
				// The screen is touched only when the current screen implements
				// FabricScreenAccessor; a different or closed screen skips the refresh, but the
				// message is still sent.
				if (Minecraft.getInstance().screen instanceof AlremexBackpackModScreens.FabricScreenAccessor accessor && needClientUpdate)
					accessor.updateMenuState(elementType, name, elementState);
				ClientPlayNetworking.send(new MenuStateUpdateMessage(elementType, name, elementState));
			}
		}

		@SuppressWarnings("unchecked")
		default <T> T getMenuState(int elementType, String name, T defaultValue) {
			try {
				return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
			} catch (ClassCastException e) {
				return defaultValue;
			}
		}
	}

	/**
	 * Client side: routes incoming messages to handleClientMenuState.
	 */
	public static void clientLoad() {
		ClientPlayNetworking.registerGlobalReceiver(MenuStateUpdateMessage.TYPE, (message, context) ->
				MenuStateUpdateMessage.handleClientMenuState(message, context));
	}

}
