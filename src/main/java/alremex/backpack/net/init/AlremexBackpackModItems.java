/*
 * Creates and registers every backpack item under the alremex_backpack namespace and keeps each
 * instance in a public static field so other setup code, such as the creative tab, can refer to
 * it. load() fills the fields by passing each constructor reference to register(). register()
 * builds a registry key from the name and hands it, with the constructor, to the vanilla item
 * registration. The fields stay null until load() has run.
 */
package alremex.backpack.net.init;

import java.util.function.Function;

import alremex.backpack.net.item.BagItem;
import alremex.backpack.net.item.BlackbackpackItem;
import alremex.backpack.net.item.BluebackpackItem;
import alremex.backpack.net.item.BrownbackpackItem;
import alremex.backpack.net.item.ClassicBackpackItem;
import alremex.backpack.net.item.CopperBackpackItem;
import alremex.backpack.net.item.CyanbackpackItem;
import alremex.backpack.net.item.DiamondBackpackItem;
import alremex.backpack.net.item.GoldenBackpackItem;
import alremex.backpack.net.item.GreenbackpackItem;
import alremex.backpack.net.item.GreyItem;
import alremex.backpack.net.item.IronBackpackItem;
import alremex.backpack.net.item.LightbluebackpackItem;
import alremex.backpack.net.item.LightgreybackpackItem;
import alremex.backpack.net.item.LimebackpackItem;
import alremex.backpack.net.item.MagentabackpackItem;
import alremex.backpack.net.item.NetheriteBackpackItem;
import alremex.backpack.net.item.OrangebackpackItem;
import alremex.backpack.net.item.PinkbackpackItem;
import alremex.backpack.net.item.PurplebackpackItem;
import alremex.backpack.net.item.RedbackpackItem;
import alremex.backpack.net.item.TestItem;
import alremex.backpack.net.item.WhitebackpackItem;
import alremex.backpack.net.item.YellowbackpackItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class AlremexBackpackModItems {
	/**
	 * Holds the item with id path test; the creative tab uses it as its icon, and it is listed in
	 * the vanilla ingredients tab rather than in this mod's tab.
	 */
	public static Item TEST;
	public static Item BLUEBACKPACK;
	public static Item LIGHTBLUEBACKPACK;
	public static Item CYANBACKPACK;
	public static Item GREENBACKPACK;
	public static Item LIMEBACKPACK;
	public static Item PURPLEBACKPACK;
	public static Item MAGENTABACKPACK;
	public static Item PINKBACKPACK;
	public static Item BROWNBACKPACK;
	public static Item REDBACKPACK;
	public static Item ORANGEBACKPACK;
	public static Item YELLOWBACKPACK;
	public static Item WHITEBACKPACK;
	public static Item LIGHTGREYBACKPACK;
	/**
	 * Registered under the path grey, without the backpack suffix the other colours carry; the
	 * field name and the string are independent, so renaming the field alone keeps the id.
	 */
	public static Item GREY;
	public static Item BLACKBACKPACK;
	public static Item BAG;

	/**
	 * These tiered backpacks use underscored id paths, e.g. classic_backpack, unlike the joined
	 * names of the colour group above.
	 */
	public static Item CLASSIC_BACKPACK;
	public static Item COPPER_BACKPACK;
	public static Item IRON_BACKPACK;
	public static Item GOLDEN_BACKPACK;
	public static Item DIAMOND_BACKPACK;
	public static Item NETHERITE_BACKPACK;

	/**
	 * Must run before anything reads these fields, such as the creative tab icon and its contents.
	 * Each name becomes an id like alremex_backpack:bluebackpack, so renaming one changes the id
	 * that saved stacks refer to.
	 */
	public static void load() {
		TEST = register("test", TestItem::new);
		BLUEBACKPACK = register("bluebackpack", BluebackpackItem::new);
		LIGHTBLUEBACKPACK = register("lightbluebackpack", LightbluebackpackItem::new);
		CYANBACKPACK = register("cyanbackpack", CyanbackpackItem::new);
		GREENBACKPACK = register("greenbackpack", GreenbackpackItem::new);
		LIMEBACKPACK = register("limebackpack", LimebackpackItem::new);
		PURPLEBACKPACK = register("purplebackpack", PurplebackpackItem::new);
		MAGENTABACKPACK = register("magentabackpack", MagentabackpackItem::new);
		PINKBACKPACK = register("pinkbackpack", PinkbackpackItem::new);
		BROWNBACKPACK = register("brownbackpack", BrownbackpackItem::new);
		REDBACKPACK = register("redbackpack", RedbackpackItem::new);
		ORANGEBACKPACK = register("orangebackpack", OrangebackpackItem::new);
		YELLOWBACKPACK = register("yellowbackpack", YellowbackpackItem::new);
		WHITEBACKPACK = register("whitebackpack", WhitebackpackItem::new);
		LIGHTGREYBACKPACK = register("lightgreybackpack", LightgreybackpackItem::new);
		GREY = register("grey", GreyItem::new);
		BLACKBACKPACK = register("blackbackpack", BlackbackpackItem::new);
		BAG = register("bag", BagItem::new);

		// This is also the order in which the items enter the registry; the creative tab lists
		// them in its own order, which is set separately in AlremexBackpackModTabs.
		CLASSIC_BACKPACK = register("classic_backpack", ClassicBackpackItem::new);
		COPPER_BACKPACK = register("copper_backpack", CopperBackpackItem::new);
		IRON_BACKPACK = register("iron_backpack", IronBackpackItem::new);
		GOLDEN_BACKPACK = register("golden_backpack", GoldenBackpackItem::new);
		DIAMOND_BACKPACK = register("diamond_backpack", DiamondBackpackItem::new);
		NETHERITE_BACKPACK = register("netherite_backpack", NetheriteBackpackItem::new);
	}

	/**
	 * Builds the key in the alremex_backpack namespace and registers the item made by the supplier.
	 * The unchecked cast holds because registerItem returns the instance the supplier built, which
	 * is an I.
	 */
	@SuppressWarnings("unchecked")
	private static <I extends Item> I register(String name, Function<Item.Properties, ? extends I> supplier) {
		// For name bag this gives the key alremex_backpack:bag in the item registry; a name with
		// characters Identifier rejects, such as uppercase letters, would fail here at startup.
		var id = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("alremex_backpack", name));
		// Items.registerItem sets the key on the properties before calling the supplier, so each
		// item's constructor receives properties already tied to its id.
		return (I) Items.registerItem(id, supplier);
	}

}
