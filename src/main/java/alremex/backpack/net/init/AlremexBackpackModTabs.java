/*
 * Registers this mod's creative tab and adds one item to the vanilla ingredients tab. The tab's
 * icon and contents are lambdas that read the item fields from AlremexBackpackModItems when the
 * game builds the tab, so those fields must be set by then. The test item is the tab icon but is
 * listed only in the ingredients tab.
 */
package alremex.backpack.net.init;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

public class AlremexBackpackModTabs {
    /**
     * The tab id is alremex_backpack:kelkabackpacks.
     */
    public static ResourceKey<CreativeModeTab> TAB_KELKABACKPACKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath("alremex_backpack", "kelkabackpacks"));

    public static void load(){
        // The tab sits in the top row at column 0; its title comes from the translation key, so a
        // missing language entry shows the raw key.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, TAB_KELKABACKPACKS, CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                        .title(Component.translatable("item_group.alremex_backpack.kelkabackpacks")).icon(() -> new ItemStack(AlremexBackpackModItems.TEST))
                .displayItems((parameters, tabData) -> {
                // Items appear in the tab in exactly this order: colour backpacks first, then the
                // bag, then the tiered backpacks. An item added to the registry must also be added
                // here to show up in the tab.
                tabData.accept(AlremexBackpackModItems.BLUEBACKPACK);
                tabData.accept(AlremexBackpackModItems.LIGHTBLUEBACKPACK);
                tabData.accept(AlremexBackpackModItems.CYANBACKPACK);
                tabData.accept(AlremexBackpackModItems.GREENBACKPACK);
                tabData.accept(AlremexBackpackModItems.LIMEBACKPACK);
                tabData.accept(AlremexBackpackModItems.PURPLEBACKPACK);
                tabData.accept(AlremexBackpackModItems.MAGENTABACKPACK);
                tabData.accept(AlremexBackpackModItems.PINKBACKPACK);
                tabData.accept(AlremexBackpackModItems.BROWNBACKPACK);
                tabData.accept(AlremexBackpackModItems.REDBACKPACK);
                tabData.accept(AlremexBackpackModItems.ORANGEBACKPACK);
                tabData.accept(AlremexBackpackModItems.YELLOWBACKPACK);
                tabData.accept(AlremexBackpackModItems.WHITEBACKPACK);
                tabData.accept(AlremexBackpackModItems.LIGHTGREYBACKPACK);
                tabData.accept(AlremexBackpackModItems.GREY);
                tabData.accept(AlremexBackpackModItems.BLACKBACKPACK);
                tabData.accept(AlremexBackpackModItems.BAG);
                tabData.accept(AlremexBackpackModItems.CLASSIC_BACKPACK);
                tabData.accept(AlremexBackpackModItems.COPPER_BACKPACK);
                tabData.accept(AlremexBackpackModItems.IRON_BACKPACK);
                tabData.accept(AlremexBackpackModItems.GOLDEN_BACKPACK);
                tabData.accept(AlremexBackpackModItems.DIAMOND_BACKPACK);
                tabData.accept(AlremexBackpackModItems.NETHERITE_BACKPACK);
        }).build());

        // Appends the test item to the end of the vanilla ingredients tab each time that tab's
        // contents are built.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).register(tabData -> {
            tabData.accept(AlremexBackpackModItems.TEST);
        });
    }

}
