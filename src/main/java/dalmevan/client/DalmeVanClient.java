/*
 * Logs and registers the toggle key mapping. On client setup it registers the four client handlers
 * as instances on the MinecraftForge event bus, where their @SubscribeEvent methods receive tick
 * and render events.
 */
package dalmevan.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import dalmevan.DalmeVan;

/**
 * Клиентские события для DalmeVan
 */
@Mod.EventBusSubscriber(modid = "dalmevan", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DalmeVanClient {
    
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        DalmeVan.LOGGER.info("Регистрация клавиш DalmeVan");
        // The key mapping is registered here so that it exists before ClientSelectionInput polls
        // it.
        event.register(SmartBuildKeybinds.TOGGLE_SELECTION_MODE);
    }
    
    public static void onClientSetup(FMLClientSetupEvent event) {
        DalmeVan.LOGGER.info("Настройка клиентской части DalmeVan");
        
        // Регистрируем обработчики событий на шине Forge
        MinecraftForge.EVENT_BUS.register(new ClientPreviewUpdater());
        // Each handler is registered as an instance because its listener methods are non-static.
        MinecraftForge.EVENT_BUS.register(new ClientInputHandler());
        MinecraftForge.EVENT_BUS.register(new SelectionWireframeRenderer());
        MinecraftForge.EVENT_BUS.register(new SelectionModeHUD());
    }
}
