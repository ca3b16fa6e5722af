/*
 * Sets up the client side of the mod when NeoForge loads it on a client. The constructor
 * subscribes two listeners to the mod event bus. Key registration adds the mod's category and then
 * the selection-mode toggle key that belongs to it. Client setup creates five handler objects and
 * registers each on the NeoForge game event bus, so their subscriber methods receive game events
 * from then on.
 */
package com.dalmevan.client;

import com.dalmevan.DalmeVan;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Клиентская инициализация DalmeVan.
 *
 * Регистрирует все клиентские обработчики:
 * - Клавиши выделения
 * - Предпросмотр блоков
 * - Рендеринг подсветки
 * - Обработка ввода
 */
@Mod(value = DalmeVan.MODID, dist = Dist.CLIENT)
public class DalmeVanClient {

    /**
     * NeoForge injects the mod event bus here; because of the CLIENT dist, this constructor never
     * runs on a dedicated server.
     */
    public DalmeVanClient(IEventBus modEventBus) {
        DalmeVan.LOGGER.info("Инициализация клиентской части DalmeVan");

        // 1. Регистрация клавиатурных сочетаний
        modEventBus.addListener(this::onRegisterKeyMappings);

        // 2. Клиентская настройка
        modEventBus.addListener(this::onClientSetup);
    }

    private void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        DalmeVan.LOGGER.info("Регистрация клавиш DalmeVan");
        // The category is registered before the key mapping that names it.
        event.registerCategory(SmartBuildKeybinds.CATEGORY);
        event.register(SmartBuildKeybinds.TOGGLE_SELECTION_MODE);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        DalmeVan.LOGGER.info("Настройка клиентской части DalmeVan");

        // Создаём все клиентские обработчики
        ClientPreviewUpdater previewUpdater = new ClientPreviewUpdater();
        ClientInputHandler inputHandler = new ClientInputHandler();
        SelectionWireframeRenderer wireframeRenderer = new SelectionWireframeRenderer();
        SelectionModeHUD hud = new SelectionModeHUD();
        SelectionDistance selectionDistance = new SelectionDistance();

        // Регистрируем их
        NeoForge.EVENT_BUS.register(previewUpdater);
        // Instances rather than classes are registered, so their non-static subscriber methods are
        // the ones bound to events.
        NeoForge.EVENT_BUS.register(inputHandler);
        NeoForge.EVENT_BUS.register(wireframeRenderer);
        NeoForge.EVENT_BUS.register(hud);
        NeoForge.EVENT_BUS.register(selectionDistance);

    }
}
